/*
 * Feeds one RequestStatus to the three TermsScreen renderers: Loading gets true only on
 * IdleStatus, the overlay always gets the status, and Message shows on SuccessStatus with the
 * terms text or an empty string when none is loaded.
 */
package app.terms

import androidx.compose.runtime.Composable
import app.refresh.TermsStatusHolder
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus.IdleStatus
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus.SuccessStatus

class TermsBodyContent(
    private val renderer: TermsScreen,
    private val status: RequestStatus,
    private val viewModel: TermsViewModel
) {

    @Composable
    operator fun invoke() {
        renderer.Loading(status is IdleStatus)
        renderer.StatusOverlay(status, TermsStatusHolder(viewModel))
        renderer.Message(status is SuccessStatus, viewModel.terms?.terms.orEmpty())
    }
}
