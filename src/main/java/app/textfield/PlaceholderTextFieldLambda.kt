/*
 * Captures every PlaceholderTextField argument at construction and forwards them when invoked
 * inside composition. Since the fields are read-only, an instance keeps showing the same text and
 * error state until it is replaced. Input still reaches the stored onValueChange. Focus state
 * lives in PlaceholderTextField's remember, not in this object.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

// Re-runs PlaceholderTextField with the arguments it was first called with.
class PlaceholderTextFieldLambda(
    private val text: String,
    private val placeholder: String,
    private val modifier: Modifier,
    private val label: String,
    private val textStyle: TextStyle,
    private val placeholderStyle: TextStyle,
    private val isError: Boolean,
    private val highlightOnFocus: Boolean,
    private val isSingleLine: Boolean,
    private val onValueChange: (String) -> Unit,
    private val onSubmit: () -> Unit,
    private val keyboardType: KeyboardType,
    private val visualTransformation: VisualTransformation,
    private val onTextLayout: (TextLayoutResult) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so this list must follow PlaceholderTextField's parameter
        // order exactly. Swapping same-typed neighbours, such as text, placeholder and label or
        // the three booleans, would still compile.
        PlaceholderTextField(
            this.text,
            this.placeholder,
            this.modifier,
            this.label,
            this.textStyle,
            this.placeholderStyle,
            this.isError,
            this.highlightOnFocus,
            this.isSingleLine,
            this.onValueChange,
            this.onSubmit,
            this.keyboardType,
            this.visualTransformation,
            this.onTextLayout
        )
    }
}
