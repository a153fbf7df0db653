/*
 * Extensions that find the ACTIVE element of a navigation list, its key or its index; the last
 * ACTIVE element wins, and none yields null or -1.
 */
package app.navigation.state

import com.bumble.appyx.core.navigation.NavElement

fun <T> List<NavElement<T, NavStateHolder.NavElementState>>.findActiveElement() =
    lastOrNull { it.targetState == NavStateHolder.NavElementState.ACTIVE }

fun <T> List<NavElement<T, NavStateHolder.NavElementState>>.activeKey() =
    findActiveElement()?.key?.navTarget

fun <T> NavStateHolder<T>.currentKey(): T? =
    currentElements.value.activeKey()

fun <T> List<NavElement<T, NavStateHolder.NavElementState>>.activeIndex() =
    indexOfLast { it.targetState == NavStateHolder.NavElementState.ACTIVE }
