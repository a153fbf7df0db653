/*
 * Callback that puts the view model into an error status for a given throwable.
 */
package holidays.ui

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

class ShowErrorAction(
    private val viewModel: HolidaysViewModel,
    private val error: Throwable
): () -> Unit {
    override fun invoke() {
        // The throwable is wrapped in a new Exception as the error status's cause.
        viewModel.requestStatus.value = RequestStatus.ErrorStatus(Exception(error))
    }
}
