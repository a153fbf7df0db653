/*
 * Holds the terms screen state: uiState carries the current RequestStatus read by the composables,
 * and terms keeps the last text that loaded. loadTerms sets LoadingStatus, runs the repository
 * call in viewModelScope and ends in SuccessStatus or ErrorStatus. setStatus is also called by
 * outside actions such as TermsLoadErrorAction.
 */
package app.terms

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus.ErrorStatus
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus.IdleStatus
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus.LoadingStatus
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus.SuccessStatus
import gov.dorlelor.doitt.ThreeOneOne.network.models.TermsConditionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TermsViewModel(
    application: Application,
    val repository: TermsRepoImp,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle) {

    var terms: TermsConditionData? = null

    /**
     * Non-null while a load is running; loadTerms uses it to ignore repeated calls.
     */
    internal var loadJob: Job? = null

    /** Terms already accepted are shown to read only, with a close button instead of the confirm button. */
    val isReadOnly = repository.acceptedState

    val uiState: MutableState<RequestStatus> = mutableStateOf(IdleStatus())

    /**
     * Same repository value as isReadOnly.
     */
    val statusFlow = repository.acceptedState

    private val exceptionHandler = LoadExceptionHandler(this)

    /**
     * Uses repository to request Terms Data.
     */
    fun loadTerms() {
        if (loadJob == null) {
            setStatus(LoadingStatus())
            loadJob = viewModelScope.launch(exceptionHandler) {
                val data = repository.getTermsText(coroutineContext)

                // Null or empty text counts as a failure and leaves any earlier terms in place.
                val status: RequestStatus = if (data.terms.isNullOrEmpty()) {
                    ErrorStatus(Exception("Not Available"))
                } else {
                    terms = data
                    SuccessStatus()
                }

                setStatus(status)

                // Cleared after the status is set, so the next loadTerms call starts a fresh
                // request.
                loadJob = null
            }
        }
    }

    /**
     * Sets [uiState] to [status]
     */
    fun setStatus(status: RequestStatus) {
        uiState.value = status
    }
}
