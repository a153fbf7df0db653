package app.ui.field

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.field.FieldTextModel

/** Error line shown below a text field; visible only when the field has a non-blank error. */
internal fun fieldSupportingText(
    state: FieldTextModel,
): @Composable () -> Unit = {
    FieldError(
        Modifier.padding(top = 6.dp),
        !state.error.isNullOrBlank(),
        state.error,
    )
}
