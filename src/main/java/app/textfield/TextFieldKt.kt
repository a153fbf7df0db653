/*
 * Compose building blocks for text entry and styled text: a filled input with a length cap and a
 * fading error line, a lower-level field that takes the caller's colors and shape, a padded text
 * panel, an icon-and-label row, a text with a tappable info badge that opens a dialog, and a run
 * of text with clickable link spans. The input composables are controlled: each shows the value
 * passed in and reports edits through onValueChange, so nothing changes on screen until the caller
 * feeds a new value back. The two clickable-text composables build an AnnotatedString, hand it to
 * ClickableText, and map a tapped character offset back to string annotations to decide what to
 * call.
 */
package app.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.AnnotatedLink
import app.theme.bodyText
import app.theme.containerShape
import app.theme.errorText
import app.theme.hint
import app.theme.inputText
import app.theme.link
import ui.scaledSp
import app.theme.titleText

/**
 * Emits the field and its error line as two siblings with no wrapping container, so the caller's
 * layout decides how they stack, and both take their spacing from contentPadding.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle = MaterialTheme.typography.inputText(),
    textColor: Color = MaterialTheme.colors.onSurface,
    placeholderColor: Color = MaterialTheme.colors.hint,
    backgroundColor: Color,
    isError: Boolean,
    errorMessage: String?,
    errorTextStyle: TextStyle = MaterialTheme.typography.errorText(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    maxLength: Int,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    cursorBrush: Brush = SolidColor(textColor),
    contentPadding: PaddingValues,
) {
    // The error line appears only when isError is set and the message has at least one
    // non-whitespace character; isError with a null or blank message still recolors an empty value
    // but adds no text.
    val showError = isError && errorMessage != null && !errorMessage.isBlank()
    // An empty value in error state is drawn in the error color.
    val highlightEmpty = isError && value.isEmpty()
    // Text, cursor, label and placeholder switch to the theme error color together, so an empty
    // field in error reads red before anything is typed.
    val contentColor = if (highlightEmpty) MaterialTheme.colors.error else textColor
    val hintColor = if (highlightEmpty) MaterialTheme.colors.error else placeholderColor
    // All four indicator colors are transparent, so the decoration box draws no underline in any
    // state.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = contentColor,
        backgroundColor = backgroundColor,
        cursorColor = contentColor,
        errorCursorColor = contentColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLabelColor = hintColor,
        unfocusedLabelColor = hintColor,
        placeholderColor = hintColor,
    )
    // Merging puts contentColor over any color already set in textStyle, so the style's own color
    // is replaced here.
    val mergedTextStyle = textStyle.merge(TextStyle(color = contentColor))
    // The bottom padding moves below the error message while it is shown.
    val fieldModifier = modifier
        .semantics(mergeDescendants = true) {}
        .padding(
            start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
            top = contentPadding.calculateTopPadding(),
            end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
        )
        .then(if (showError) Modifier else Modifier.padding(bottom = contentPadding.calculateBottomPadding()))
        .background(backgroundColor, RectangleShape)
    // Edits that would exceed maxLength are dropped whole rather than truncated: with maxLength 10
    // and a 9-character value, pasting 3 characters calls nothing and the field keeps showing the
    // old value. Keyed on both inputs so a new limit or callback replaces the filter.
    val limitedOnValueChange = remember(maxLength, onValueChange) {
        { newValue: String ->
            if (newValue.length <= maxLength) {
                onValueChange(newValue)
            }
        }
    }
    // The same interactionSource goes to the text field and to the decoration box, which is how
    // the box learns about focus to move and recolor the label.
    BasicTextField(
        value = value,
        onValueChange = limitedOnValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                label = { Text(text = label) },
            )
        },
    )
    AnimatedVisibility(
        visible = showError,
        enter = fadeIn(tween(200)),
        exit = fadeOut(tween(200)),
    ) {
        // orEmpty covers the fade-out, since AnimatedVisibility keeps this content on screen while
        // exiting, when errorMessage may already be null. The bottom padding here is what the
        // field gave up while the error shows.
        Text(
            text = errorMessage.orEmpty(),
            modifier = Modifier.padding(bottom = contentPadding.calculateBottomPadding()),
            style = errorTextStyle,
        )
    }
}

/**
 * Unlike TextField above, applies no length limit and no error recoloring: colors, shape and
 * padding all come from the caller, the body fills its background with that shape, and the filled
 * TextFieldDecorationBox draws the label and icons.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int,
    interactionSource: MutableInteractionSource,
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
) {
    // A color set in textStyle is kept; only an unspecified color falls back to colors.textColor
    // for the current enabled state.
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    // Descendant semantics are merged only when a label exists, so label and text are read as one
    // node; without a label the modifier is used as given. The cursor color follows isError.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = (if (label != null) modifier.semantics(mergeDescendants = true) {} else modifier)
            .background(colors.backgroundColor(enabled).value, shape),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = contentPadding,
            )
        },
    )
}

/**
 * Draws a full-width panel: padding is the outer margin, then the shaped background, then
 * contentPadding inside it, and the caller's modifier comes last, so it acts on the inner text
 * area rather than on the panel. With padding 16.dp and the default contentPadding, the text
 * starts 46.dp from the slot's left edge and 66.dp from its top.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyText(),
    backgroundColor: Color = MaterialTheme.colors.surface,
    shape: Shape = MaterialTheme.shapes.containerShape,
    padding: PaddingValues,
    contentPadding: PaddingValues = PaddingValues(horizontal = 30.dp, vertical = 50.dp),
) {
    // Resolves to Material Text, not to this function: this overload has no style parameter and
    // requires padding, so the call cannot recurse.
    Text(
        text = text,
        modifier = Modifier
            .padding(padding)
            .fillMaxWidth()
            .background(backgroundColor, shape)
            .padding(contentPadding)
            .then(modifier),
        style = textStyle,
    )
}

/**
 * Lays out the icon, a gap of the Material button icon spacing, then the text in one row, centered
 * on both axes by default. The default textStyle overrides the title style's color, size, weight
 * and alignment.
 */
@Composable
fun TextWithIcon(
    text: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = MaterialTheme.colors.onSurface,
    textStyle: TextStyle = MaterialTheme.typography.titleText().copy(
        color = MaterialTheme.colors.onSurface,
        fontSize = scaledSp(20, 1.3f),
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    ),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        Icon(painter = icon, contentDescription = contentDescription, tint = tint)
        Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        // As above, this call resolves to Material Text because of the style argument.
        Text(text = text, style = textStyle)
    }
}

/**
 * Shows text followed by a small circled i; tapping that mark opens InfoDialog and calls
 * onInfoClick, while taps elsewhere do nothing. The circle cannot be placed until text layout
 * reports where the mark landed, so the layout callback writes a draw lambda into state and the
 * draw pass reads it.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun TextFieldSuggestion(
    text: String,
    modifier: Modifier,
    message: String,
    title: String,
    iconRes: Int,
    imageRes: Int,
    confirmText: String = stringResource(2131820690),
    textStyle: TextStyle = MaterialTheme.typography.bodyText(),
    infoFontSize: TextUnit = 12.sp,
    badgeColor: Color,
    overflow: TextOverflow = TextOverflow.Clip,
    onInfoClick: () -> Unit,
    onConfirm: () -> Unit = {},
) {
    // Controls whether the dialog is composed; it is handed to InfoDialog as the state object
    // itself rather than as a plain value.
    val showDialog = remember { mutableStateOf(false) }
    val annotatedText = buildAnnotatedString {
        append(text)
        // The annotation covers all four characters of the appended span, so a tap on either
        // leading space or the trailing space also counts as a tap on the badge.
        withAnnotation(tag = "info", annotation = "info") {
            withStyle(
                SpanStyle(
                    color = Color.White,
                    fontSize = infoFontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Serif,
                )
            ) {
                append("  i ")
            }
        }
    }
    // Replaced once the text is laid out and the position of the info badge is known.
    val drawInfoBadge = remember { mutableStateOf<DrawScope.() -> Unit>({}) }
    val linkColor = MaterialTheme.colors.link
    // Remembered once and reading the state only at draw time, so drawBehind keeps one stable
    // lambda while the badge drawing behind it changes; because the state is read during draw, a
    // new value from layout triggers a redraw.
    val drawBadge: DrawScope.() -> Unit = remember { { drawInfoBadge.value(this) } }
    val onTextLayout = remember(annotatedText, linkColor, badgeColor) {
        { layoutResult: TextLayoutResult ->
            annotatedText.getStringAnnotations("info", 0, annotatedText.length).firstOrNull()?.let { annotation ->
                val bounds = layoutResult.getBoundingBox(annotation.start + 2)
                // A filled circle in badgeColor with a link-colored outline; drawBehind places
                // both under the white i.
                drawInfoBadge.value = {
                    drawCircle(color = badgeColor, radius = bounds.height / 2, center = bounds.center)
                    drawCircle(color = linkColor, radius = bounds.height / 2, center = bounds.center, style = Stroke())
                }
            }
            Unit
        }
    }
    // A zero-width range at the tapped offset matches only annotations that contain it, so only
    // the badge characters open the dialog. The state is set before onInfoClick runs.
    val onTextClick = remember(annotatedText, onInfoClick) {
        { offset: Int ->
            if (annotatedText.getStringAnnotations("info", offset, offset).isNotEmpty()) {
                showDialog.value = true
                onInfoClick()
            }
        }
    }
    ClickableText(
        text = annotatedText,
        modifier = modifier.then(Modifier.drawBehind(drawBadge)),
        style = textStyle,
        overflow = overflow,
        onTextLayout = onTextLayout,
        onClick = onTextClick,
    )
    if (showDialog.value) {
        InfoDialog(showDialog, title, message, iconRes, imageRes, confirmText, onConfirm, false, false)
    }
}

/**
 * Joins the items into one centered text block, coloring the link items and making them tappable;
 * a tap reports the link's tag and annotation string to onClick.
 */
@Composable
fun Suggestions(
    list: List<AnnotatedLink>,
    textStyle: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = scaledSp(16, 2.0f),
        lineHeight = scaledSp(24, 2.0f),
        color = MaterialTheme.colors.onSurface,
        textAlign = TextAlign.Center,
    ),
    onClick: (String, String) -> Unit,
) {
    val annotatedText = buildAnnotatedString {
        for (item in list) {
            // For a link item the link's second value is what gets shown and item.text is not
            // appended; the annotation range is taken from item.start and item.end as given, not
            // from where that text lands, so those offsets must already index into the built
            // string.
            item.link?.let { link ->
                withStyle(SpanStyle(color = MaterialTheme.colors.link)) {
                    append(link.second)
                    addStringAnnotation(tag = link.first, annotation = link.third, start = item.start, end = item.end)
                }
            } ?: append(item.text)
        }
    }
    val onTextClick = remember(annotatedText, onClick) {
        { offset: Int ->
            annotatedText.getStringAnnotations(offset, offset).firstOrNull()?.let { onClick(it.tag, it.item) }
            Unit
        }
    }
    ClickableText(
        text = annotatedText,
        style = textStyle,
        onClick = onTextClick,
    )
}
