/*
 * A composable wrapper that calls FieldTexts.fieldText with its stored label, optional hint,
 * optional style, enabled flag and click callback.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal class FieldTextWrapper(val label: String, val hint: String?, val textStyle: TextStyle?, val enabled: Boolean, val onClick: Function0<Unit>, val changed: Int = 0) {
    @Composable
    operator fun invoke() {
        FieldTexts.fieldText(label, hint, textStyle, enabled, onClick)
    }
}
