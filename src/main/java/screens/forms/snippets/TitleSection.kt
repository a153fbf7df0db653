package screens.forms.snippets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.defaultStyle
import theme.disabledTextColor
import app.theme.getContentColor

/**
 * Renders a section title with optional subtitle text.
 *
 * The title is laid out in a flow row, followed by an action button when [onClick] is set.
 * The optional subtitle is shown below the title.
 *
 * Title coloring is based on [highlighted] parameter and [labelStyle]:
 * - If [highlighted] is true and [labelStyle] has a text color, use label color
 * - If [highlighted] is true but no color set, use content color from theme
 * - Otherwise (not highlighted), use a fixed color from the theme
 *
 * @param title Main section title text
 * @param modifier Compose modifier for layout customization
 * @param subtitle Optional subtitle text, null to hide
 * @param showSubtitle Whether to show subtitle (if subtitle is not null)
 * @param highlighted Whether the title should be highlighted; also passed to the action button
 * @param labelStyle Text style of the title
 * @param alignment Horizontal alignment of the title and subtitle
 * @param onClick Action of the trailing button, null to hide the button
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun titleSection(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String?,
    showSubtitle: Boolean = true,
    highlighted: Boolean,
    labelStyle: TextStyle,
    alignment: Alignment.Horizontal = Alignment.Start,
    onClick: (() -> Unit)?,
) {
    // Highlighted titles take the style's own color, or the theme content color if it has none;
    // plain titles are always drawn in the disabled text color.
    val titleAltColor =
        if (highlighted) {
            val labelTextColor = labelStyle.color
            // Color.Unspecified means the style carries no color, so fall back to the theme rather
            // than the default text color.
            if (labelTextColor == Color.Unspecified) {
                MaterialTheme.colorScheme.getContentColor()
            } else {
                labelTextColor
            }
        } else {
            MaterialTheme.colorScheme.disabledTextColor
        }

    // The 6.dp padding is applied outside the caller's modifier, so a caller background or size
    // does not cover it.
    Column(
        modifier = Modifier.padding(vertical = 6.dp).then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignment,
    ) {
        FlowRow(
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 2.dp).padding(end = 8.dp).weight(1f, fill = false),
                color = titleAltColor,
                style = labelStyle
            )
            if (onClick != null) {
                Row(modifier = Modifier.padding(vertical = 5.dp)) {
                    ActionButton(ButtonSize.Medium, highlighted, onClick)
                    // Keeps a 16.dp gap after the button at the row's end.
                    Spacer(Modifier.size(16.dp))
                }
            }
        }

        // The subtitle is hidden when it is null or showSubtitle is false; an empty string still
        // renders an empty Text.
        if (subtitle != null && showSubtitle) {
            Text(
                text = subtitle,
                style = MaterialTheme.typography.defaultStyle()
            )
        }
    }
}
