package app.ui.field

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldAssetModel
import app.icons5.Info30Icon
import app.theme.labelMediumStyle

/**
 * Defaults give a card with 16.dp top padding and dividers above and below; both colors come from
 * the theme color scheme.
 */
@Composable
fun FieldCard(
 modifier: Modifier = Modifier,
 topPadding: Dp = 16.dp,
 bottomPadding: Dp = 0.dp,
 showTopDivider: Boolean = true,
 showBottomDivider: Boolean = true,
 textStyle: TextStyle = MaterialTheme.typography.labelMediumStyle,
 inactiveColor: Color = MaterialTheme.colorScheme.a(),
 activeColor: Color = MaterialTheme.colorScheme.g(),
 icon: ImageVector = Info30Icon.icon,
 field: FieldAssetModel,
 content: @Composable () -> Unit,
) {
 // The container is shown only while field.isVisible is true; the card's own expansion state is
 // handled separately inside FieldCardContent.
 FieldContainer(0.dp, 0.dp, false, visible = field.isVisible) {
  // The trailing () invokes the FieldCardContent just built, so it is created and composed in the
  // same pass.
  FieldCardContent(
   field = field,
   topPadding = topPadding,
   bottomPadding = bottomPadding,
   activeColor = activeColor,
   inactiveColor = inactiveColor,
   showTopDivider = showTopDivider,
   modifier = modifier,
   showBottomDivider = showBottomDivider,
   icon = icon,
   textStyle = textStyle,
   content = content
  )()
 }
}
