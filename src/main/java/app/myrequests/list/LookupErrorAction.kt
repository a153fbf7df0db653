/*
 * Invoked as a callback, it sets the list view model's status to an error status for the given
 * throwable.
 */
package app.myrequests.list

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel

class LookupErrorAction(
    private val viewModel: RequestListViewModel,
    private val error: Throwable,
) : () -> Unit {

    override fun invoke() {
        // The throwable is always wrapped in a new Exception, so the status holds it as the cause.
        viewModel.statusState.value = RequestStatus.ErrorStatus(Exception(error))
    }
}
