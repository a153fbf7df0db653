/*
 * Callback that sets the view model's request status to an error, wrapping the throwable as the
 * cause of a new Exception.
 */
package app.ui.today

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

class TodayErrorStateAction(
  private val viewModel: TodayViewModel,
  private val error: Throwable
) : () -> Unit {
  override fun invoke() {
    viewModel.requestStatus.value = RequestStatus.ErrorStatus(Exception(error))
  }
}
