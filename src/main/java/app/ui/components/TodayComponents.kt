package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.elevation.CardElevation

// The cards and rows of the today tab.

/**
 * A today card: [content] stacked on a surface of [startShape] in [containerColor], lifted as
 * [elevation] says, with [iconWidth] kept free at its start for the row icons to line up.
 */
@Composable
fun TextButtonCard(
    modifier: Modifier = Modifier,
    iconWidth: Dp,
    elevation: CardElevation,
    startShape: Shape,
    containerColor: Color = MaterialTheme.colors.surface,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The ambient and spot shadows share one colour. For example, a shadowAlpha of 0.2f gives
    // black at 20% opacity.
    val shadowColor = Color.Black.copy(alpha = elevation.shadowAlpha)
    // The shadow and the surface take the same shape, so the shadow follows the surface's corners.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation.elevation, startShape, ambientColor = shadowColor, spotColor = shadowColor),
        shape = startShape,
        color = containerColor,
    ) {
        Row {
            // A zero iconWidth adds no spacer, so the content starts at the card's edge.
            if (iconWidth > 0.dp) Spacer(Modifier.width(iconWidth))
            // The caller's content is stacked in a column after the icon gap.
            Column(content = content)
        }
    }
}

/** [TextButtonCard] on the surface colour. */
@Composable
fun TextButtonContent(
    modifier: Modifier = Modifier,
    iconWidth: Dp,
    elevation: CardElevation,
    startShape: Shape,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Passes the surface colour explicitly. It is the same value as TextButtonCard's default.
    TextButtonCard(modifier, iconWidth, elevation, startShape, MaterialTheme.colors.surface, content)
}

/** A full-width row with its children centred vertically. */
@Composable
fun ContentRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, content = content)
}

/** The divider between today items, inset like their text. */
@Composable
fun ItemDivider() {
    Divider(startIndent = 16.dp)
}
