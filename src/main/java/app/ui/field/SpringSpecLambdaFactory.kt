/*
 * Behaves the same as SpringSpecLambda. Whatever states the segment moves between, the float
 * animates with a default spring.
 */
package app.ui.field

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

// Default spring spec for animateFloat transitions
object SpringSpecLambdaFactory : @Composable (Transition.Segment<Any>) -> SpringSpec<Float> {
    @Composable
    override operator fun invoke(animateFloat: Transition.Segment<Any>): SpringSpec<Float> {
        return spring()
    }
}
