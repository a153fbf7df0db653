package app.ui.heatwater

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import app.textfield.BottomSheetScreenState

/** Recomposition callback for the screen's content. */
class ComposableWrapperC(
    val viewModel: HeatAndHotWaterScreen,
    val form: HeatAndHotWaterViewModel,
    val mapState: BottomSheetScreenState,
    val argument: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 1 forces the content to recompose instead of skipping.
        viewModel.showContent(form, mapState, p1, updateChangedFlags(argument or 1))
    }
}
