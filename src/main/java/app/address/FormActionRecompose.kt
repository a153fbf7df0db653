/*
 * Re-invokes FormScreen.showSubmitErrorDialog with the captured view model and sheet state, and
 * ignores the Int it is given.
 */
package app.address

import app.textfield.BottomSheetScreenState
import kotlin.jvm.internal.Lambda

/** Recomposes [FormScreen.showSubmitErrorDialog] with updated change flags. */
class FormActionRecompose(
    val changed: Int,
    val form: FormScreen,
    val viewModel: FormViewModel,
    val sheetState: BottomSheetScreenState
) : Lambda<Unit>(2), Function2<V.l_2, Int, Unit> {

    override fun invoke(composer: V.l_2, ignored: Int) {
        // Sets bit 0 of the captured flags before V.x_2.a sees them, so changed = 6 passes 7.
        val updatedChanged = V.x_2.a(changed or 1)
        form.showSubmitErrorDialog(updatedChanged, composer, viewModel, sheetState)
    }
}
