/*
 * Sets the view model's refreshingState to whether count is positive, so a count of zero or below
 * gives false.
 */
package app.myrequests.list

import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel
import kotlinx.coroutines.CoroutineScope

class ResultCountUpdate(
    val viewModel: RequestListViewModel,
    val count: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val hasResults = this.count > 0
        this.viewModel.refreshingState.value = hasResults
    }
}
