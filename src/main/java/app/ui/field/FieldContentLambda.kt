/*
 * Builds a composable lambda that lays out a two-option field as a column: a label block, a row
 * holding the two options, and then the optional trailing content. The label block, with its hint
 * and a 12 dp gap, appears only when state.label is non-null, so a hint without a label is never
 * shown. Both options share the same onTap, and each is marked selected by comparing its own value
 * with state.value.
 */
package app.ui.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.field.FieldDualOptionModel
import app.theme.secondaryText
import screens.forms.snippets.IconButton
import screens.forms.snippets.IconButtonSize

/**
 * Body of [renderFieldContainer]: the label row with its info button and the marker shown for
 * fields that are not required, the hint, the two options and the trailing slot.
 */
internal fun fieldContent(
    modifier: Modifier,
    state: FieldDualOptionModel,
    arrangement: Arrangement.Horizontal,
    trailingContent: (@Composable () -> Unit)?,
    textStyle: TextStyle,
): @Composable () -> Unit = {
    Column(modifier = modifier) {
        val label = state.label
        if (label != null) {
            Row(
                modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = label,
                    modifier = Modifier.padding(end = 8.dp),
                    style = textStyle,
                )
                // The info button appears only when a callback is set, and it is enabled together
                // with the field.
                val onInfoClick = state.onInfoClick
                if (onInfoClick != null) {
                    IconButton(IconButtonSize.Small, state.isEnabled, onInfoClick)
                }
                if (!state.isRequired) {
                    // The weighted spacer takes the row's spare width, which pushes the marker
                    // text to the end of the row.
                    Spacer(modifier = Modifier.fillMaxWidth().weight(1.0f, true))
                    Text(
                        text = stringResource(2131820975),
                        modifier = Modifier.padding(end = 8.dp),
                        style = MaterialTheme.typography.secondaryText,
                    )
                }
            }
            val hint = state.hint
            if (hint != null) {
                Text(
                    text = hint,
                    modifier = Modifier.padding(start = 6.dp, top = 4.dp, end = 6.dp),
                    style = MaterialTheme.typography.secondaryText,
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
        }

        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // If valueLeft and valueRight are equal and match state.value, both options show as
            // selected; if state.value matches neither, neither option is selected.
            renderTrailingIconButton(
                state.valueLeft == state.value,
                state.textLeft,
                state.valueLeft,
                state.iconLeft,
                state.onTap,
            )
            Spacer(modifier = Modifier.size(16.dp))
            renderTrailingIconButton(
                state.valueRight == state.value,
                state.textRight,
                state.valueRight,
                state.iconRight,
                state.onTap,
            )
        }

        // Trailing content, when given, goes below the options row inside the same column.
        trailingContent?.invoke()
    }
}
