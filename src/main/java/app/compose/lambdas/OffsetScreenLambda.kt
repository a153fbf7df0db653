/*
 * Redraws the screen's labeled input with the stored offset and state. The flags are the stored
 * changedFlags with the lowest bit set, passed through x_2.a.
 */
package app.compose.lambdas

import G9.d0_2
import V.l_2
import V.x_2

class OffsetScreenLambda(
    private val screen: GarageFormScreen,
    private val offset: Float,
    private val state: d0_2,
    private val changedFlags: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        val flags = x_2.a(changedFlags or 1)
        screen.showLabeledInput(offset, state, composer, flags)
    }
}
