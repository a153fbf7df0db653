/*
 * Places a popup at the anchor's top-left, shifted by a packed offset, and keeps each axis inside
 * the window.
 */
package contextmenu

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * High 32 bits give x, low 32 bits y.
 */
class OffsetPositionProvider(@JvmField val offset: Long) : PopupPositionProvider {

    /**
     * Only the horizontal axis follows layout direction; the vertical always opens downward first.
     */
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        return IntOffset(alignPopupAxis(anchorBounds.left + ((this.offset shr 32).toInt()), popupContentSize.width, windowSize.width, layoutDirection == LayoutDirection.Ltr), alignPopupAxis(anchorBounds.top + ((this.offset and 4294967295L).toInt()), popupContentSize.height, windowSize.height, true))
    }
}
