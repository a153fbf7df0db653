/*
 * Spins the element without end. An infinite transition animates a value from 0 to 1 every 2000 ms
 * with fast-out-linear-in easing. That value, times 360, sets the layer's Z rotation.
 */
package app.text

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.rotating() = composed {
    val infiniteTransition = rememberInfiniteTransition(label = "Modifier.rotating.InfiniteTransition")
    val rotationAnimation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000, easing = FastOutLinearInEasing
            )
        ),
        label = "Modifier.rotating"
    )
    // Value 1 is a full 360-degree turn, so each cycle ends where the next begins; 0.25 gives 90
    // degrees.
    graphicsLayer(rotationZ = rotationAnimation.value * 360).then(this)
}
