package app.ui.field

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.field.FieldAlertModel
import app.text.AnimationSpecs
import app.theme.alertBackgroundColor
import app.theme.bodyMediumStyle
import app.theme.overlayColor

/**
 * Shows the text of [field] in an animated row, with a close button when the alert can be closed.
 *
 * @param color The background color behind the alert text.
 * @param textColor The color of the alert text; [Color.Unspecified] keeps the style's color.
 * @param field The alert to be displayed.
 */
@Composable
fun FieldAlert(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.overlayColor,
    textColor: Color = Color.Unspecified,
    field: FieldAlertModel
) {

    // Visibility follows field.isVisible, so hiding the alert runs the exit animation instead of
    // removing the row at once.
    AnimatedVisibility(
        visible = field.isVisible,
        enter = AnimationSpecs.easedTweenSpec(),
        exit = AnimationSpecs.easedRepeatableSpec(),
        label = "FieldAlert Visibility"
    ) {
        // The caller's modifier is applied after the alert background and padding, so it cannot
        // remove them; it is applied to the row only.
        Row(
            modifier = Modifier.background(color = MaterialTheme.colorScheme.alertBackgroundColor)
                .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
                .then(modifier),
            verticalAlignment = Alignment.CenterVertically,

            ) {

            // Copying the style only when a color is given keeps the theme's text color for the
            // default Color.Unspecified.
            val style = if (textColor == Color.Unspecified) {
                MaterialTheme.typography.bodyMediumStyle
            } else {
                MaterialTheme.typography.bodyMediumStyle.copy(color = textColor)
            }

            // Weight 1f lets the text take all width left over after the trailing spacer and close
            // button.
            Text(
                text = field.value,
                modifier = Modifier.weight(1f)
                    .background(color = color, shape = RoundedCornerShape(3))
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = textColor,
                style = style,
            )

            // The close button's 4.dp spacer and the 12.dp spacer without it are the only gap
            // between the text and the row's 4.dp end padding.
            if (field.isCloseable) {
                Spacer(modifier = Modifier.width(width = 4.dp))
                IconButton(onClick = field.onClose) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            } else {
                Spacer(modifier = Modifier.width(width = 12.dp))
            }
        }
    }
}
