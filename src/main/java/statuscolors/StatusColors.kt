package statuscolors

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The card colour of a request in the list by its status code: open codes (614110000, 614110003)
 * on the primary container, closed ones (614110001, 614110002) on the surface variant, any other
 * on the surface.
 */
@Composable
fun statusContainerColor(status: Int): Color = when (status) {
    614110000, 614110003 -> MaterialTheme.colorScheme.primaryContainer
    614110001, 614110002 -> MaterialTheme.colorScheme.surfaceVariant
    else -> MaterialTheme.colorScheme.surface
}
