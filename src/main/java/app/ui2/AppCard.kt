package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.cardShape

/**
 * The card the screens set their lists and banners on: inset by [horizontalPadding] dp on each
 * side, with an optional hairline border (none while [borderWidth] is 0).
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    horizontalPadding: Int = 16,
    elevation: Dp = 1.dp,
    backgroundColor: Color = MaterialTheme.colors.surface,
    shape: Shape = MaterialTheme.shapes.cardShape,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    content: @Composable () -> Unit
) {
    // The inset sits on the modifier before Card, so it is space outside the card. A whole number
    // becomes dp: 16 gives 16 dp each side. A width of 0 passes no border at all, rather than a
    // zero-width stroke.
    Card(
        modifier = modifier.padding(horizontal = horizontalPadding.dp),
        shape = shape,
        backgroundColor = backgroundColor,
        border = if (borderWidth > 0.dp) BorderStroke(borderWidth, borderColor) else null,
        elevation = elevation,
        content = content
    )
}
