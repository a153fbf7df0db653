/*
 * Calls one of two composables again, chosen by kind: kind 0 calls the screen's InfoTextRow, and
 * any other kind calls the activity's renderScaffold with receiverB as its no-argument callback.
 * Both pass the current Composer and the stored argument, with its lowest bit set, through
 * updateChangedFlags.
 */
package app.ui.heatwater

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import kotlin.jvm.internal.Lambda

/** Recomposition callback; [kind] selects which composable is called again. */
class ComposableWrapperF(
    val receiverA: Any,
    val argument: Int,
    val kind: Int,
    val receiverB: Any,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> (receiverA as HeatAndHotWaterScreen).InfoTextRow(
                receiverB as HeatAndHotWaterViewModel,
                p1,
                updateChangedFlags(argument or 1),
            )
            else -> (receiverA as FormMapActivity).renderScaffold(
                receiverB as () -> Unit,
                p1,
                updateChangedFlags(argument or 1),
            )
        }
    }
}
