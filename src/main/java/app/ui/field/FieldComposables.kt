/*
 * Renders form text fields on top of BasicTextField. Two wrappers place a shared FieldTextBox
 * either inside FieldCardVisibility or inside a bordered FieldCard. FieldTextBox works out one of
 * four FieldFocusState phases from the caller's interaction source and the visually transformed
 * text, and from that phase decides whether the label sits on top. The label's alignment and a
 * 0-to-1 progress value both animate toward that choice and are passed, with the phase, to
 * FieldContentSlot as the decoration. Edits and focus changes go back to the FieldTextModel
 * through onValueChange and onFocusChange.
 */
package app.ui.field

import androidx.compose.material.TextFieldDefaults
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldTextModel
import app.theme.AppShapes
import app.theme.borderColor
import app.theme.fieldShape
import app.theme.fieldText
import app.theme.gradientColors

/**
 * Hands leadingPadding, enabled and state.isVisible to FieldCardVisibility, and puts the error
 * line from fieldSupportingText under the input.
 */
@Composable
fun FieldTextInput(
    modifier: Modifier,
    leadingPadding: Dp = 0.dp,
    trailingPadding: Dp,
    enabled: Boolean = false,
    topPadding: Dp,
    bottomPadding: Dp,
    textStyle: TextStyle = MaterialTheme.typography.fieldText,
    state: FieldTextModel,
    interactionSource: MutableInteractionSource,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    clearFocusOnDone: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    val fieldModifier = Modifier.fillMaxWidth()
    FieldCardVisibility(leadingPadding, 0.dp, enabled, 0.dp, 0.dp, state.isVisible) {
        // The caller's source is used so the caller observes the field's focus and presses.
        FieldTextBox(
            fieldModifier,
            textStyle,
            state,
            interactionSource,
            visualTransformation,
            clearFocusOnDone,
            keyboardOptions,
            keyboardActions,
            fieldSupportingText(state),
        )
    }
}

/**
 * Puts the same FieldTextBox in a FieldCard drawn bordered with the theme surface colour and field
 * shape, passing state.error, state.isEnabled and state.isVisible to the card; the box itself gets
 * no supporting text here.
 */
@Composable
fun FieldBorderedContainer(
    modifier: Modifier,
    color: Color,
    shape: Shape,
    bordered: Boolean,
    borderColor: Color,
    borderWidth: Dp,
    padStart: Dp = 0.dp,
    padEnd: Dp,
    padBottom: Dp,
    textStyle: TextStyle,
    state: FieldTextModel,
    interactionSource: MutableInteractionSource,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    clearFocusOnDone: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) {
    val fieldModifier = Modifier.fillMaxWidth()
    val frameColor = MaterialTheme.colorScheme.surface
    val frameShape = AppShapes.fieldShape
    FieldCard(
        fieldModifier,
        frameColor,
        frameShape,
        true,
        borderColor,
        borderWidth,
        padStart,
        0.dp,
        state.error,
        isEnabled = state.isEnabled, visible = state.isVisible,
        elevation = padBottom,
    ) {
        FieldTextBox(
            fieldModifier,
            textStyle,
            state,
            interactionSource,
            visualTransformation,
            clearFocusOnDone,
            keyboardOptions,
            keyboardActions,
            null,
        )
    }
}

@Composable
fun FieldTextBox(
    modifier: Modifier,
    textStyle: TextStyle,
    state: FieldTextModel,
    interactionSource: MutableInteractionSource,
    visualTransformation: VisualTransformation,
    clearFocusOnDone: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    supportingText: (@Composable () -> Unit)?,
) {
    // Emptiness is judged on the transformed text, not the raw value, so a transformation that
    // adds characters to an empty value keeps the label on top; the filter runs again only when
    // the value or the transformation changes.
    val transformedText = remember(state.value, visualTransformation) {
        visualTransformation.filter(AnnotatedString(state.value))
    }
    val text = transformedText.text.text
    val focusManager = LocalFocusManager.current
    // For example, a focused empty field is Focused, while an unfocused field holding "abc" is
    // UnfocusedNotEmpty.
    val inputPhase = if (interactionSource.collectIsFocusedAsState().value) {
        if (text.isEmpty()) FieldFocusState.Focused else FieldFocusState.FocusedNotEmpty
    } else if (text.isEmpty()) {
        FieldFocusState.UnfocusedEmpty
    } else {
        FieldFocusState.UnfocusedNotEmpty
    }
    // The label stays on top unless the field is unfocused and empty.
    val labelOnTop = inputPhase != FieldFocusState.UnfocusedEmpty

    // Both choices are BiasAlignment instances in Compose, so the cast holds; TopStart is (-1, -1)
    // and CenterStart is (-1, 0), so only the vertical bias moves, from 0 to -1 when the label
    // rises.
    val labelAlignment = (if (labelOnTop) Alignment.TopStart else Alignment.CenterStart) as BiasAlignment
    val horizontalBias = animateFloatAsState(labelAlignment.horizontalBias)
    val verticalBias = animateFloatAsState(labelAlignment.verticalBias)
    // The lambda reads the animated values each time it is evaluated, so the derived alignment
    // follows every animation frame instead of jumping to the end value.
    val alignmentCalculation = remember(horizontalBias, verticalBias) {
        { BiasAlignment(horizontalBias.value, verticalBias.value) }
    }
    val animatedLabelAlignment = derivedStateOf(alignmentCalculation)

    // labelProgress runs from 0 when the label is centred to 1 when it is on top.
    val transition = updateTransition(labelOnTop, label = "Animate Label")
    val labelProgress = transition.animateFloat(transitionSpec = { tween() }) { onTop ->
        if (onTop) 1.0f else 0.0f
    }

    // The focus callback is only on the text field's own modifier; the decoration receives the
    // plain modifier.
    val focusedModifier = modifier.onFocusChanged { state.onFocusChange(it.isFocused) }
    val gradient = gradientColors
    // Only the cursor colour of the non-error state is used from these field colours.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        MaterialTheme.colorScheme.onSurface,
        Color.White,
        MaterialTheme.colorScheme.onSurface,
        MaterialTheme.colorScheme.onSurface,
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        MaterialTheme.colorScheme.borderColor,
        MaterialTheme.colorScheme.borderColor,
        MaterialTheme.colorScheme.borderColor,
    )
    // Passing false selects the non-error cursor colour, which is then drawn as a solid brush.
    val cursorColor = textFieldColors.cursorColor(false).value

    // FieldContentSlot builds the decoration from the phase, label position, progress and
    // alignment, and the returned lambda is called with the inner text field that BasicTextField
    // supplies.
    BasicTextField(
        value = state.value,
        onValueChange = state.onValueChange,
        modifier = focusedModifier,
        enabled = state.isEnabled,
        textStyle = textStyle,
        keyboardOptions = if (clearFocusOnDone) KeyboardOptions(imeAction = ImeAction.Done) else keyboardOptions,
        keyboardActions = if (clearFocusOnDone) {
            // With clearFocusOnDone, both the caller's keyboardOptions and keyboardActions are
            // replaced: the IME shows Done, and pressing it drops focus, which moves the field to
            // an unfocused phase.
            KeyboardActions(onDone = { focusManager.clearFocus() })
        } else {
            keyboardActions
        },
        singleLine = state.isSingleLine,
        maxLines = state.maxLines,
        minLines = state.minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { FieldContentSlot(
            modifier,
            inputPhase,
            state,
            labelOnTop,
            labelProgress,
            animatedLabelAlignment,
            supportingText,
        )(it) },
    )
}
