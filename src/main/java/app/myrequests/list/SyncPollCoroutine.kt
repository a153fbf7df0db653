/*
 * Polls the repository for request updates. It makes no calls to syncRequests when countRequests
 * reports none.
 */
package app.myrequests.list

import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel

class SyncPollCoroutine(
    private val viewModel: RequestListViewModel,
) {

    suspend fun run() {
        val requests = viewModel.repository
        // A null count is treated as zero. A count of 0 or below returns at once; a count of 3
        // enters the loop, which calls syncRequests at least once and repeats until it returns
        // false.
        val requestUpdateCount = requests.countRequests() ?: 0
        if (requestUpdateCount <= 0) {
            return
        }
        // Keep syncing while the repository reports more pending updates
        do {
            val subRequestUpdate = requests.syncRequests()
        } while (subRequestUpdate)
    }
}
