/*
 * Foreground of a swipeable row: drawing is delegated to the screen's showComplaints with the
 * complaint and the tap action, and the RowScope goes unused.
 */
package app.myrequests.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.complaint.ComplaintStub
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestTapAction

class SwipeItemContent(
    val listItem: ComplaintStub,
    val item: RequestTapAction,
    val onDismiss: RequestListScreen
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        onDismiss.showComplaints(listItem, item)
    }
}
