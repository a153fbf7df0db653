/*
 * Draws a pulsing circle behind the element. An infinite keyframe transition drives a progress
 * value that grows one circle while fading it, and a second circle stays fixed at a quarter
 * radius. The progress is read inside drawBehind, so each frame redraws with the current value,
 * and composed gives each element its own transition.
 */
package app.text

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

fun Modifier.pulseAnimation(
    durationMillis: Int,
    delayTime: Int,
    color: Color,
) = composed {
    val infiniteTransition = rememberInfiniteTransition(label = "Modifier.pulseAnimation.InfiniteTransition")
    val animationProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                this.durationMillis = durationMillis
                // Progress rests at 0.25, climbs to 1 by delayTime, drops to 0 one millisecond
                // later so the ring restarts small, then returns to 0.25 by delayTime + 300; with
                // delayTime 1000 these land at 1000, 1001 and 1300 ms.
                0.25f at 0
                1f at delayTime
                0f at delayTime + 1
                .25f at delayTime + 300
                .25f at durationMillis
            }
        ),
        label = "Modifier.pulseAnimation"
    )

    drawBehind {
        val radius = size.minDimension / 2

        // Alpha falls as radius grows, so at progress 0.5 the ring has half the radius and half
        // the opacity.
        drawCircle(
            color = color.copy(alpha = 1 - animationProgress.coerceIn(0f, 1f)),
            radius = radius * animationProgress.coerceIn(0f, 1f)
        )

        drawCircle(
            color = color.copy(.25f),
            radius = radius * 0.25f
        )
    }
}
