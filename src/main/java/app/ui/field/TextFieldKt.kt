/*
 * Renders one form text field from a FieldTextModel: a label row, the editable text and an
 * optional character counter. renderField builds those parts. renderFieldWithOptions wraps them in
 * a FieldCard whose error text and visibility come from the model, and can add extra content
 * below. renderFieldWithPhoto uses that extra slot for a photo container. Focus is tracked twice:
 * the shared interaction source drives the model's onFocusChange callback, while onFocusChanged on
 * the text field drives a local flag that shows the clear icon and the counter.
 */
package app.ui.field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldPhotoModel
import app.field.FieldTextModel
import app.icons5.ClearIcon
import app.textfield.OutlinedTextField
import app.theme.DefaultCorner
import app.theme.cornerShape
import app.theme.fieldHint
import app.theme.fieldInput
import app.theme.fieldLabel
import app.theme.fieldLabelFilled
import app.theme.hint
import app.theme.iconTint
import screens.forms.snippets.IconButton
import screens.forms.snippets.IconButtonSize

/**
 * Draws a controlled field: the text always comes from field.value, and every edit goes back
 * through field.onValueChange, so the model must update value for typing to show. The caller's
 * modifier is appended after the fixed minimum height and padding.
 */
@Composable
fun renderField(
    modifier: Modifier,
    style: TextStyle,
    field: FieldTextModel,
    interactionSource: MutableInteractionSource,
    visualTransformation: VisualTransformation,
    isLastField: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions
) {
    // Used only by the last field, whose Done action clears focus.
    val focusManager = LocalFocusManager.current
    // Reads focus from the same interaction source handed to OutlinedTextField below.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Reports each change of focus once: true when the field gains focus, false when it loses it.
    var reportedFocus by remember { mutableStateOf(false) }
    // The effect reruns each time isFocused changes. Comparing with reportedFocus skips the first
    // run, when both are false, so the model is never told "unfocused" before it was ever focused.
    // For example, false to true calls onFocusChange(true), and true to false calls
    // onFocusChange(false).
    LaunchedEffect(isFocused) {
        if (isFocused != reportedFocus) {
            reportedFocus = isFocused
            field.onFocusChange(isFocused)
        }
    }
    // The emptiness check keys the remember below, so the derived state is rebuilt whenever the
    // value flips between empty and non-empty; hasText therefore tracks isNotEmpty.
    val isNotEmpty = field.value.isNotEmpty()

    val hasText by remember(isNotEmpty) { derivedStateOf { field.value.isNotEmpty() } }
    // Set from the text field's onFocusChanged. It decides whether the clear icon and the counter
    // appear, independently of isFocused.
    var hasFocus by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .heightIn(min = 60.dp)
            .padding(start = 16.dp, top = 12.dp, end = 9.dp)
            .then(modifier)
    ) {
        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label switches style once the field holds text.
            val labelStyle = if (hasText) {
                MaterialTheme.typography.fieldLabelFilled()
            } else {
                MaterialTheme.typography.fieldLabel()
            }
            Text(text = field.label, modifier = Modifier.padding(end = 8.dp), style = labelStyle)
            // The info button appears only when the model supplies a click handler, and it is
            // enabled by field.isEnabled.
            field.onInfoClick?.let {
                IconButton(IconButtonSize.Small, field.isEnabled, it)
            }
            // Trailing slot rules: with text and focus it shows the clear icon; when empty, not
            // required and showOptional is set, it shows the optional hint; otherwise it shows
            // nothing. The weighted Spacer pushes either item to the row's end.
            if (hasText) {
                if (hasFocus) {
                    Spacer(Modifier.fillMaxWidth().weight(1f))
                    // Clicking sends an empty string through onValueChange, so hasText becomes
                    // false once the model updates, and the icon disappears.
                    Icon(
                        ClearIcon.getIcon(),
                        stringResource(2131820674),
                        Modifier.clickable { field.onValueChange("") },
                        tint = MaterialTheme.colorScheme.iconTint
                    )
                }
            } else if (!field.isRequired && field.showOptional) {
                Spacer(Modifier.fillMaxWidth().weight(1f))
                Text(
                    text = stringResource(2131820975),
                    modifier = Modifier.padding(end = 8.dp),
                    style = MaterialTheme.typography.fieldHint()
                )
            }
        }

        // If the typography's input color is unspecified, onSurface is used instead. The same
        // color is used for both cursors, so the cursor matches the text even in the error state.
        val textColor = MaterialTheme.typography.fieldInput().color
            .takeOrElse { MaterialTheme.colorScheme.onSurface }
        val colors = TextFieldDefaults.textFieldColors(textColor = textColor, backgroundColor = Color.Transparent, cursorColor = textColor, errorCursorColor = textColor)
        // Bottom inner padding comes from textLineHeight(16, 1.5f); the counter below is shifted
        // up into this space.
        val contentPadding = PaddingValues(bottom = textLineHeight(16, 1.5f))
        // The last field closes the keyboard on "Done" instead of using the given options
        val fieldKeyboardOptions = if (isLastField) {
            KeyboardOptions(imeAction = ImeAction.Done)
        } else {
            keyboardOptions
        }
        // For the last field the caller's keyboardOptions and keyboardActions are both ignored,
        // not merged.
        val fieldKeyboardActions = if (isLastField) {
            KeyboardActions(onDone = { focusManager.clearFocus() })
        } else {
            keyboardActions
        }

        // minLines is clamped to at least 1, so a minLines of 0 or less renders one line. Together
        // with the maxLines rule, a model with maxLines 0 and minLines 0 grows from one line
        // without limit.
        OutlinedTextField(
            value = field.value,
            onValueChange = field.onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp)
                .onFocusChanged { hasFocus = it.isFocused },
            textStyle = style,
            placeholder = { Text(field.label, color = androidx.compose.material.MaterialTheme.colors.hint) },
            visualTransformation = visualTransformation,
            keyboardOptions = fieldKeyboardOptions,
            keyboardActions = fieldKeyboardActions,
            // A count of 0, as some forms give, sets no bound: one line at least, no most.
            maxLines = if (field.maxLines > 0) field.maxLines else Int.MAX_VALUE,
            minLines = field.minLines.coerceAtLeast(1),
            interactionSource = interactionSource,
            colors = colors,
            contentPadding = contentPadding
        )

        // The row is always composed, even when it stays empty because no counter is shown.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Character counter, shown only while editing a non-empty field
            if (field.doCounter && hasText && hasFocus) {
                // Shows the current length against maxLength; for example, "hello" with maxLength
                // 50 reads "5/50". It only displays the count and does not limit input. The
                // negative offset of textLineHeight(14, 1f) lifts it into the text field's bottom
                // padding.
                Text(
                    text = "${field.value.length}/${field.maxLength}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = 8.dp)
                        .offset(y = -textLineHeight(14, 1f)),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.fieldHint()
                )
            }
        }
    }
}

/**
 * Maps its styling onto FieldCard. textColor becomes the card's containerColor, padStart becomes
 * topPadding and padEnd becomes bottomSpacing. A non-null field.error both turns on showError and
 * supplies the message, and field.isVisible controls the card's visibility. The default
 * interaction source is remembered per call site, so focus state persists across recompositions.
 */
@Composable
fun renderFieldWithOptions(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.fieldInput(),
    textColor: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = cornerShape(DefaultCorner),
    enabled: Boolean = true,
    borderColor: Color = MaterialTheme.colorScheme.surface,
    elevation: Dp = 1.dp,
    borderWidth: Dp = 0.dp,
    padStart: Dp = 0.dp,
    padEnd: Dp = DefaultScale,
    field: FieldTextModel,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isLastField: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: (@Composable () -> Unit)? = null
) {
    FieldCard(
        modifier,
        containerColor = textColor,
        shape = shape,
        showError = field.error != null,
        borderColor = borderColor,
        borderWidth = borderWidth,
        topPadding = padStart,
        bottomSpacing = padEnd,
        text = field.error,
        isEnabled = enabled,
        visible = field.isVisible,
        elevation = elevation
    ) {
        // let returns Unit, which is non-null, so the elvis branch runs only when content is null.
        // With content, the field is stacked above the content, which is wrapped in
        // contentPadding. Without it, the field is drawn alone.
        content?.let {
            Column {
                renderField(
                    Modifier,
                    style,
                    field,
                    interactionSource,
                    visualTransformation,
                    isLastField,
                    keyboardOptions,
                    keyboardActions
                )
                Column(modifier = Modifier.padding(contentPadding)) {
                    it()
                }
            }
        } ?: renderField(
            Modifier,
            style,
            field,
            interactionSource,
            visualTransformation,
            isLastField,
            keyboardOptions,
            keyboardActions
        )
    }
}

/**
 * Forwards everything to renderFieldWithOptions, leaving style at its default input typography and
 * fixing contentPadding to 8.dp horizontally.
 */
@Composable
fun renderFieldWithPhoto(
    modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = cornerShape(DefaultCorner),
    enabled: Boolean = true,
    borderColor: Color = MaterialTheme.colorScheme.surface,
    elevation: Dp = 1.dp,
    borderWidth: Dp = 0.dp,
    padStart: Dp = 0.dp,
    padEnd: Dp = DefaultScale,
    fieldText: FieldTextModel,
    fieldPhoto: FieldPhotoModel,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onFocusChange: ((Boolean) -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isLastField: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    renderFieldWithOptions(
        modifier = modifier,
        textColor = textColor,
        shape = shape,
        enabled = enabled,
        borderColor = borderColor,
        elevation = elevation,
        borderWidth = borderWidth,
        padStart = padStart,
        padEnd = padEnd,
        field = fieldText,
        interactionSource = interactionSource,
        visualTransformation = visualTransformation,
        isLastField = isLastField,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        // The photo container is placed below the text field, inside the same card.
        FieldComponents.FieldPhotoContainer(field = fieldPhoto)
    }
}
