/*
 * Calls one of two composables again, chosen by kind: kind 0 calls FooterButtons, and any other
 * kind calls drawSummary. In each case receiverA is downcast from FormScreen to the concrete
 * screen type the branch needs. Both pass the current Composer and the argument, with its lowest
 * bit set, through updateChangedFlags.
 */
package app.ui.heatwater

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.field.FieldAssetModel
import app.address.FormScreen
import kotlin.jvm.internal.Lambda
import app.parking.screens.ParkingMeterScreen

/** Recomposition callback; [kind] selects which composable is called again. */
class ComposableWrapperJ(
    val receiverA: FormScreen<*>,
    val receiverB: Any,
    val argument: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> (receiverA as HeatAndHotWaterScreen).FooterButtons(
                receiverB as HeatAndHotWaterViewModel,
                p1,
                updateChangedFlags(argument or 1),
            )
            else -> (receiverA as ParkingMeterScreen).drawSummary(
                receiverB as FieldAssetModel,
                p1,
                updateChangedFlags(argument or 1),
            )
        }
    }
}
