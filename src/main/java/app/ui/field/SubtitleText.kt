/*
 * Shows the model's error through FieldError, hidden when null or blank.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import app.field.FieldDualOptionModel

@Composable
fun SubtitleText(item: FieldDualOptionModel) {
    FieldError(visible = !item.error.isNullOrBlank(), text = item.error)
}
