/*
 * Redraws either the garage form's city field (kind 0) or, for any other kind, the terms screen's
 * status content for a request status. The flags in both branches are changedFlags with the lowest
 * bit set, passed through x_2.a.
 */
package app.compose.lambdas

import V.l_2
import V.x_2
import app.terms.TermsScreen
import app.textfield.BottomSheetScreenState
import c.t_2
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

class SwitchedRequestLambda(
    private val owner: Any,
    private val first: Any?,
    private val second: Any?,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        when (kind) {
            0 -> {
                val flags = x_2.a(changedFlags or 1)
                (owner as GarageFormScreen).showCityField(
                    first as LostPropertyTaxiFormViewModel, second as BottomSheetScreenState, composer, flags
                )
            }
            else -> {
                // second is cast before owner, so a wrong holder throws before the owner's type is
                // checked.
                val holder = second as t_2
                (owner as TermsScreen).StatusContent(
                    first as RequestStatus, holder, composer, x_2.a(changedFlags or 1)
                )
            }
        }
    }
}
