package app.ui.field

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.borderColor
import app.theme.cardShape
import app.theme.shapes

/**
 * The card a field's content sits on over a backdrop (the subway line row draws its tinted line
 * image around it): surface coloured and rounded like the option cards, with a thin border unless
 * showBorder is false; fillWidth stretches it across its parent.
 */
@Composable
fun FieldOptionBadge(
    modifier: Modifier = Modifier,
    showBorder: Boolean = true,
    fillWidth: Boolean = false,
    content: @Composable () -> Unit,
) {
    // One shape serves the border, the background and the clip, so all three share the same
    // corners.
    val shape = shapes.cardShape
    // Width and border are optional links chained with then. The clip comes last, so it cuts the
    // content to the shape.
    Box(
        modifier
            .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier)
            .then(if (showBorder) Modifier.border(1.dp, MaterialTheme.colorScheme.borderColor(), shape) else Modifier)
            .background(MaterialTheme.colorScheme.surface, shape)
            .clip(shape)
    ) {
        content()
    }
}
