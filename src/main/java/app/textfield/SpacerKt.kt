/*
 * Draws a thin horizontal Divider, by default in MaterialTheme.colors.highlightColor(). When
 * visible is false it emits nothing and takes no space.
 */
package app.textfield

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.highlightColor

@Composable
fun PaddedSpacer(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.highlightColor(),
    width: Float = 0.5f,
    height: Float = 8f,
    endPadding: Float = 8f,
    visible: Boolean = true
) {
    if (visible) {
        // The parameter names are reused here: width sets the line thickness and height sets its
        // start indent, both in dp.
        Divider(
            modifier = modifier.padding(end = endPadding.dp),
            color = color,
            thickness = width.dp,
            startIndent = height.dp
        )
    }
}
