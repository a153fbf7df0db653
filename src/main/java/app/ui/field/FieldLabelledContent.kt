/*
 * Lays out a chip option group: an optional header (label, info button, "optional" marker, hint)
 * above a wrapping row of the option's items built by FlowFieldsContent. The whole header,
 * including the hint and the 12dp gap under it, sits inside the label check. An option without a
 * label therefore shows no hint even when one is set. The padding and spacing parameters are
 * passed to FlowRow as its horizontal and vertical arrangements.
 */
package app.ui.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import app.field.FieldChipOptionModel
import app.theme.defaultStyle
import gov.dorlelor.doitt.ThreeOneOne.R
import screens.forms.snippets.IconButton
import screens.forms.snippets.IconButtonSize

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FieldLabelledContent(
    modifier: Modifier,
    option: FieldChipOptionModel,
    padding: Arrangement.Horizontal,
    spacing: Arrangement.Vertical,
    labelStyle: TextStyle,
) {
    Column(modifier = modifier) {
        val name=option.label
        // The header block is drawn only when label is non-null; otherwise the chips start at the
        // top of the column.
        name?.let {
            Row(
                modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text =name ,
                    modifier = Modifier
                        .padding(end = 8.dp),
                    style = labelStyle
                )
                // The info button appears only when onInfoClick is set, and it follows the
                // option's enabled state.
                option.onInfoClick?.let { IconButton(IconButtonSize.Small, option.isEnabled, it) }
                if(!option.isRequired)
                {
                    // This weighted spacer takes the remaining row width, pushing the "optional"
                    // text to the row's end; required options skip both.
                    Spacer(modifier = Modifier.fillMaxWidth().weight(1f, true))
                    Text(
                        text = stringResource(R.string.optionalQuestion),
                        modifier = Modifier
                            .padding(end = 8.dp),
                        style = MaterialTheme.typography.defaultStyle()
                    )
                }
            }
            // The hint is nested in the label branch, so it shows only for labelled options.
            option.hint?.let {
                Text(text = it,
                    modifier = Modifier.padding(
                        start = 6.dp,
                        end = 6.dp,
                        top = 4.dp
                    ),
                    style = MaterialTheme.typography.defaultStyle()
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
        }
        // maxItemsInRow caps how many chips share a row before FlowRow wraps to the next one.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = padding,
            verticalArrangement = spacing,
            maxItemsInEachRow = option.maxItemsInRow
        ) {
            FlowFieldsContent(option)
        }
        // This 8dp bottom gap is added whether or not a header was drawn.
        Spacer(modifier = Modifier.size(8.dp))
    }
}
