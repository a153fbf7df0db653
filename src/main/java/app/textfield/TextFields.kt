package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit

/**
 * The single-line BasicTextField that SearchField draws: the typed text takes [height] as its font
 * size, the hint (shown while the field is empty) takes [width]; the leading icon and the optional
 * trailing one sit on either side of the text. The cursor takes the theme's primary colour.
 */
@Composable
fun TextFieldContent(
  modifier: Modifier,
  height: TextUnit,
  width: TextUnit,
  value: String,
  hint: String,
  leadingIconComposable: @Composable () -> Unit,
  trailingOrClearIconComposable: (@Composable () -> Unit)?,
  visualTransformation: VisualTransformation,
  onValueChange: (String) -> Unit,
  onTextLayout: (TextLayoutResult) -> Unit,
  textFieldConfig: KeyboardOptions,
  toggleConfig: KeyboardActions,
) {
  val color = MaterialTheme.colors.primary

  val decoratedTextStyle = LocalTextStyle.current.copy(
    color = MaterialTheme.colors.onSurface, fontSize = height
  )

  BasicTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    textStyle = decoratedTextStyle,
    keyboardOptions = textFieldConfig,
    keyboardActions = toggleConfig,
    singleLine = true,
    visualTransformation = visualTransformation,
    onTextLayout = onTextLayout,
    cursorBrush = SolidColor(color),
    decorationBox = { innerTextField ->
      Row(verticalAlignment = Alignment.CenterVertically) {
        leadingIconComposable()
        Box(Modifier.weight(1f)) {
          if (value.isEmpty()) Text(hint, fontSize = width)
          innerTextField()
        }
        trailingOrClearIconComposable?.invoke()
      }
    }
  )
}
