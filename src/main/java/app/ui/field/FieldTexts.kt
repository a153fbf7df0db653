package app.ui.field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.fieldInput
import app.theme.fieldLabel
import app.theme.secondaryText

/** Text of a tap-to-pick field (a date or time): its label above the chosen value. */
object FieldTexts {

    /**
     * The label over [hint], the value shown so far; tapping either runs [onClick] while [enabled].
     * Without a value only the label is drawn. [textStyle] styles the value, the field's input
     * style when null.
     */
    @Composable
    fun fieldText(label: String, hint: String?, textStyle: TextStyle?, enabled: Boolean, onClick: () -> Unit) {
        // When enabled is false the column is still drawn but ignores taps, so a disabled field
        // keeps showing its label and value.
        Column(Modifier.clickable(enabled = enabled, onClick = onClick)) {
            Text(label, style = MaterialTheme.typography.fieldLabel(), color = MaterialTheme.colorScheme.secondaryText)
            // Null and empty hints both skip the value line and leave only the label; a hint of
            // only spaces is still drawn.
            if (!hint.isNullOrEmpty()) {
                Text(hint, style = textStyle ?: MaterialTheme.typography.fieldInput())
            }
        }
    }
}
