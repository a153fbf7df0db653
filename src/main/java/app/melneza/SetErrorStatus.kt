/*
 * Puts the view model into the error state and wraps the given throwable as the cause of a new
 * Exception.
 */
package app.melneza

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

class SetErrorStatus(
    val viewModel: MelneZaViewModel,
    val error: Throwable
) : () -> Unit {

    override fun invoke() {
        viewModel.status.value = RequestStatus.ErrorStatus(Exception(error))
    }
}
