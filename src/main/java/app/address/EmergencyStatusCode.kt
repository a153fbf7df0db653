/*
 * Returns 0 without reading the status when isEnabled is false; otherwise it derives the code from
 * the view model's request status on every call.
 */
package app.address

import app.transaction.TransactionType
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus

// Maps the form's request status to a content code:
// 0 disabled, 1 default, 2 information, 3 emergency.
internal class EmergencyStatusCode(
  private val viewModel: FormViewModel,
  private val isEnabled: Boolean,
) : () -> Int {

  override fun invoke(): Int = if (this.isEnabled) {

    // Error or Loading counts as emergency (3) only for an EMERGENCY transaction; otherwise it
    // gives 1, as does any unlisted status.
    when (val requestStatus: FormRequestStatus = this.viewModel.requestStatus) {

      is FormRequestStatus.Error -> if (requestStatus.transaction == TransactionType.EMERGENCY) {
        3
      } else {
        1
      }

      is FormRequestStatus.Loading -> if (requestStatus.transaction == TransactionType.EMERGENCY) {
        3
      } else {
        1
      }

      is FormRequestStatus.Emergency -> 3
      is FormRequestStatus.Information -> 2
      else -> 1
    }

  } else {
    0
  }
}
