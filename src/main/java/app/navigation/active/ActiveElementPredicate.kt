/*
 * Returns true when a navigation element's c field equals ACTIVE, so the object can be passed
 * straight to list filters.
 */
package app.navigation.active

import app.navigation.NavTransition
import com.bumble.appyx.core.navigation.NavElement

object ActiveElementPredicate : Function1<NavElement<Any, NavTransition.Status>, Boolean> {
    override fun invoke(element: NavElement<Any, NavTransition.Status>): Boolean =
        element.c == NavTransition.Status.ACTIVE
}
