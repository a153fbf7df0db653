/*
 * Puts the view model into an error status for a failed search and logs that search as an error
 * result.
 */
package app.lookup

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

    class ErrorStatusAction(
        private val viewModel: RequestLookupViewModel,
        private val error: Throwable
    ) : Function0<Unit> {
        override fun invoke() {
            viewModel.status.value = RequestStatus.ErrorStatus(Exception(error))
            // A null status and a null remote make logResult report Status "Error" and Source
            // "N/A".
            LookupEvents.SearchEvent.logResult(null, null)
        }
    }
