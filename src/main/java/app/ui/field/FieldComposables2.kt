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
import labels.FieldTitle
import app.field.FieldToggleModel
import theme.defaultStyle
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
 * Row showing a field title and, when enabled by the model, a switch. The title takes all width
 * the switch leaves free.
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
    // Read here because the switch callback runs outside composition and cannot read composition
    // locals.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier.heightIn(min = 60.dp).then(modifier),
        horizontalArrangement = Arrangement.a,
        verticalAlignment = Alignment.j
    ) {
        // The title is shown emphasized when the field is checked or highlighted, so a highlighted
        // field stands out even while unchecked.
        FieldTitle(
            field.title,
            Modifier.fillMaxWidth().weight(1f).padding(end = 16.dp),
            field.subtitle,
            field.checked || field.highlighted,
            field.enabled,
            textStyle,
            alignment,
            field.supportingText
        )
        if (field.showSwitch) {
            val checked = field.checked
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
                disabledUncheckedTrackColor = Color.g,
                disabledCheckedThumbColor = MaterialTheme.colorScheme.switchDisabledCheckedThumbColor,
                disabledCheckedTrackColor = MaterialTheme.colorScheme.switchDisabledCheckedTrackColor,
                disabledCheckedIconColor = MaterialTheme.colorScheme.switchDisabledCheckedIconColor
            )
            // The thumb shows the icon matching the current state; an unchecked switch without icon has no thumb content.
            val thumbContent: (@Composable () -> Unit)? = if (field.checked) {
                {
                    // A checked switch always gets a thumb slot, even when no checked icon is
                    // given; the slot is then empty.
                    if (checkedIcon != null) {
                        Icon(checkedIcon, null, Modifier.size(SwitchDefaults.IconSize))
                    }
                }
            } else if (uncheckedIcon == null) {
                // Returning null rather than an empty lambda lets the switch draw its default
                // unchecked thumb.
                null
            } else {
                {
                    Icon(uncheckedIcon, null, Modifier.size(SwitchDefaults.IconSize))
                }
            }
            // Tapping the switch first clears focus, so an open text input loses focus before the
            // model reacts to the toggle.
            Switch(
                checked = checked,
                onCheckedChange = {
                    focusManager.clearFocus(false)
                    field.onToggle()
                },
                thumbContent = thumbContent,
                enabled = field.enabled,
                colors = colors
            )
        }
    }
}

/**
 * Card holding a single toggle row; card clicks and card enablement come from the model, not from
 * the switch.
 */
@Composable
fun fieldCheckBoxRender(
    modifier: Modifier = Modifier,
    foregroundColor: Color = MaterialTheme.colorScheme.g(),
    shape: Shape = shapes.extraSmallCornerSize(),
    clickable: Boolean = true,
    borderColor: Color = MaterialTheme.colorScheme.g(),
    borderWidth: Dp = 1.dp,
    horizontalInset: Dp = 0.dp,
    verticalInset: Dp = 0.dp,
    elevation: Dp = FieldCardElevation,
    checkedIcon: ImageVector? = null,
    uncheckedIcon: ImageVector? = null,
    textStyle: TextStyle = MaterialTheme.typography.defaultStyle(),
    alignment: Alignment.Horizontal = Alignment.m,
    field: FieldToggleModel
) {
    // Arguments are positional, so their order must match the FieldCard signature; the tenth
    // argument is fixed to false.
    FieldCard(
        modifier,
        foregroundColor,
        shape,
        clickable,
        borderColor,
        borderWidth,
        horizontalInset,
        verticalInset,
        field.onCardClick,
        false,
        field.cardEnabled,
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
 * Card whose background animates between two colors with the checked state and which reveals extra
 * content while checked.
 */
@Composable
fun fieldToggle(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.g(),
    shape: Shape = shapes.extraSmallCornerSize(),
    clickable: Boolean = true,
    borderColor: Color = MaterialTheme.colorScheme.g(),
    borderWidth: Dp = 1.dp,
    horizontalInset: Dp = 0.dp,
    verticalInset: Dp = 0.dp,
    elevation: Dp = FieldCardElevation,
    checkedIcon: ImageVector? = null,
    uncheckedIcon: ImageVector? = null,
    textStyle: TextStyle = MaterialTheme.typography.defaultStyle(),
    alignment: Alignment.Horizontal = Alignment.m,
    checkedColor: Color = MaterialTheme.colorScheme.g(),
    field: FieldToggleModel,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable () -> Unit
) {
    // The transition is keyed on field.checked, so color changes animate only when that flag
    // flips.
    val transition = updateTransition(field.checked, label = "updateTransition")
    // The card color follows the checked state.
    val containerColor by transition.animateColor(transitionSpec = { tween() }) { checked ->
        if (checked) checkedColor else color
    }
    // While checked the card cannot be clicked, so the card itself only turns the field on;
    // turning it off is left to the switch.
    FieldCard(
        modifier,
        containerColor,
        shape,
        clickable && !field.checked,
        borderColor,
        borderWidth,
        horizontalInset,
        verticalInset,
        field.onCardClick,
        false,
        field.cardEnabled,
        elevation
    ) {
        // contentPadding wraps both the row and the revealed content, so one value pads everything
        // inside the card.
        Column(Modifier.padding(contentPadding)) {
            fieldCheckBox(
                checkedIcon = checkedIcon,
                uncheckedIcon = uncheckedIcon,
                textStyle = textStyle,
                alignment = alignment,
                field = field
            )
            // Content is composed only while checked and leaves composition after it collapses, so
            // state it remembers is lost each time the field is turned off.
            AnimatedVisibility(visible = field.checked) {
                content()
            }
        }
    }
}
