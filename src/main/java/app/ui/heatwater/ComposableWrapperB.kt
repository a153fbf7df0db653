/*
 * Calls one of five composables again with the receivers captured at creation, chosen by kind; any
 * kind above 3 goes to showCard. Each branch casts receiverA and receiverB to the types its
 * composable takes and passes the current Composer. Each branch also sets the lowest bit of the
 * stored argument before updateChangedFlags.
 */
package app.ui.heatwater

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import app.address.FormViewModel
import app.compose.lambdas.GarageFormScreen
import kotlin.jvm.internal.Lambda
import app.ui.today.TodayScreen

/** Recomposition callback; [kind] selects which composable is called again. */
class ComposableWrapperB(
    val receiverA: Any,
    val argument: Int,
    val kind: Int,
    val receiverB: Any,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // Setting the lowest bit gives, for example, an argument of 6 (0b110) becoming 7
            // (0b111) before updateChangedFlags.
            0 -> (receiverA as HeatAndHotWaterScreen).TopAppBar(
                receiverB as HeatAndHotWaterViewModel,
                p1,
                updateChangedFlags(argument or 1),
            )
            1 -> ProvideAndroidCompositionLocals(
                receiverA as AndroidComposeView,
                receiverB as d0.a_2,
                p1,
                updateChangedFlags(argument or 1),
            )
            2 -> (receiverA as GarageFormScreen).showGarageForm(
                receiverB as FormViewModel,
                p1,
                updateChangedFlags(argument or 1),
            )
            // This branch calls a top-level function rather than a member, and receiverA is passed
            // as a Modifier.
            3 -> L.Q_2.a(
                receiverA as Modifier,
                receiverB as d0.a_2,
                p1,
                updateChangedFlags(argument or 1),
            )
            else -> (receiverA as TodayScreen).showCard(
                receiverB as (Composer, Int) -> Unit,
                p1,
                updateChangedFlags(argument or 1),
            )
        }
    }
}
