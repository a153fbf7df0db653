/*
 * Shows a field's title line by passing its label, hint, required flag and error from the
 * FieldTextModel to FieldTitleText. The line is indented 16 dp from the start unless the caller
 * passes another modifier.
 */
package app.ui.field

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.field.FieldTextModel
import app.theme.fieldHintStyle
import app.ui.text.FieldTitleText

@Composable
fun renderHintText(
    modifier: Modifier = Modifier.padding(start = 16.dp),
    textStyle: TextStyle = MaterialTheme.typography.fieldHintStyle(),
    field: FieldTextModel
     ) {
    FieldTitleText(
        field.label,
        modifier,
        field.hint,
        false,
        field.isRequired,
        textStyle,
        null,
        field.error
    )
    }
