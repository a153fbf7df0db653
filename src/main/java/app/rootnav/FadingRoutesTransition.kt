/*
 * Gives each back-stack route a Compose modifier that animates it as the stack's transition moves
 * between states. Routes in fadingRoutes animate alpha with the float spec. Every other route
 * animates a dp offset, chosen by the state's ordinal and, when leaving, by the operation behind
 * it. RouteOffsetCalculator turns that offset into pixels at layout time.
 */
package app.rootnav

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import com.bumble.appyx.navmodel.backstack.operation.BackStackOperation
import com.bumble.appyx.navmodel.backstack.operation.NewRoot
import com.bumble.appyx.navmodel.backstack.operation.Pop
import com.bumble.appyx.navmodel.backstack.operation.Push
import com.bumble.appyx.navmodel.backstack.operation.Remove
import com.bumble.appyx.navmodel.backstack.operation.Replace
import com.bumble.appyx.navmodel.backstack.operation.SingleTop
import com.bumble.appyx.core.navigation.transition.ModifierTransitionHandler
import com.bumble.appyx.core.navigation.transition.TransitionDescriptor
import com.bumble.appyx.navmodel.backstack.BackStack

/**
 * Fades the routes in [fadingRoutes] and slides all other routes.
 */
class FadingRoutesTransition<T>(
    private val fadingRoutes: List<T> = emptyList(),
    private val transitionSpec: @Composable Transition.Segment<BackStack.State>.() -> FiniteAnimationSpec<Float> = { DefaultFadeSpec() },
    private val transitionSpecOffset: @Composable Transition.Segment<BackStack.State>.() -> FiniteAnimationSpec<Offset> = { OffsetFadeSpec() }
): ModifierTransitionHandler<T, BackStack.State>() {

    override fun createModifier(
        modifier: Modifier,
        transition: Transition<BackStack.State>,
        descriptor: TransitionDescriptor<T, out BackStack.State>,
    ): Modifier {
        // composed lets the composable animate calls run inside the modifier, once for each route
        // element.
        return modifier.composed {
            if (fadingRoutes.contains(descriptor.element)) {
                val alpha = transition.animateFloat(
                    transitionSpec = transitionSpec
                ) { state ->
                    // only the state with ordinal 1 is fully visible
                    when (state.ordinal) {
                        1 -> 1f
                        else -> 0f
                    }
                }
                // Reading alpha.value here recomposes this modifier on every frame of the fade.
                Modifier.alpha(alpha.value)
            } else {
                val offset = transition.animateOffset(
                    transitionSpec = transitionSpecOffset
                ) { state ->
                    val bounds = descriptor.params.bounds
                    // offsets are in dp and converted to pixels when applied
                    when (state.ordinal) {
                        // Ordinal 0 starts one full height below, so a 640 dp tall route begins at
                        // y 640 and rises to 0.
                        0 -> Offset(0f, bounds.height.value * 1f)
                        // Ordinals 1 and 2 both rest at zero, so only ordinals 0 and 3 move the
                        // route.
                        1 -> Offset(0f, 0f)
                        2 -> Offset(0f, 0f)
                        // Push, Pop, Remove and SingleTop reactivation send the route one height
                        // down, while Replace, NewRoot and SingleTop replace send it one width
                        // left, e.g. x -360 for a 360 dp wide route; anything else, or a failed
                        // cast, throws.
                        3 -> when (val operation = descriptor.operation as? BackStackOperation<*>) {
                            is Push<*>, is Pop<*>, is Remove<*>, is SingleTop.SingleTopReactivateBackStackOperation<*> ->
                                Offset(0f, (0 + bounds.height.value) * 1f)
                            is Replace<*>, is NewRoot<*>, is SingleTop.SingleTopReplaceBackStackOperation<*> ->
                                Offset(bounds.width.value * -1f, 0f)
                            else -> error("Unexpected operation: $operation")
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The State itself is passed, not its value, so the offset is read when the route
                // is placed rather than during composition.
                Modifier.offset { RouteOffsetCalculator(offset)(this) }
            }
        }
    }
}
