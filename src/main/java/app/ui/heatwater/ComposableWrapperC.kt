package app.ui.heatwater

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.address.FormViewModel
import kotlin.jvm.internal.Lambda
import app.textfield.BottomSheetScreenState

/** Recomposition callback for the screen's content. */
class ComposableWrapperC(
    val viewModel: HeatAndHotWaterScreen,
    val form: FormViewModel,
    val mapState: BottomSheetScreenState,
    val argument: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Argument order differs from the other wrappers: the changed flags come before the
        // composer here.
        viewModel.showContent(updateChangedFlags(argument or 1), p1, form, mapState)
    }
}
