/*
 * Lays out a button's inner content inside a Row: an icon, a fixed spacer, then the label, with
 * sizes, font settings and wrapping supplied by the caller.
 */
package app.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

@Composable
fun RowScope.ButtonContent(
  icon: ImageVector,
  text: String,
  iconSize: DpSize,
  spacingSize: DpSize,
  fontSize: TextUnit,
  fontWeight: FontWeight,
  letterSpacing: TextUnit,
  singleLine: Boolean
) {
  // The label text also serves as the icon's content description, so accessibility services
  // announce the same words shown on screen.
  Icon(
    icon,
    text,
    modifier = Modifier.size(iconSize)
  )
  // The gap between icon and label comes from spacingSize, applied as a full DpSize (width and
  // height).
  Spacer(modifier = Modifier.size(spacingSize))
  // softWrap takes the inverse of singleLine.
  Text(
    text,
    fontSize = fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing,
    softWrap = !singleLine)
}
