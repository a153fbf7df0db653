package app.textfield

import A.PaddingValues
import M.J3_2
import M.Text
import M.l0_2
import V0.VisualTransformation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import z.InteractionSource

// Forwards all parameters to the text field decoration box, with zero content padding and the placeholder shown as text.
@Composable
fun OutlinedFieldContent(value: String, enabled: Boolean, singleLine: Boolean, visualTransformation: VisualTransformation, interactionSource: InteractionSource, isError: Boolean, label: @Composable () -> Unit, leadingIcon: @Composable() () -> Unit, trailingIcon: @Composable () -> Unit, colors: l0_2, placeholder: String, innerTextField: @Composable () -> Unit) = J3_2.a.a(PaddingValues(0.dp, 0.dp, 0.dp, 0.dp), innerTextField, { Text(placeholder) }, label, leadingIcon, trailingIcon, colors, visualTransformation, value, null, interactionSource, enabled, singleLine, isError)
