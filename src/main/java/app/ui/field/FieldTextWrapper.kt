package app.ui.field

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/**
 * Restarts fieldText with the captured arguments. The low bit is set in the changed flags so the
 * call counts as forced.
 */
internal class FieldTextWrapper(val label: String, val hint: String, val textStyle: TextStyle, val enabled: Boolean, val onClick: Function0<Unit>, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        FieldTexts.fieldText(label, hint, textStyle, enabled, onClick, composer, V.x_2.a(changed or 1))
    }
}
