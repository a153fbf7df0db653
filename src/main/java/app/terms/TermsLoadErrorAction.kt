/*
 * When invoked as a no-argument function, it moves the view model to ErrorStatus, wrapping the
 * given throwable in a new Exception.
 */
package app.terms

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus.ErrorStatus
import kotlin.jvm.functions.Function0

internal class TermsLoadErrorAction(private val viewModel: TermsViewModel, private val error: Throwable) :
    Function0<Unit> {

    override fun invoke() {
        viewModel.setStatus(ErrorStatus(Exception(error)))
    }
}
