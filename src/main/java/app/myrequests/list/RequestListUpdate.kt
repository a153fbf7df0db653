/*
 * Publishes the results, ordered by the view model's sortByOption, into requestsState, then sets
 * loadingState from the size of the unsorted results.
 */
package app.myrequests.list

import app.complaint.ComplaintStub
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel
import kotlinx.coroutines.CoroutineScope

class RequestListUpdate(
    val viewModel: RequestListViewModel,
    val results: List<ComplaintStub>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val requestListViewModel = this.viewModel
        val mutableStateFlow = requestListViewModel.requestsState
        val list = this.results
        val sortedRequests = requestListViewModel.sortByOption(list)
        mutableStateFlow.value = sortedRequests
        // Strictly more than five: six results give true, exactly five give false.
        val hasMoreThanFive = list.size > 5
        requestListViewModel.loadingState.value = hasMoreThanFive
    }
}
