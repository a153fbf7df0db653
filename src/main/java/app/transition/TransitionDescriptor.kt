/*
 * Holds one element's transition: its params, the navigation operation, and the from and to
 * states.
 */
package app.transition

import com.bumble.appyx.core.navigation.Operation

data class TransitionDescriptor<NavTarget, out State>(
    val params: TransitionParams,
    val operation: Operation<NavTarget, out State>,
    val element: NavTarget,
    val fromState: State,
    val toState: State,
)
