package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A text button for an action offered under a message (the lookup's "Open 311 Online"). */
@Composable
fun AlertActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    lineHeight: TextUnit,
    contentPadding: PaddingValues,
) {
    // contentPadding has no default, so every caller sets the spacing around the text.
    TextButton(onClick = onClick, modifier = modifier, contentPadding = contentPadding) {
        Text(text, fontSize = fontSize, fontWeight = fontWeight, lineHeight = lineHeight)
    }
}

/** A filled button with an add icon before its label (the lookup's import button). */
@Composable
fun IconTextButton(textRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) {
        // The icon has no description because the label beside it already names the action.
        Icon(Icons.Filled.Add, contentDescription = null)
        // The 8.dp start padding separates the label from the icon.
        Text(stringResource(textRes), modifier = Modifier.padding(start = 8.dp))
    }
}

/** An image drawn from a vector, described for accessibility by description. */
@Composable
fun AppImage(description: String, image: ImageVector, modifier: Modifier = Modifier) {
    // Screen readers read description, so the caller's text must describe the image.
    Image(imageVector = image, contentDescription = description, modifier = modifier)
}
