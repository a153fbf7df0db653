/*
 * Draws a FieldDualOptionModel and hands taps back to it. Visibility, label, both choices, the
 * chosen value and the error are read from the model each time it composes, and none of them is
 * kept as state here.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.field.FieldDualOptionModel

/**
 * Two-choice field (the lost-property form's cash/card payment type): the label, the two choices
 * side by side with the chosen one filled, and the error under them. A tap hands the choice's
 * value to the model's onTap.
 */
@Composable
internal fun DualOptionField(modifier: Modifier = Modifier, field: FieldDualOptionModel) {
    // A hidden field emits nothing, not even its label.
    if (!field.isVisible) return
    Column(modifier) {
        field.label?.let { Text(text = it, style = MaterialTheme.typography.subtitle1) }
        // Each button takes weight 1f, so the two share the row evenly with 8dp between them.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            DualOptionButton(field, field.textLeft, field.valueLeft, field.iconLeft)
            DualOptionButton(field, field.textRight, field.valueRight, field.iconRight)
        }
        field.error?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

/**
 * Draws one choice, filled when it is the chosen one and outlined otherwise. Both kinds call onTap
 * with this choice's value and are disabled together while the field is not enabled.
 */
@Composable
private fun RowScope.DualOptionButton(
    field: FieldDualOptionModel,
    text: String,
    value: String,
    icon: ImageVector?
) {
    // The icon, when given, sits 8dp before the label, and the same content goes in either kind of
    // button.
    val content: @Composable RowScope.() -> Unit = {
        icon?.let { Icon(it, contentDescription = null, modifier = Modifier.padding(end = 8.dp)) }
        Text(text)
    }
    val modifier = Modifier.weight(1f)
    // A value that matches neither choice, as before any tap, leaves both buttons outlined.
    if (field.value == value) {
        Button(onClick = { field.onTap(value) }, modifier = modifier, enabled = field.isEnabled, content = content)
    } else {
        OutlinedButton(onClick = { field.onTap(value) }, modifier = modifier, enabled = field.isEnabled, content = content)
    }
}
