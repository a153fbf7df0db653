/*
 * Calls the screen's BodyText again with the captured form and the current Composer, setting the
 * lowest bit of the stored argument before updateChangedFlags.
 */
package app.ui.heatwater

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/** Recomposition callback for the body text. */
class ComposableWrapperH(
    val viewModel: HeatAndHotWaterScreen,
    val form: HeatAndHotWaterViewModel,
    val argument: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        viewModel.BodyText(form, p1, updateChangedFlags(argument or 1))
    }
}
