/*
 * Handles the confirmation screen's two buttons, recording analytics for each. Done only logs a
 * dismissal, while View also resets the request's read flag in the background without waiting for
 * it to finish.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

@HiltViewModel
class RequestConfirmationViewModel @Inject constructor(
    application: Application,
    private val repo: RequestConfirmationRepo,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(application, savedStateHandle) {

    // failures while resetting the read flag are ignored
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
    }

    fun onDoneButton() {
        RequestConfirmationAnalytics.dismissed(true)
    }

    /**
     * This returns at once; the reset runs later on the IO dispatcher and is cancelled if the
     * ViewModel is cleared first.
     */
    fun onViewButton(srNumber: String?) {
        // A null number skips the reset, but the dismissal is still logged.
        if (srNumber != null) {
            viewModelScope.launch(Dispatchers.IO +  exceptionHandler) {
                repo.resetReadFlag(srNumber)
            }
        }
        RequestConfirmationAnalytics.dismissed(false)
    }
}
