/*
 * Re-invokes FormScreen.showInformation with the captured form, view model and sheet state, and
 * passes the captured changed value with bit 0 set as its flags.
 */
package app.address

import app.textfield.BottomSheetScreenState
import kotlin.jvm.internal.Lambda

/** Recomposes [FormScreen.showInformation] with updated change flags. */
class FormScreenRecomposeWrapper(
    val changed: Int,
    val form: FormScreen,
    val viewModel: FormViewModel,
    val sheetState: BottomSheetScreenState
) : Lambda<Unit>(2), Function2<V.l_2, Int, Unit> {

    override fun invoke(composer: V.l_2, ignored: Int) {
        // With changed = 4, the value 5 is handed to V.x_2.a.
        val updatedChanged = V.x_2.a(changed or 1)
        FormScreen.showInformation(form, viewModel, sheetState, composer, updatedChanged)
    }
}
