/*
 * Scrolls the owner's Android view so that part of a Compose node shows: the rectangle from
 * rectProvider is moved from the node's local coordinates into root coordinates, rounded to whole
 * pixels and passed to the view.
 */
package app.bringintoview

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView

import android.graphics.Rect

/**
 * Brings content into view through {@link View#requestRectangleOnScreen} of the owner's view.
 */

class ViewBringIntoViewAction(@JvmField val owner: DelegatableNode) : BringIntoViewAction
{
	override suspend fun bringIntoView(localCoordinates: LayoutCoordinates, rectProvider: Function0<*>): Any? {
        val view = owner.requireView()
        val childRootPos = localCoordinates.localToRoot(Offset.Zero)
        val bounds = rectProvider.invoke() as androidx.compose.ui.geometry.Rect?
        if (bounds != null) {
            // Adding the node's root offset turns its local bounds into root coordinates. A null
            // rectangle requests nothing.
            val translated = bounds.translate(childRootPos)
            // toInt truncates toward zero, so a left edge of 10.7 becomes 10.
            val rect = Rect(translated.left.toInt(), translated.top.toInt(), translated.right.toInt(), translated.bottom.toInt())
            view.requestRectangleOnScreen(rect, false)
        }
        return Unit
	}
}
