/*
 * Re-invokes FormScreen.showDetails with the captured spacing and header content, and passes the
 * captured flags with bit 0 set, so changed = 2 becomes 3.
 */
package app.address

import kotlin.jvm.internal.Lambda

/** Recomposes [FormScreen.showDetails] with updated change flags. */
class FormScreenWithSpacing(
    val form: FormScreen,
    val viewModel: FormViewModel,
    val spacing: Float,
    val headerContent: FormScreen.BottomSheetContent,
    val changed: Int
) : Lambda<Unit>(2), Function2<V.l_2, Int, Unit> {

    override fun invoke(composer: V.l_2, ignored: Int) {
        val updatedChanged = V.x_2.a(changed or 1)
        FormScreen.showDetails(form, viewModel, spacing, headerContent, composer, updatedChanged)
    }
}
