/*
 * Shows an info marker as a tinted icon, followed by a bold label when text is given, or the icon
 * alone when text is null.
 */
package app.textfield

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.scaledSp
import app.theme.infoTextColor

@Composable
fun InfoRowContent(
  text: String?,
  icon: ImageVector,
  contentDescription: String?,
  color: Color
) {
  // When text is null, no Row or padding is created, so the bare icon is emitted with no 16 dp
  // start inset.
  if (text != null) {
    Row(
      modifier = Modifier.padding(start = 16.dp)
    ) {
      Icon(icon, contentDescription, tint = color)
      // The label uses the theme's info text color rather than the icon's tint, with its size from
      // scaledSp.
      Text(
        text,
        modifier = Modifier.padding(start = 6.dp),
        color = MaterialTheme.colors.infoTextColor,
        fontSize = scaledSp(18, 1.3f),
        fontWeight = FontWeight.Bold
      )
    }
  } else {
    Icon(icon, contentDescription, tint = color)
  }
}
