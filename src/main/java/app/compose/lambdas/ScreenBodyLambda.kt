/*
 * Redraws the garage form footer with the stored view model and action handler. The flags come
 * from changedFlags with the lowest bit set, and here they precede composer.
 */
package app.compose.lambdas

import V.l_2
import V.x_2
import app.address.FormViewModel
import app.textfield.BottomSheetScreenState

class ScreenBodyLambda(
    private val screen: GarageFormScreen,
    private val state: FormViewModel,
    private val onAction: BottomSheetScreenState,
    private val changedFlags: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        val flags = x_2.a(changedFlags or 1)
        screen.showFooter(flags, composer, state, onAction)
    }
}
