/*
 * Keeps one edit-icon composable as an object property so callers reuse it. A null content
 * description marks the icon as decorative for accessibility.
 */
package app.ui.field

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.icons5.EditIcon
import app.theme.surfaceColor

// Edit icon tinted from the current color scheme
object SwitchLambdaHolder {
    val switchContent: @Composable () -> Unit = {
        Icon(
            EditIcon.getIcon(),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.surfaceColor
        )
    }
}
