/*
 * Draw-behind callback that paints a filled circle in the given color beside the content of an
 * unread complaint. Read complaints draw nothing.
 */
package app.requestdetails

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.complaint.ComplaintDetails

internal class DrawHighlightLambda(
    private val state: ComplaintDetails,
    private val color: Color
) : Function1<DrawScope, Unit> {

    override fun invoke(drawBehind: DrawScope) {
        if (state.complaint.unread) {
            // Dot 8 dp to the right of the content, vertically centered
            drawBehind.drawCircle(
                color,
                drawBehind.size.height / 4.0f,
                Offset(with(drawBehind) { 8.dp.toPx() } + drawBehind.size.width, drawBehind.center.y)
            )
        }
    }
}
