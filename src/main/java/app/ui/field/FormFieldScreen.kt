/*
 * Builds an expandable form-field card for a bottom sheet. FieldCard passes the field's styling,
 * error and visibility flags to another FieldCard overload and places FieldCardContent inside it.
 * FieldCardContent draws a LabeledContent row that switches the field open or closed, and shows
 * the field's option content below it while the field is expanded. After layout, LabeledContent
 * checks whether its row lies between the sheet's min and max heights and, if not, starts a scroll
 * by the overshoot. ActionText is a separate tappable rounded row of text.
 */
package app.ui.field

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.field.FieldOptionModel
import app.icons5.ClearIcon
import app.textfield.BottomSheetScreenState
import app.theme.AppShapes
import app.theme.bodyLargeStyle
import app.theme.secondaryText
import ui.scaledSp
import kotlinx.coroutines.launch

/**
 * Reads all of its state from field, so opening, closing and clearing go through the model's
 * callbacks and reach this card again as new field values.
 */
@Composable
fun FieldCardContent(
    modifier: Modifier = Modifier,
    screenState: BottomSheetScreenState,
    field: FieldOptionModel
) {
    // Runs when the card opens or closes, not on every recomposition, so a focused input elsewhere
    // keeps its focus while the card only recomposes.
    val focusManager = LocalFocusManager.current
    LaunchedEffect(field.isExpended) { focusManager.clearFocus() }

    Column(
        modifier = modifier
    ) {

        // The clear action sends an empty string to the field's onValueChange, which is how an
        // optional field is reset from its trailing button.
        LabeledContent(
            field.value,
            field.hint,
            field.label,
            field.isExpended,
            field.isRequired,
            screenState,
            onClick = field.onToggle as () -> Unit,
            onValueChange = { field.onValueChange("") }
        )

        // The option content is composed only while isExpended is true and grows in from the top
        // over 500 ms with FastOutSlowIn easing.
        androidx.compose.animation.AnimatedVisibility(
            visible = field.isExpended,
            enter = expandVertically(
                animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
            ),
            label = "Show"
        ) {
            with(FieldOptionContent(field)) { invoke() }
        }
    }
}

/**
 * Trailing slot: a required field always shows the rotating icon, an optional field with a value
 * shows a clear button, and an optional empty field shows nothing.
 */
@Composable
fun LabeledContent(
    value: String?,
    hint: String,
    label: String,
    isExpanded: Boolean,
    isRequired: Boolean = true,
    screenState: BottomSheetScreenState,
    leadingContent: (@Composable () -> Unit)? = null,
    icon: ImageVector = Icons.Filled.KeyboardArrowDown,
    contentPadding: PaddingValues = PaddingValues(20.dp),
    onClick: () -> Unit,
    onValueChange: () -> Unit = {},
) {
    // Turns the trailing icon from 0° to 180° over 500 ms when isExpanded flips; the clear icon
    // gets the same rotation.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec = tween(durationMillis = 500),
        label = label
    )

    // Keyed on emptiness so the derived state is rebuilt only when the value switches between
    // empty and non-empty; null and "" both count as empty.
    val hasValue by remember(!value.isNullOrEmpty()) {
        derivedStateOf { !value.isNullOrEmpty() }
    }

    // Consumed by the next layout pass to bring the field into the visible area
    var shouldScroll by remember(isExpanded) { mutableStateOf(!isExpanded) }

    val density = LocalDensity.current
    // Layout coordinates are in pixels, so the 16 dp margin is converted once here and added to
    // every scroll delta.
    val scrollPadding = remember { with(density) { 16.dp.toPx() } }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // The label moves up and shrinks once a value is shown
    val transition = updateTransition(hasValue, label = "Animate Label")
    // Both animations follow the same 300 ms transition on hasValue, so colour, offset and size
    // change together.
    val labelColor by transition.animateColor(transitionSpec = { tween(durationMillis = 300) }) { filled ->
        if (filled) MaterialTheme.colorScheme.secondaryText else MaterialTheme.colorScheme.onSurfaceVariant
    }
    val labelProgress by transition.animateFloat(transitionSpec = { tween(durationMillis = 300) }) { filled ->
        if (filled) 1f else 0f
    }

    // The whole row, padding included, is the tap target, because clickable comes before padding
    // in the chain.
    Row(
        modifier = Modifier
            .heightIn(min = 60.dp)
            .clickable {
                // Focus is cleared with force first, so an open keyboard closes before the toggle
                // changes the layout.
                focusManager.clearFocus(true)
                onClick()
            }
            .onGloballyPositioned { coordinates ->
                if (shouldScroll) {
                    // Cleared before measuring so later layout passes do nothing until isExpanded
                    // changes again.
                    shouldScroll = false
                    val top = screenState.sheetMinHeight
                    val bottom = screenState.sheetMaxHeight
                    // The field's edges are in root pixels, so sheetMinHeight and sheetMaxHeight
                    // must be root-pixel y positions for the comparison to hold.
                    val fieldTop = coordinates.localToRoot(Offset.Zero).y
                    val fieldBottom = coordinates.size.height + fieldTop
                    if (fieldTop < top || fieldBottom > bottom) {
                        // A negative delta moves content down and a positive one moves it up. With
                        // 32 px padding, top edge 100 against min 150 gives 100 − 150 − 32 = −82;
                        // bottom edge 900 against max 850 gives 900 − 850 + 32 = 82.
                        val delta = if (fieldTop < top) {
                            fieldTop - top - scrollPadding
                        } else {
                            fieldBottom - bottom + scrollPadding
                        }
                        // Runs in the composition's coroutine scope, so the scroll is cancelled if
                        // this row leaves composition.
                        scope.launch(block = TimePickerScrollEffect(screenState, delta))
                    }
                }
            }
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Optional fields get a two-space "(optional)" suffix in the secondary colour after the
        // hint.
        val hintText = buildAnnotatedString {
            append(hint)
            if (!isRequired) {
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.secondaryText)) {
                    append("  (optional)")
                }
            }
        }
        // Shown instead of the hint once a value exists.
        val labelText = buildAnnotatedString {
            append(label)
        }

        // Takes the remaining width so the trailing icon stays at the row's end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Field label
            Text(
                text = if (!hasValue) hintText else labelText,
                modifier = Modifier.offset(y = labelProgress * -8.dp),
                color = labelColor,
                fontSize = scaledSp(18.sp.value - labelProgress * 4.sp.value, 1.5f),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLargeStyle()
            )

            // The value row fades in and scales up, and fades out and shrinks, in step with the
            // label's 300 ms transition.
            androidx.compose.animation.AnimatedVisibility(
                visible = hasValue,
                enter = fadeIn(animationSpec = tween(durationMillis = 300)) + scaleIn(),
                exit = fadeOut(animationSpec = tween(durationMillis = 300)) + shrinkVertically(),
                label = "Show"
            ) {
                // leadingContent, if given, sits before the value text on the same line.
                Row {
                    leadingContent?.invoke()
                    Text(
                        text = value ?: "",
                        style = MaterialTheme.typography.bodyLargeStyle()
                    )
                }
            }
        }

        // isRequired chooses the icon, not isExpanded, so optional fields never show the arrow.
        if (isRequired) {
            Icon(
                icon,
                "arrow-down",
                Modifier.rotate(rotation),
                MaterialTheme.colorScheme.secondaryText
            )
        } else if (!value.isNullOrEmpty()) {
            // Shifted 12 dp toward the end so the button's touch area stays lined up with the
            // row's content padding.
            IconButton(
                onClick = onValueChange,
                modifier = Modifier.offset(x = 12.dp)
            ) {
                Icon(
                    ClearIcon.getIcon(),
                    stringResource(2131820674),
                    Modifier.rotate(rotation),
                    MaterialTheme.colorScheme.secondaryText
                )
            }
        }
    }
}

/**
 * Keeps the styling parameters of the other overload, but takes the error, enabled and visible
 * state from field instead of from the caller.
 */
@Composable
fun FieldCard(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = AppShapes.cardShape,
    enabled: Boolean = true,
    borderColor: Color = MaterialTheme.colorScheme.surface,
    elevation: Dp = 1.dp,
    borderWidth: Dp = 0.dp,
    padStart: Dp = 0.dp,
    padEnd: Dp = DefaultElevation,
    screenState: BottomSheetScreenState,
    field: FieldOptionModel,
) {
    // Forwards everything positionally up to the error, then names the field flags; the content
    // lambda is the card's body.
    FieldCard(
        modifier,
        color,
        shape,
        enabled,
        borderColor,
        elevation,
        borderWidth,
        padStart,
        field.error,
        isEnabled = field.isEnabled, visible = field.isVisible,
        elevation = padEnd
    ) {
        FieldCardContent(
            screenState = screenState,
            field = field
        )
    }
}

@Composable
fun ActionText(
    text: String,
    onAction: () -> Unit,
) {
    // Modifier order matters: the outer 16 dp padding sits outside the clipped background and is
    // not clickable, clipping before clickable keeps the ripple inside the card shape, and the
    // inner 16 dp padding is inside the painted area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clip(AppShapes.cardShape)
            .background(MaterialTheme.colorScheme.background, AppShapes.cardShape)
            .clickable { onAction() }
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only text is laid out; the whole row handles the tap.
        Text(
            text,
            style = MaterialTheme.typography.bodyLargeStyle()
        )
    }
}
