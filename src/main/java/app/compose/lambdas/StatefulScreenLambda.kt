/*
 * Redraws the caption for the stored taxi form view model. The flags are the stored changedFlags
 * with the lowest bit set.
 */
package app.compose.lambdas

import V.l_2
import V.x_2

class StatefulScreenLambda(
    private val screen: GarageFormScreen,
    private val state: LostPropertyTaxiFormViewModel,
    private val changedFlags: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        val flags = x_2.a(changedFlags or 1)
        screen.showCaption(state, composer, flags)
    }
}
