package app.address

import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus

/**
 * Maps the form's current request status to the status code used by the result dialogs.
 */
internal fun statusCodeAction(
    emergency: Boolean,
    viewModel: FormViewModel,
): () -> Int =
    {
        if (emergency) {
            // Emergency flow yields 2 when the status is Emergency and 1 for any other status.
            if (viewModel.getRequestStatus() is FormRequestStatus.Emergency) 2 else 1
        } else {
            val s = viewModel.getRequestStatus()
            // Only a Success carrying a result gives 3; everything else, including Success without
            // one, gives 0.
            if (s is FormRequestStatus.Success && s.hasResult) 3 else 0
        }
    }
