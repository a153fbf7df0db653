/*
 * Handles a tap on the terms screen's primary button. It raises the stored minimum limit to at
 * least an integer resource value and stops any terms load still running. It then tags an
 * analytics event saying whether terms were loaded and clears an error state. If the terms now
 * count as accepted, it also drops the cached terms before closing the screen.
 */
package app.terms

import analytics.Analytics
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import java.util.concurrent.CancellationException
import kotlin.math.max

class DismissAction(val viewModel: TermsViewModel, val screen: TermsScreen) :
    () -> Unit {
    override fun invoke() {
        val repository = viewModel.repository
        val limit = repository.context.resources.getInteger(2131296346)
        val preferenceManager = repository.preferenceManager
        // max keeps the stored limit from going down: with 5 stored and a resource value of 3 it
        // stays 5, and with 0 stored it becomes 3.
        preferenceManager.setMinimumLimit(max(limit, preferenceManager.getMinimumLimit()))
        viewModel.loadJob?.cancel(CancellationException())
        viewModel.loadJob = null
        val terms = viewModel.terms
        Analytics.tagLocalyticsEvent("${TermsAnalytics.ReadButton} Tapped", "Did Read", (terms != null).toString())
        if (viewModel.uiState.value is RequestStatus.ErrorStatus) {
            viewModel.setStatus(RequestStatus.IdleStatus())
        }
        if (preferenceManager.isAccepted()) {
            viewModel.terms = null
            viewModel.setStatus(RequestStatus.IdleStatus())
        }
        screen.finish()
    }
}
