/*
 * Handles one complaint. It clears the attachment cache only while the view model is refreshing,
 * then calls updateTimestamp with the item's id through the request DAO.
 */
package app.myrequests.list

import app.complaint.ComplaintStub
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel

class SoftRemoveCoroutine(
    private val viewModel: RequestListViewModel,
    private val item: ComplaintStub,
) {

    suspend fun run() {
        // When refreshing is false, the cache is left alone and only the timestamp update runs.
        if (viewModel.refreshing.value) {
            viewModel.repository.clearAttachmentCache()
        }
        viewModel.repository.database.database.requestDao().updateTimestamp(item.id)
    }
}
