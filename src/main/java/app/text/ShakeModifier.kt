/*
 * Shakes the element sideways when the trigger changes: the animated state targets 1 or 0, the
 * keyframes swing the X translation, and the finished listener sets the trigger back to false.
 */
package app.text

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.shake(trigger: MutableState<Boolean>, amplitude: Int) = composed {
    val shake by animateFloatAsState(
        targetValue = if (trigger.value) 1f else 0f,
        animationSpec = keyframes {
            // amplitude is the duration in milliseconds, not a distance; with 500 the offsets -15,
            // 15 and -15 land at 100, 250 and 400 ms, and 0 at 500.
            durationMillis = amplitude
            -15f at (amplitude * .2f).toInt()
            15f at (amplitude * .5f).toInt()
            -15f at (amplitude * .8f).toInt()
            0f at amplitude
        },
        label = "Modifier.shake",
        finishedListener = { trigger.value = false }
    )
    graphicsLayer(translationX = shake).then(this)
}
