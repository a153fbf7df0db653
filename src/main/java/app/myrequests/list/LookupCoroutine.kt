/*
 * A suspend step that only clears the repository's attachment cache through the view model.
 */
package app.myrequests.list

import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel

class LookupCoroutine(
    private val viewModel: RequestListViewModel,
) {

    suspend fun run() {
        viewModel.repository.clearAttachmentCache()
    }
}
