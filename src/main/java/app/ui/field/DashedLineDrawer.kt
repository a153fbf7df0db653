/*
 * Draws a dashed vertical line with a fixed stroke width of 4 px, starting at (startX, startY) and
 * running lineLength pixels along the y axis.
 */
package app.ui.field

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DashedLineDrawer(
    private val color: Color,
    private val startX: Float,
    private val startY: Float,
    private val lineLength: Float
) {
    operator fun invoke(drawScope: DrawScope) {
        // The pattern alternates 10 px drawn and 14 px gap, repeating every 24 px, and phase 0
        // starts on a dash; a 48 px line shows two dashes.
        val floatArray = floatArrayOf(10.0f, 14.0f)
        val pathEffect = PathEffect.dashPathEffect(floatArray, 0.0f)
        val start = Offset(startX, startY)
        val end = Offset(startX, startY + lineLength)
        drawScope.drawLine(color, start, end, 4.0f, pathEffect = pathEffect)
    }
}
