package app.address

import app.status.Transaction
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus

/**
 * Decides whether submitting is allowed right now, read each time it is invoked so it reflects the
 * current request status.
 */
class CanSubmitCheck(
    private val viewModel: FormViewModel,
    private val valid: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val status = viewModel.requestStatus
        val busy = (status is FormRequestStatus.Inception) || (status is FormRequestStatus.UiOverlay) ||
            (status is FormRequestStatus.Information) || (status is FormRequestStatus.Loading) ||
            (status is FormRequestStatus.Submitting)
        // An Error status allows submit only when its transaction is NONE; any other non-busy
        // status falls back to the valid flag.
        return !busy && if (status is FormRequestStatus.Error) status.transaction == Transaction.NONE
        else valid
    }
}
