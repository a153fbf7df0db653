package app.navigation.state

import resolver.ActiveStateResolver

/** Only the ACTIVE state resolves to true; every other state resolves to false. */
object NavStatePredicate : ActiveStateResolver<NavStateHolder.NavElementState> {
    override fun isActiveState(state: NavStateHolder.NavElementState): Boolean =
        when (state) {
            // With no else branch, adding a state to the enum stops compilation until it is mapped
            // here.
            NavStateHolder.NavElementState.INACTIVE -> false
            NavStateHolder.NavElementState.ACTIVE -> true
            NavStateHolder.NavElementState.TRANSITIONING_IN -> false
            NavStateHolder.NavElementState.TRANSITIONING_OUT -> false
        }
}
