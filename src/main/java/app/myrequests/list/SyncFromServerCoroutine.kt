/*
 * Syncs the request list while holding the view model's connectivity lock and sets statusState to
 * Loading before the poll and Success after it. The poll loop runs on the IO dispatcher. The class
 * can be passed as a coroutine block through invoke.
 */
package app.myrequests.list

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncFromServerCoroutine(
    private val viewModel: RequestListViewModel,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /** Run as a coroutine's block (the list's start and its pull to refresh, LoadIfNeededAction). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.connectivity.lock(null)
        // The finally block releases the lock even if the poll throws or is cancelled. In that
        // case status stays at Loading, because nothing here sets an error.
        try {
            // A forced refresh resets the sync timestamp before polling starts.
            if (forceRefresh) {
                viewModel.repository.preferenceMgr.resetSyncTimestamp()
            }
            viewModel.statusState.value = RequestStatus.LoadingStatus()
            withContext(Dispatchers.IO) {
                SyncPollCoroutine(viewModel).run()
            }
            viewModel.statusState.value = RequestStatus.SuccessStatus()
        } finally {
            viewModel.connectivity.unlock(null)
        }
    }
}
