/*
 * Stacks a Surface around content, an animated error line and optional bottom space. The text
 * decides whether the error line shows and, by the rule below, which border is drawn.
 */
package app.ui.field

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class FieldCardErrorContent(
    val text: String?, val showError: Boolean, val isEnabled: Boolean, val epoch: Dp, val iconColor: Color,
    val iconSize: Dp, val iconSpace: Dp, val iconModifier: androidx.compose.ui.Modifier, val shape: Shape,
    val border: Color, val cornerRadius: Dp, val content: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Whitespace-only text counts as empty, so it hides the error line just as null does.
        val isEmpty = text == null || text.isBlank()
        val visible = !isEmpty
        // A border is only set when an error is shown or an enabled field has text; with text it
        // is 1 dp in the theme's error colour, otherwise epoch wide in iconColor.
        val defaultTintColor = if (showError || (isEnabled && !isEmpty)) BorderStroke(if (!isEmpty) 1.dp else epoch, if (!isEmpty) MaterialTheme.colors.error else iconColor) else null
        Column {
            // The border field fills Surface's positional colour slot, not its stroke. The
            // iconSpace padding sits outside iconModifier, and elevation animates towards
            // iconSize.
            Surface(androidx.compose.ui.Modifier.padding(top = iconSpace).then(iconModifier), shape, border, border = defaultTintColor, elevation = animateDpAsState(iconSize, label = "FieldCard Elevation").value) {
                content()
            }
            // Visibility ignores showError, so showError with null text draws a border but no
            // message.
            AnimatedVisibility(visible, label = "FieldCard Error") { ErrorTextLambda(text)() }
            // Only a positive cornerRadius adds space; for example, 8 dp leaves 8 dp below the
            // error line.
            if (cornerRadius > 0.dp) {
                Spacer(androidx.compose.ui.Modifier.height(cornerRadius))
            }
        }
    }
}
