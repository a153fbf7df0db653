/*
 * Suspends while scrolling the form by targetOffset pixels on an underdamped spring (damping ratio
 * 0.75), so the motion slightly overshoots before settling.
 */
package app.ui.field

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import app.textfield.BottomSheetScreenState as FormScrollState

class FieldOptionScrollEffect(
    private val formState: FormScrollState,
    private val targetOffset: Float
) {

    suspend operator fun invoke() {
        formState.scrollState.animateScrollBy(
            value = targetOffset,
            animationSpec = spring(dampingRatio = 0.75f, stiffness = 400f)
        )
    }
}
