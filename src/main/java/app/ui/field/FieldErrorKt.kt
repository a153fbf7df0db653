/*
 * Holds replayable error-text calls: one draws errorText in the theme's error style, and the other
 * re-invokes FieldError with its stored modifier, visibility and text.
 */
package app.ui.field

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.errorText

class FieldErrorLambda(val modifier: androidx.compose.ui.Modifier, val errorText: String?) {

    @Composable
    operator fun invoke() {
        // No padding is added here, unlike ErrorTextLambda, so spacing comes only from modifier.
        Text(errorText ?: "", modifier, style = MaterialTheme.typography.errorText())
    }
}

// Restarts FieldError with updated changed flags.
class FieldErrorRecomposeLambda(
    val modifier: androidx.compose.ui.Modifier, val visible: Boolean, val errorText: String?,
    val captured: Int, val captured2: Int,
) {

    @Composable
    operator fun invoke() {
        FieldError(modifier, visible, errorText)
    }
}
