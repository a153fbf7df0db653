/*
 * Draws a circular progress spinner as a full circle with an arc on top. The arc's start turns
 * through an endless 0–360 animation lasting 1100 ms, and its length grows by 2 degrees on each
 * draw pass. Reading the animated value inside the draw block triggers those passes. Each time the
 * length wraps to zero, the circle and arc colours swap, so the arc alternately fills in over the
 * track and then erases it.
 */
package app.textfield

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.theme.progressIndicator
import app.theme.progressTrack

@Composable
fun CircularSweepProgress(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color = MaterialTheme.colors.progressIndicator,
    trackColor: Color = MaterialTheme.colors.progressTrack,
    strokeWidth: Dp
) {
    val transition = rememberInfiniteTransition(label = "CircularSweepProgress Transition")
    var angle = remember { 0 }
    var increase = remember { true }
    val animatedValue = transition.animateValue(
        initialValue = 0,
        targetValue = 360,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(tween(1100, easing = LinearEasing)),
        label = "Progress Indicator"
    )
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Square)
    }
    // Padding by half the stroke keeps the stroke, which is centred on the circle's path, inside
    // the requested size.
    Canvas(
        modifier = modifier
            .progressSemantics()
            .size(size)
            .padding(strokeWidth / 2)
    ) {
        // Length depends on how many frames are drawn, not on elapsed time: 180 draws take it from
        // 0 back to 0 (e.g. 358 → 0).
        angle = (angle + 2) % 360
        // 每當弧線長度歸零時交換軌道與弧線的顏色
        if (angle == 0) {
            increase = !increase
        }
        // While increase is true, a main-colour arc grows over the track. Otherwise a
        // track-coloured arc grows over a main-colour circle and appears to erase it.
        val circleColor = if (increase) trackColor else color
        val arcColor = if (increase) color else trackColor
        drawCircle(circleColor, style = stroke)
        // Subtracting 90 moves the start from 3 o'clock to 12 o'clock, since Compose measures 0°
        // at the positive x-axis, clockwise.
        drawArc(
            color = arcColor,
            startAngle = animatedValue.value - 90f,
            sweepAngle = angle.toFloat(),
            useCenter = false,
            style = stroke
        )
    }
}
