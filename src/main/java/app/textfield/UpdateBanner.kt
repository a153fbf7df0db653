/*
 * Shows an animated banner announcing a new version, and maps a message type string to a theme
 * color. The banner expands into view and shrinks away as showBanner changes. A tap anywhere on
 * its row passes the current Android Context to the caller's onUpdateClicked handler.
 */
package app.textfield

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.extraSmallCornerSize
import app.theme.checkedColor
import app.theme.hoverColor
import app.theme.outlineColor
import app.theme.primaryContainerColor
import app.theme.rippleColor
import app.theme.selectedColor
import app.theme.surfaceColor
import app.theme.tintColor
import app.ui2.AppCard

@Composable
fun UpdateBanner(
  showBanner: Boolean,
  onUpdateClicked: (Context) -> Unit
) {
  // AnimatedVisibility keeps the card composed during the shrink animation, so setting showBanner
  // to false animates the banner out instead of removing it at once.
  AnimatedVisibility(
    visible = showBanner,
    enter = expandVertically(),
    exit = shrinkVertically()
  ) {
    // The Context is read here during composition, because the click lambda below runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current

    AppCard(
      modifier = Modifier
            .padding(bottom = 11.dp)
            .padding(horizontal = 5.dp)
            .fillMaxWidth(1.0f),
      0,
      elevation = 0.1.dp,
      backgroundColor = MaterialTheme.colors.surfaceColor,
      shape = MaterialTheme.shapes.extraSmallCornerSize
    ) {
      // clickable comes before padding, so the whole row, including its 11 dp inset, responds to
      // taps.
      Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onUpdateClicked(context) }
            .padding(11.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // weight(1f) gives the text column all width left after the icon, which keeps the arrow
        // pinned to the right edge.
        Column(
          modifier = Modifier
              .weight(1.0f)
        ) {
          Text(
            "New Version Available!",
            color = MaterialTheme.colors.outlineColor,
            fontWeight = FontWeight.SemiBold,
            fontSize = 17.sp,
            textDecoration = TextDecoration.Underline
          )
          Spacer(
            modifier = Modifier
                .width(5.dp)
          )
          Text(
            "Please update when possible!",
            modifier = Modifier,
            color = MaterialTheme.colors.primaryContainerColor,
            fontWeight = FontWeight.SemiBold,
            fontSize = 15.sp
          )
        }
        Icon(
          Icons.Filled.KeyboardArrowDown,
          contentDescription = "Download",
          tint = MaterialTheme.colors.outlineColor,
          modifier = Modifier
              .padding(end = 11.dp)
        )
      }
    }
  }
}

/**
 * Picks a theme color for a message type; null or any unlisted string falls back to the same hover
 * color as "emergency".
 */
@Composable
fun typeColor(type: String?): Color = when (type) {
  "maintenance" -> MaterialTheme.colors.checkedColor
  "emergency" -> MaterialTheme.colors.hoverColor
  "info" -> MaterialTheme.colors.selectedColor
  "survey" -> MaterialTheme.colors.tintColor
  "other" -> MaterialTheme.colors.rippleColor
  else -> MaterialTheme.colors.hoverColor
}
