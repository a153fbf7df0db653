/*
 * Supplies one shared Float transition spec: every segment, whatever its states, animates as a 300
 * ms tween with no delay.
 */
package app.ui.field

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object FieldFadeSpecFactory {

        val instance: @Composable Transition.Segment<*>.() -> FiniteAnimationSpec<Float> = fieldSpecFactory@ {

            tween(
                durationMillis = 300,
                delayMillis = 0
            )

        }
}
