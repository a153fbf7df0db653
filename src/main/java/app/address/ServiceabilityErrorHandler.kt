package app.address

import android.content.Context
import app.icons.IconResolver
import app.icons.IntentLauncher
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus

/**
 * Surfaces a serviceability failure to the user and clears the in-flight state. If [toLoc]
 * is non-zero, a message for it is shown via [IntentLauncher]. The address model gets an error
 * status and the request status is reset to idle.
 */
internal fun onNotServiceable(
    viewModel: AddressFormViewModel,
    context: Context,
    s: String,
    toLoc: Int,
) {
    // Zero means no message resource, so the toast is skipped.
    if (toLoc != 0) {
        IntentLauncher.showMessage(0, context, IconResolver.getAppString(toLoc))
    }
    // The error is recorded on the address first, then the request status returns to idle so the
    // in-flight state ends.
    viewModel.currentAddress().status =
        FormRequestStatus.Error(Exception("Not serviceable"))
    viewModel.statusState.value = FormRequestStatus.Idle(false)
}
