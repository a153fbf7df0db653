/*
 * Draws one of two garage form views for a Boolean target state: true draws the collapsed view,
 * and false draws the garage details with the action handler. Each branch wraps its screen call
 * between composer.N, with its own constant, and composer.E.
 */
package app.compose.lambdas

import V.l_2
import app.address.FormViewModel
import app.textfield.BottomSheetScreenState
import t.n_2

class AnimatedContentLambda(
    private val screen: GarageFormScreen,
    private val state: FormViewModel,
    private val onAction: BottomSheetScreenState
) : Function4<n_2, Boolean, l_2, Int, Unit> {
    override fun invoke(scope: n_2, targetState: Boolean, composer: l_2, changed: Int) {
        if (targetState) {
            composer.N(-1703701106)
            // Both branches pass the fixed value 8 as the last argument, not a value derived from
            // changed.
            screen.showCollapsed(state, composer, 8)
            composer.E()
        } else {
            composer.N(-1703699141)
            screen.showGarageDetails(state, onAction, composer, 8)
            composer.E()
        }
    }
}
