/*
 * Supplies a transitionSpec for Transition.animateFloat. It ignores the segment and always returns
 * a spring with default damping and stiffness.
 */
package app.ui.field

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

// Default spring spec for animateFloat transitions
object SpringSpecLambda : @Composable (Transition.Segment<Any>) -> SpringSpec<Float> {
    @Composable
    override operator fun invoke(animateFloat: Transition.Segment<Any>): SpringSpec<Float> {
        return spring()
    }
}
