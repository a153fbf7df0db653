/*
 * Keeps one calendar-icon composable in an object property. Its tint is read from MaterialTheme
 * when it composes, so it follows the current theme.
 */
package app.ui.field

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.icons5.CalendarIcon
import app.theme.surfaceColor

object ComposeScreenBase {
    // Calendar icon tinted from the current color scheme
    val calendarIconContent: @Composable () -> Unit = {
        val calendarIcon = CalendarIcon.getIcon()
        Icon(calendarIcon, contentDescription = null, tint = MaterialTheme.colorScheme.surfaceColor)
    }
}
