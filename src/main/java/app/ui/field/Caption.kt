package app.ui.field

import androidx.compose.runtime.Composable
import app.field.FieldTextModel
import androidx.compose.material.Text

@Composable
fun Caption(item: FieldTextModel) {
    // Passes the hint unchanged to Text, so an empty hint is handled there.
    Text(item.hint)
}
