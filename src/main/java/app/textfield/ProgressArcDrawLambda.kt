/*
 * Draws a pull-to-refresh arc whose length, rotation and opacity follow how far progress.position
 * has moved towards its threshold, then draws an arrow head over the same bounds through
 * drawArrowHead. Progress is read again on each invoke.
 */
package app.textfield

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class ProgressArcDrawLambda(
    private val progress: ProgressState,
    private val amplitude: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val radius: Float,
    private val thickness: Float,
    private val color: Color,
    private val brush: Path,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val fraction = progress.position / progress.threshold.floatValue
        // Only the part of fraction between 0.4 and 1 counts, rescaled to 0..1: 0.7 gives (0.7 -
        // 0.4) * 5 / 3 = 0.5, and 0.4 or less gives 0.
        val adjustedPercent = (max((min(1.0f, fraction)) - 0.4f, 0.0f) * 5) / 3
        val overshoot = (abs(fraction) - 1.0f).coerceIn(0.0f, 2.0f)
        // Past the threshold, tension grows ever more slowly: fraction 1.5 gives overshoot 0.5 and
        // tension 0.4375, and the cap of 2 limits tension to 1.
        val tensionPercent = overshoot - overshoot.pow(2) / 4
        val alpha = fraction.coerceIn(0.0f, 1.0f)
        val endTrim = amplitude * adjustedPercent
        val rotation = (0.4f * adjustedPercent + -0.25f + tensionPercent) * 0.5f
        val startAngle = rotation * 360.0f
        // The sweep equals endTrim * 360, so amplitude sets the longest arc: at fraction 1 with
        // amplitude 0.8 the arc sweeps 288 degrees.
        val endAngle = (endTrim + rotation) * 360.0f
        val arrowParams = ArrowParams(
            alpha,
            rotation,
            startAngle,
            endAngle,
            min(1.0f, adjustedPercent),
            offsetX,
            offsetY
        )
        val pivot = drawScope.center
        val previousSize = drawScope.drawContext.size
        // Saving before the rotate lets the finally block's restore undo the rotation even if
        // drawing throws.
        drawScope.drawContext.canvas.save()
        try {
            drawScope.drawContext.transform.rotate(rotation, pivot)
            // Adding half the stroke width puts the stroke's inner edge at radius, because a
            // Stroke is drawn centred on the arc's path.
            val arcRadius = with(drawScope) { thickness.dp.toPx() / 2.0f + radius.dp.toPx() }
            val rect = Rect(
                drawScope.size.center.x - arcRadius,
                drawScope.size.center.y - arcRadius,
                drawScope.size.center.x + arcRadius,
                drawScope.size.center.y + arcRadius
            )
            drawScope.drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = endAngle - startAngle,
                useCenter = false,
                topLeft = rect.topLeft,
                size = rect.size,
                alpha = alpha,
                style = Stroke(width = with(drawScope) { thickness.dp.toPx() }, cap = StrokeCap.Square)
            )
            drawScope.drawArrowHead(brush, rect, color, thickness.dp, arrowParams)
        } finally {
            drawScope.drawContext.canvas.restore()
            drawScope.drawContext.size = previousSize
        }
    }
}
