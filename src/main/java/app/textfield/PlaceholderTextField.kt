/*
 * Renders a rounded, bordered text field that shows a placeholder string behind the input while
 * the text is empty. Focus is kept in local remembered state set by onFocusChanged. Together with
 * emptiness, that state picks which string is shown and the border color. An error overrides both
 * the border and the text color. The caller owns the text and must pass each onValueChange result
 * back in as text. The keyboard's search action clears focus first and then calls onSubmit.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.focusedBorderColor
import app.theme.placeholderTextStyle
import app.theme.unfocusedBorderColor

@Composable
fun PlaceholderTextField(
    text: String,
    placeholder: String,
    modifier: Modifier,
    label: String = "",
    textStyle: TextStyle,
    placeholderStyle: TextStyle = MaterialTheme.typography.placeholderTextStyle,
    isError: Boolean,
    highlightOnFocus: Boolean = true,
    isSingleLine: Boolean,
    onValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    val isEmpty = text.isEmpty()
    // Starts false on first composition and changes only through the onFocusChanged modifier
    // below.
    var focused by remember { mutableStateOf(false) }

    // An empty, unfocused field is treated as untransformed, which selects the plain placeholder.
    val shownTransformation = remember(isEmpty, focused) {
        if (isEmpty && !focused) VisualTransformation.None else visualTransformation
    }
    // The chosen transformation only picks the string: BasicTextField always gets
    // visualTransformation itself. Example: with a password transformation, an empty unfocused
    // field shows placeholder, and focusing it shows label. If the caller passes
    // VisualTransformation.None, placeholder is always shown and label never is.
    val shownPlaceholder = if (shownTransformation == VisualTransformation.None) placeholder else label

    // Error wins over focus. With highlightOnFocus false, a focused field keeps the unfocused
    // border color.
    val borderColor = if (isError) {
        MaterialTheme.colorScheme.error
    } else if (focused && highlightOnFocus) {
        MaterialTheme.colorScheme.focusedBorderColor
    } else {
        MaterialTheme.colorScheme.unfocusedBorderColor
    }

    // The Int argument is a corner percent, so corners round to 28% of the shorter side.
    // Remembering it reuses one shape instance for background, border and clip across
    // recompositions.
    val shape = remember { RoundedCornerShape(28) }

    val shownTextStyle = if (isError) {
        textStyle.copy(color = MaterialTheme.colorScheme.error)
    } else {
        textStyle
    }

    // singleLine is always true here, whatever isSingleLine says; that flag only limits the
    // placeholder's lines. onKeyEvent returns false, so key events pass on unconsumed, and every
    // keyboard type gets the Search IME action.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.then(
            Modifier
                .background(MaterialTheme.colorScheme.surface, shape)
                .border(1.dp, borderColor, shape)
                .clip(shape)
                .onFocusChanged { focused = it.isFocused }
                .onKeyEvent { false }
                .heightIn(min = 50.dp)
        ),
        textStyle = shownTextStyle,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            focusManager.clearFocus()
            onSubmit()
        }),
        singleLine = true,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.CenterStart) {
                // This checks the raw text rather than shownPlaceholder's condition, so the
                // placeholder disappears as soon as one character is typed.
                if (text.isEmpty()) {
                    Text(
                        text = shownPlaceholder,
                        style = placeholderStyle,
                        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE
                    )
                }
                // Compose requires the decoration box to call innerTextField exactly once. Calling
                // it after the Text draws the input on top of the placeholder in the same
                // start-aligned Box.
                innerTextField()
            }
        }
    )
}
