/*
 * Supplies a transitionSpec that ignores the segment. Every state change runs the same tween, with
 * the library's default easing and no delay.
 */
package app.ui.field

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

// 500 ms tween for animateFloat transitions
object TweenSpecLambda : @Composable (Transition.Segment<Any>) -> TweenSpec<Float> {
    @Composable
    override operator fun invoke(animateFloat: Transition.Segment<Any>): TweenSpec<Float> {
        return tween(durationMillis = 500)
    }
}
