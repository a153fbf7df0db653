/*
 * Draws toggle fields. fieldCheckBox lays out a row holding the field's title and, when the model
 * asks for it, a Material3 Switch with themed colors. fieldCheckBoxRender and fieldToggle put that
 * row inside FieldCard, a bordered Surface whose click runs the same onValueChange as the switch.
 * fieldToggle also animates the card color between color and checkedColor from field.value, and
 * stops the card taking clicks while the field is checked. All state comes from FieldToggleModel:
 * these functions read value, isEnabled, hint and error, and call onValueChange with no argument,
 * so setting the new value is left to the model.
 */
package app.ui.field

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.FieldTitleText
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import app.field.FieldToggleModel
import app.theme.defaultStyle
import app.theme.extraSmallCornerSize
import app.theme.shapes
import theme.switchCheckedColor
import theme.switchDisabledCheckedIconColor
import theme.switchDisabledCheckedThumbColor
import theme.switchDisabledCheckedTrackColor
import theme.switchDisabledUncheckedColor
import theme.switchUncheckedColor
import theme.switchUncheckedTrackColor

/**
 * The 60 dp minimum height is applied before the caller's modifier, so the caller's padding and
 * width sit inside that constraint. The default modifier fills the width and pads 16 dp across and
 * 8 dp down. alignment is accepted but not read in this body.
 */
@Composable
fun fieldCheckBox(
    modifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    checkedIcon: ImageVector?,
    uncheckedIcon: ImageVector?,
    textStyle: TextStyle = MaterialTheme.typography.defaultStyle(),
    alignment: Alignment.Horizontal,
    field: FieldToggleModel
) {
    // Read during composition so the switch callback, which runs later outside composition, can
    // still clear focus.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier.heightIn(min = 60.dp).then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the title take whatever width the switch leaves, and the 16 dp end
        // padding keeps the two apart. Whether an error exists and the error text itself are
        // passed as separate arguments.
        FieldTitleText(
            field.label,
            Modifier.fillMaxWidth().weight(1f).padding(end = 16.dp),
            field.hint,
            field.error != null,
            false,
            textStyle,
            field.onInfoClick,
            field.error
        )
        // With showSwitch false the row shows only the title, and a change can then come only from
        // an enclosing card's click.
        if (field.showSwitch) {
            val checked = field.value
            // The checked track, border and icon share one color. A disabled unchecked switch gets
            // a transparent track, so only its thumb and border show.
            val colors = SwitchDefaults.colors(
                checkedTrackColor = MaterialTheme.colorScheme.switchCheckedColor,
                checkedBorderColor = MaterialTheme.colorScheme.switchCheckedColor,
                checkedIconColor = MaterialTheme.colorScheme.switchCheckedColor,
                uncheckedTrackColor = MaterialTheme.colorScheme.switchUncheckedTrackColor,
                uncheckedBorderColor = MaterialTheme.colorScheme.switchUncheckedColor,
                uncheckedThumbColor = MaterialTheme.colorScheme.switchUncheckedColor,
                disabledUncheckedThumbColor = MaterialTheme.colorScheme.switchDisabledUncheckedColor,
                disabledUncheckedBorderColor = MaterialTheme.colorScheme.switchDisabledUncheckedColor,
                disabledUncheckedIconColor = MaterialTheme.colorScheme.switchDisabledUncheckedColor,
                disabledUncheckedTrackColor = Color.Transparent,
                disabledCheckedThumbColor = MaterialTheme.colorScheme.switchDisabledCheckedThumbColor,
                disabledCheckedTrackColor = MaterialTheme.colorScheme.switchDisabledCheckedTrackColor,
                disabledCheckedIconColor = MaterialTheme.colorScheme.switchDisabledCheckedIconColor
            )
            // The thumb shows the icon matching the current state; an unchecked switch without icon has no thumb content.
            val thumbContent: (@Composable () -> Unit)? = if (field.value) {
                {
                    // When checked, a lambda is always returned, even if checkedIcon is null; it
                    // then draws nothing. Only the unchecked state with no icon yields null. For
                    // example, value = true with checkedIcon = null gives an empty lambda, while
                    // value = false with uncheckedIcon = null gives null.
                    if (checkedIcon != null) {
                        Icon(checkedIcon, null, Modifier.size(SwitchDefaults.IconSize))
                    }
                }
            } else if (uncheckedIcon == null) {
                null
            } else {
                {
                    Icon(uncheckedIcon, null, Modifier.size(SwitchDefaults.IconSize))
                }
            }
            // The Boolean the switch reports is ignored. Focus is cleared without force, and then
            // the model's onValueChange decides the new value.
            Switch(
                checked = checked,
                onCheckedChange = {
                    focusManager.clearFocus(false)
                    field.onValueChange()
                },
                thumbContent = thumbContent,
                enabled = field.isEnabled,
                colors = colors
            )
        }
    }
}

/**
 * Wraps fieldCheckBox in a card. Because the card's selected flag is false, the card stays
 * clickable whenever the field is enabled and clickable is true. A tap on the card and a tap on
 * the switch both call field.onValueChange.
 */
@Composable
fun fieldCheckBoxRender(
    modifier: Modifier = Modifier,
    foregroundColor: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = shapes.extraSmallCornerSize,
    clickable: Boolean = true,
    borderColor: Color = MaterialTheme.colorScheme.surface,
    borderWidth: Dp = 1.dp,
    horizontalInset: Dp = 0.dp,
    verticalInset: Dp = 0.dp,
    elevation: Dp = FieldCardElevation,
    checkedIcon: ImageVector? = null,
    uncheckedIcon: ImageVector? = null,
    textStyle: TextStyle = MaterialTheme.typography.defaultStyle(),
    alignment: Alignment.Horizontal = Alignment.Start,
    field: FieldToggleModel
) {
    // Arguments are positional and must follow FieldCard's parameter order. Here foregroundColor
    // fills the card color slot and false fills selected.
    FieldCard(
        modifier,
        foregroundColor,
        shape,
        clickable,
        borderColor,
        borderWidth,
        horizontalInset,
        verticalInset,
        field.onValueChange,
        false,
        field.isEnabled,
        elevation
    ) {
        fieldCheckBox(
            checkedIcon = checkedIcon,
            uncheckedIcon = uncheckedIcon,
            textStyle = textStyle,
            alignment = alignment,
            field = field
        )
    }
}

/**
 * A toggle card that shows content while checked. Its look follows field.value: the card color
 * animates, and the card stops accepting clicks once the field is on.
 */
@Composable
fun fieldToggle(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = shapes.extraSmallCornerSize,
    clickable: Boolean = true,
    borderColor: Color = MaterialTheme.colorScheme.surface,
    borderWidth: Dp = 1.dp,
    horizontalInset: Dp = 0.dp,
    verticalInset: Dp = 0.dp,
    elevation: Dp = FieldCardElevation,
    checkedIcon: ImageVector? = null,
    uncheckedIcon: ImageVector? = null,
    textStyle: TextStyle = MaterialTheme.typography.defaultStyle(),
    alignment: Alignment.Horizontal = Alignment.Start,
    checkedColor: Color = MaterialTheme.colorScheme.surface,
    field: FieldToggleModel,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable () -> Unit
) {
    // The transition is keyed on field.value, so each flip of the model value starts a color
    // animation from the current color to the new target.
    val transition = updateTransition(field.value, label = "updateTransition")
    // The card color follows the checked state.
    val containerColor by transition.animateColor(transitionSpec = { tween() }) { checked ->
        if (checked) checkedColor else color
    }
    // Passing clickable && !field.value means a checked card ignores taps. For example, with
    // clickable = true and value = true, FieldCard gets enabled = isEnabled && false && true =
    // false, so the field can then be turned off only through the switch.
    FieldCard(
        modifier,
        containerColor,
        shape,
        clickable && !field.value,
        borderColor,
        borderWidth,
        horizontalInset,
        verticalInset,
        field.onValueChange,
        false,
        field.isEnabled,
        elevation
    ) {
        // contentPadding wraps both the row and the revealed content, so one value pads everything
        // inside the card.
        // The toggle row, then the content while checked (composed only then, so state it
        // remembers is lost each time the field is turned off).
        AnimatedVisibilitySwitchContent(contentPadding, checkedIcon, uncheckedIcon, textStyle, alignment, field, content)()
    }
}

/** The card the toggle rows sit in: a surface with a border that takes clicks while [clickable]. */
@Composable
private fun FieldCard(
    modifier: Modifier, color: Color, shape: Shape, clickable: Boolean, borderColor: Color, borderWidth: Dp,
    horizontalInset: Dp, verticalInset: Dp, onClick: () -> Unit, selected: Boolean, enabled: Boolean, elevation: Dp,
    content: @Composable () -> Unit
) = Surface(
    onClick = onClick,
    modifier = modifier.padding(horizontal = horizontalInset, vertical = verticalInset),
    enabled = enabled && clickable && !selected,
    shape = shape,
    color = color,
    border = BorderStroke(borderWidth, borderColor),
    shadowElevation = elevation,
    content = content
)

/**
 * Default shadow elevation for every card in this file: no shadow unless a caller passes one.
 */
private val FieldCardElevation = 0.dp
