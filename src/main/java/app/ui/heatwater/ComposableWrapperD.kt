/*
 * Calls one of two composables again with three captured receivers, chosen by kind: kind 0 calls
 * the screen's FormField, and any other kind calls DateTimeField. Both pass the current Composer
 * and the stored argument, with its lowest bit set, through updateChangedFlags.
 */
package app.ui.heatwater

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.field.FieldDateTimeModel
import kotlin.jvm.internal.Lambda
import schedule.DateTimeField
import app.textfield.BottomSheetScreenState

/** Recomposition callback; [kind] selects which composable is called again. */
class ComposableWrapperD(
    val receiverA: Any,
    val receiverB: Any,
    val receiverC: Any,
    val argument: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> (receiverA as HeatAndHotWaterScreen).FormField(
                receiverB as HeatAndHotWaterViewModel,
                receiverC as BottomSheetScreenState,
                p1,
                updateChangedFlags(argument or 1),
            )
            else -> DateTimeField(
                receiverA as Modifier,
                receiverB as P0.F_2,
                receiverC as FieldDateTimeModel,
                p1,
                updateChangedFlags(argument or 1),
            )
        }
    }
}
