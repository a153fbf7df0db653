/*
 * Matches by position rather than by element. Each call recomputes ElementIndex.activeIndex over
 * the list given at construction and ignores the element argument.
 */
package app.navigation.active

import app.navigation.ElementIndex
import app.navigation.NavTransition
import com.bumble.appyx.core.navigation.NavElement

class ActiveIndexPredicate(
    val elements: List<NavElement<Any, NavTransition.Status>>
) : Function2<Int, NavElement<Any, NavTransition.Status>, Boolean> {

    override fun invoke(index: Int, element: NavElement<Any, NavTransition.Status>): Boolean =
        index == ElementIndex.activeIndex(elements)
}
