/*
 * Draws a centered column holding a tinted icon above a label, using the painter, colors and text
 * fixed at construction. Calling the instance from composable code is the only way to render it,
 * and each call redraws the same content. Showing a different icon, label or color needs a new
 * instance.
 */
package app.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.scaledFontSize

// Icon with a single-line label below it.
class IconLabelRowLambda(
    private val painter: Painter,
    private val iconColor: Color,
    private val label: String,
    private val textColor: Color
) {
    @Composable
    operator fun invoke() {
        // The column has 14 dp of padding on top and 4 dp below, so the icon sits lower than the
        // column's center.
        Column(
            modifier = Modifier.padding(top = 14.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription means accessibility services skip the icon, leaving the
            // label below as the readable content.
            Icon(
                painter = this@IconLabelRowLambda.painter,
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = this@IconLabelRowLambda.iconColor
            )
            // With softWrap false and Ellipsis overflow, long labels stay on one line and are cut
            // with an ellipsis instead of wrapping. The size comes from scaledFontSize(14, 1.5f)
            // rather than a fixed unit.
            Text(
                text = this@IconLabelRowLambda.label,
                modifier = Modifier.padding(top = 12.dp),
                color = this@IconLabelRowLambda.textColor,
                fontSize = scaledFontSize(14, 1.5f),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false
            )
        }
    }
}
