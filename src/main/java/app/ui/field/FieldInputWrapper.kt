/*
 * Re-invokes FieldInputs.fieldInput with the stored enabled flag, label, hint, icon and change
 * callback, passing the stored changed flags with the lowest bit set.
 */
package app.ui.field

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

internal class FieldInputWrapper(val enabled: Boolean, val label: String, val hint: String, val icon: ImageVector?, val onValueChange: Function1<String, Unit>, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        FieldInputs.fieldInput(enabled, label, hint, icon, onValueChange, composer, V.x_2.a(changed or 1))
    }
}
