/*
 * Turns each back press into the current time, offered without suspending to the owning
 * interactor's shared flow.
 */
package app.rootnav

import androidx.activity.OnBackPressedCallback

class BackPressHandler(
    private val owner: NavBackPressInteractor,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        owner.timestampChannel.tryEmit(
            System.currentTimeMillis()
        )
    }
}
