/*
 * Lays out the inner area of a text field: a label or hint that moves between positions, an
 * optional top-end clear icon or caption chosen by focus state, and a column holding the editable
 * text below a spacer. Both State values are read during composition, so a running label
 * transition recomposes the slot with a new font size, spacer height and alignment.
 */
package app.ui.field

import ui.scaledSp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.field.FieldTextModel
import app.icons5.ClearIcon
import app.theme.captionStyle
import app.theme.labelColor
import app.theme.labelSmallStyle
import app.theme.secondaryColor
import kotlin.math.min

class FieldContentSlot(
    private val modifier: Modifier,
    private val focusState: FieldFocusState,
    private val fieldState: FieldTextModel,
    private val labelRaised: Boolean,
    private val labelTransition: State<Float>,
    private val contentAlignment: State<Alignment>,
    private val trailingSlot: (@Composable () -> Unit)?
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {

        // The caller's modifier is chained after the minimum height and padding, so it applies
        // inside that padding.
        Box(

            modifier = Modifier
                .heightIn(min = 30.dp)
                .padding(start = 16.dp, top = 11.dp, end = 10.dp, bottom = 14.dp)
                .then(modifier),
            contentAlignment = Alignment.CenterStart
        ) {
            // Label font shrinks from 18 to 14 as the label rises; font scaling is capped at 1.5
            val labelFontSize = scaledSp(18 - labelTransition.value * 4, 1.5f)

            when (focusState) {
                // Focused with text: tapping the clear icon at the top end empties the field by
                // sending an empty string through onValueChange.
                FieldFocusState.FocusedNotEmpty -> {
                    Icon(
                        imageVector = ClearIcon.getIcon(),
                        contentDescription = stringResource(2131820674),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .clickable { fieldState.onValueChange("") },
                        tint = MaterialTheme.colors.secondaryColor
                    )
                }
                // Empty and unfocused, or focused: a caption string resource appears at the top
                // end only when the field is visible but disabled. All other states draw nothing
                // extra.
                FieldFocusState.UnfocusedEmpty, FieldFocusState.Focused -> {
                    if (!fieldState.isEnabled && fieldState.isVisible) {
                        Text(
                            text = stringResource(2131820975),
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .align(Alignment.TopEnd),
                            style = MaterialTheme.typography.captionStyle()
                        )
                    }
                }
                else -> {
                }
            }

            // Shows the label when raised, otherwise the hint. Its size runs from 18 at transition
            // 0 to 14 at 1, so it is 16 at 0.5.
            Text(
                text = if (labelRaised) fieldState.label else fieldState.hint,
                modifier = Modifier.align(contentAlignment.value),
                color = MaterialTheme.colors.labelColor,
                fontSize = labelFontSize,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.labelSmallStyle()
            )
            // Box stacks this column over the label. IntrinsicSize.Min sizes the column to its
            // children's minimum intrinsic width.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .heightIn(min = 28.dp)
            ) {
                // Room above the text field for the label, scaled with the (capped) font scale
                val spacerHeight = (labelTransition.value * 6 + 16) * min(LocalDensity.current.fontScale, 1.5f)
                // At transition 0 and font scale 1 the spacer is 16 dp; at transition 1 and font
                // scale 2 it is 22 × 1.5 = 33 dp.
                Spacer(modifier = Modifier.height(spacerHeight.dp))
                innerTextField()
                // The trailing slot sits under the editable text, and nothing is drawn when it is
                // null.
                trailingSlot?.invoke()
            }
        }

    }
}
