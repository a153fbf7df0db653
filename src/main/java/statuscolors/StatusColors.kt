package statuscolors

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.data.Complaint

/**
 * The card colour of a request in the list by its status code, read as Complaint reads it: open and
 * on-hold requests on the primary container, closed and completed ones on the surface variant, any
 * other on the surface.
 */
@Composable
fun statusContainerColor(status: Int): Color = when (status) {
    // Two codes per branch. A status code not listed here gets the surface colour.
    Complaint.STATUS_OPEN, Complaint.STATUS_ON_HOLD -> MaterialTheme.colorScheme.primaryContainer
    Complaint.STATUS_CLOSED, Complaint.STATUS_COMPLETED -> MaterialTheme.colorScheme.surfaceVariant
    else -> MaterialTheme.colorScheme.surface
}
