package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The small building blocks the request confirmation screen is laid out with.

/** A hairline divider inset by the given amounts at its start and end. */
@Composable
fun AppDivider(startIndent: Dp, endIndent: Dp) {
    // Padding on the divider shortens the line itself, leaving the inset blank rather than
    // coloured.
    Divider(modifier = Modifier.padding(start = startIndent, end = endIndent))
}

/** A row of label and value, centred vertically and spread across the width. */
@Composable
fun HeaderRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // SpaceBetween pushes the first child to the start and the last to the end, with any gap
    // between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/** The main action of a screen: a filled button with the given text. */
@Composable
fun ButtonPositive(textRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) {
        // The vertical padding around the text adds to the button's height.
        Text(text = stringResource(textRes), modifier = Modifier.padding(vertical = 6.dp))
    }
}

/**
 * The secondary action of a screen: an outlined button with the given text, in the surface's text
 * colour (the primary colour is too pale to read on the surface).
 */
@Composable
fun ButtonNegative(textRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Only the content colour changes; border and background keep the outlined defaults.
    val colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.onSurface)
    OutlinedButton(onClick = onClick, modifier = modifier, colors = colors) {
        // Same padding as ButtonPositive, so a pair of buttons stays the same height.
        Text(text = stringResource(textRes), modifier = Modifier.padding(vertical = 6.dp))
    }
}
