/*
 * Wraps owner.renderLinkGroup as a two-argument function, passing the captured items and state
 * plus x_2.a applied to changedBits with its lowest bit set.
 */
package app.ui2

import V.l_2
import V.x_2

class FormListLambda(
    val owner: MenuScreen,
    val items: List<ImageVectorLink>,
    val state: InvokeLinkHandler,
    val changedBits: Int
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        owner.renderLinkGroup(items, state, composer, x_2.a(changedBits or 1))
    }
}
