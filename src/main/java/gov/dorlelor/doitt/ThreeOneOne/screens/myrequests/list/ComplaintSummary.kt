package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.complaint.ComplaintStub
import gov.dorlelor.doitt.ThreeOneOne.R

/** The sort options of the list, as RequestListViewModel.sortByOption orders by them. */
val sortOrders = listOf(R.string.last_update, R.string.unread_follow, R.string.request_status, R.string.alphabetical)

/**
 * One request in the list: its icon, title (bold while unread), number, primary address and last
 * update date, with a heart when it is a favourite. Tapping it calls onClick.
 */
@Composable
fun ComplaintSummary(complaint: ComplaintStub, onClick: () -> Unit) {
    // Clickable comes before padding, so the padding is part of the tap area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon nothing is drawn and no space is kept, so the text starts at the row's
        // edge.
        complaint.icon?.let { Icon(it, contentDescription = null, modifier = Modifier.size(32.dp)) }
        // Weight 1 gives the text all width the icon and heart leave, which keeps the heart at the
        // end.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(
                complaint.title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = if (complaint.unread) FontWeight.Bold else FontWeight.Normal
            )
            Text(complaint.srNumber, style = MaterialTheme.typography.bodySmall)
            // A request with no primary address shows no line for it, not an empty one.
            complaint.addr1?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            Text(complaint.updatedDate, style = MaterialTheme.typography.bodySmall)
        }
        if (complaint.favorite) {
            Icon(Icons.Filled.Favorite, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
    }
}

/** The list's route, whose flag showImportSnackbar clears. */
val RequestListScreen.listRoute: MyRequestNav.Route.List
    get() = route
