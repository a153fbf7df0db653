/*
 * Draws an error message indented 8 dp and lowered 4 dp, in the theme's errorText style.
 */
package app.ui.field

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.errorText

class ErrorTextLambda(val captured: String?) {

    @Composable
    operator fun invoke() {
        // A null message renders as empty text instead of dropping the Text.
        val text = captured ?: ""
        Text(text, Modifier.padding(start = 8.dp, top = 4.dp), style = MaterialTheme.typography.errorText())
    }
}
