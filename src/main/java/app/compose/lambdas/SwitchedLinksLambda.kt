/*
 * Redraws one of three pieces of UI chosen by kind: the garage details (0), the MelneZa links with
 * their tap handler (1), or, for any other kind, a field option button that sets the vehicle type.
 * owner, first and second are cast to the types that kind needs, and a mismatch throws
 * ClassCastException. The flags are computed once, before the branch.
 */
package app.compose.lambdas

import V.l_2
import V.x_2
import app.address.FormViewModel
import app.melneza.MelneZaScreen
import app.melneza.LinkTapHandler
import app.driverinfo.SetVehicleType
import app.field.FieldChipModel
import app.textfield.BottomSheetScreenState
import app.ui.field.FieldOptionKt
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.links.MelneZa

class SwitchedLinksLambda(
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
                (owner as GarageFormScreen).showGarageDetails(
                    first as FormViewModel, second as BottomSheetScreenState, composer, flags
                )
            }
            1 -> {
                (owner as MelneZaScreen).renderLinks(
                    first as MelneZa, second as LinkTapHandler, composer, flags
                )
            }
            else -> {
                // FieldOptionButton is a top-level function, so owner is passed to it as an
                // argument rather than used as the receiver.
                FieldOptionKt.FieldOptionButton(
                    owner as A.Z_2, first as FieldChipModel, second as SetVehicleType, composer, flags
                )
            }
        }
    }
}
