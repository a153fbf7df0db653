package app.ui.field

import androidx.compose.runtime.Composable
import app.field.FieldTextModel
import M.d4_2

@Composable
fun Caption(item: FieldTextModel) {
    // Passes the hint unchanged to d4_2.b, so a null or empty hint is handled there.
    d4_2.b(item.hint)
}
