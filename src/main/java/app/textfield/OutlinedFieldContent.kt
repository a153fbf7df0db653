/*
 * Builds the outlined Material 3 decoration around a caller-supplied inner text field by passing
 * its arguments through to OutlinedTextFieldDefaults.DecorationBox. Content padding is fixed at
 * zero on all sides, the placeholder string is wrapped in a Text, and no supporting text is
 * passed, so callers handle spacing and helper text themselves.
 */
package app.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Opt-in is needed because this DecorationBox API is marked ExperimentalMaterial3Api.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutlinedFieldContent(value: String, enabled: Boolean, singleLine: Boolean, visualTransformation: VisualTransformation, interactionSource: InteractionSource, isError: Boolean, label: @Composable () -> Unit, leadingIcon: @Composable() () -> Unit, trailingIcon: @Composable () -> Unit, colors: TextFieldColors, placeholder: String, innerTextField: @Composable () -> Unit) = OutlinedTextFieldDefaults.DecorationBox(contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp), innerTextField = innerTextField, placeholder = { Text(placeholder) }, label = label, leadingIcon = leadingIcon, trailingIcon = trailingIcon, colors = colors, visualTransformation = visualTransformation, value = value, supportingText = null, interactionSource = interactionSource, enabled = enabled, singleLine = singleLine, isError = isError)
