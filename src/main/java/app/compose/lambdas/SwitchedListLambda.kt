/*
 * Redraws either the garage form's street field (kind 0) or, for any other kind, a suggestions
 * list built from owner as a list, first, and a composable callback taken from second. The flags
 * are computed once from changedFlags with the lowest bit set.
 */
package app.compose.lambdas

import P0.F_2
import V.l_2
import V.x_2
import app.textfield.BottomSheetScreenState
import app.textfield.TextFieldKt

class SwitchedListLambda(
    private val owner: Any,
    private val first: Any?,
    private val second: Any?,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        val flags = x_2.a(changedFlags or 1)
        when (kind) {
            0 -> {
                (owner as GarageFormScreen).showStreetField(
                    first as LostPropertyTaxiFormViewModel, second as BottomSheetScreenState, composer, flags
                )
            }
            else -> {
                TextFieldKt.Suggestions(
                    owner as List<*>, first as F_2, second as Function2<l_2, Int, Unit>, composer, flags
                )
            }
        }
    }
}
