/*
 * Redraws one of two screens chosen by kind: the garage form's zip field for kind 0, or, for any
 * other kind, the Today screen's scaffold with the Firebase view model. first and second are cast
 * to that screen's types. The flags are computed once from changedFlags with the lowest bit set.
 */
package app.compose.lambdas

import V.l_2
import V.x_2
import androidx.compose.ui.e_2
import app.textfield.BottomSheetScreenState
import app.ui.today.TodayScreen
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel

class SwitchedFirebaseLambda(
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
                (owner as GarageFormScreen).showZipField(
                    first as LostPropertyTaxiFormViewModel, second as BottomSheetScreenState, composer, flags
                )
            }
            else -> {
                (owner as TodayScreen).showScaffold(
                    first as e_2, second as FirebaseViewModel, composer, flags
                )
            }
        }
    }
}
