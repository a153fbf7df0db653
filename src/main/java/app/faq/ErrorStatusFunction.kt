/*
 * Wraps the given throwable in an Exception and sets it as the view model's error status when
 * invoked.
 */
package app.faq

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

class ErrorStatusFunction(val viewModel: FaqViewModel, val throwable: Throwable) : () -> Unit {
    override fun invoke() {
        viewModel.status.value = RequestStatus.Error(Exception(throwable))
    }
}
