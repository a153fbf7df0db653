package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A filled button with a leading icon and a label (the request list's lookup button). */
@Composable
fun RoundedIconButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    fontSize: TextUnit,
    shape: Shape,
) {
    // The icon stays fixed at 20 dp while the label follows fontSize, with a 6 dp gap between
    // them.
    Button(onClick = onClick, shape = shape) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
        Text(text, modifier = Modifier.padding(start = 6.dp), fontSize = fontSize)
    }
}

/** A text button: its label followed by an icon, both in color (the sort menu's button). */
@Composable
fun TextButtonWithIcon(
    text: String,
    onClick: () -> Unit,
    fontSize: TextUnit,
    icon: ImageVector,
    color: Color,
) {
    // The label comes first and the icon after it, centred vertically. Both use the same colour,
    // and the icon has no description because the label already says what it does.
    TextButton(onClick = onClick) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text, color = color, fontSize = fontSize)
            Icon(icon, contentDescription = null, tint = color)
        }
    }
}
