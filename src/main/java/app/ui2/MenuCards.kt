package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.cardShape

// The cards and surfaces the menu tab is built from.

/**
 * A card of the menu: full width with 8 dp below, a hairline [borderWidth] border in the outline
 * colour; shown while [visible], fading in and out.
 */
@Composable
fun MenuCard(
    borderWidth: Dp,
    visible: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // AnimatedVisibility keeps the card composed while it fades out, and drops it only once the
    // fade ends.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        // The bottom padding comes after fillMaxWidth, so the 8 dp lies outside the card's shape
        // and spaces stacked cards apart. The border is always set, unlike AppCard's, so a 0 dp
        // width draws Compose's one-pixel hairline.
        Card(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            shape = MaterialTheme.shapes.cardShape,
            border = BorderStroke(borderWidth, MaterialTheme.colorScheme.outline),
            content = content,
        )
    }
}

/**
 * A flat (or [elevation]-raised) surface of the menu with a hairline [borderWidth] border; shown
 * while [visible], appearing with [enter].
 */
@Composable
fun MenuSurface(
    elevation: Dp = 0.dp,
    borderWidth: Dp,
    visible: Boolean = true,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    content: @Composable () -> Unit,
) {
    // Only enter is usually overridden; exit falls back to a fade, as MenuCard's does.
    AnimatedVisibility(visible = visible, enter = enter, exit = exit) {
        // shadowElevation casts a shadow only; with the default 0 dp the surface stays flat and
        // keeps its hairline border.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            shape = MaterialTheme.shapes.cardShape,
            shadowElevation = elevation,
            border = BorderStroke(borderWidth, MaterialTheme.colorScheme.outline),
            content = content,
        )
    }
}

/** A filled button labelled [text]. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The label is plain text in the button's own content colour.
    Button(onClick = onClick, modifier = modifier) {
        Text(text = text)
    }
}

/**
 * A flat surface of the new-request menu with corners rounded by [Rounding] dp, raised by
 * [elevation] dp.
 */
@Composable
fun AppSurface(
    Rounding: Int,
    elevation: Int,
    content: @Composable () -> Unit,
) {
    // Corners and shadow come in whole dp: Rounding 8 gives 8 dp corners. Unlike MenuSurface, this
    // adds no width fill, no bottom gap and no border.
    Surface(
        shape = androidx.compose.foundation.shape.RoundedCornerShape(Rounding.dp),
        shadowElevation = elevation.dp,
        content = content,
    )
}
