/*
 * Holds the lookup screen's state as flows (status, details, favorite, and whether the favorite
 * control shows) plus the query text, and routes user actions to small action and job classes.
 * executeSearch sets a loading status and clears details. It then runs the repository search on IO
 * and publishes the result, favorite state and success status on Main before logging the search.
 * Exceptions in that coroutine go through ErrorStatusAction to an error status. reset clears
 * details, status and query, and onCleared calls it too.
 */
package app.lookup

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.complaint.ComplaintDetails
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel

/**
 * ViewModel for the Lookup Request flow
 */
class RequestLookupViewModel(
    application: Application,
    val repository: RequestLookupRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle) {

    /**
     * Action classes write the mutable flows directly, while the screen reads their read-only
     * StateFlow views.
     */
    val status = MutableStateFlow<RequestStatus>(RequestStatus.IdleStatus())
    val statusFlow: StateFlow<RequestStatus> = status.asStateFlow()
    /**
     * The query holds the number without the "311-" prefix, which executeSearch adds; for example,
     * "12345" is searched as "311-12345".
     */
    val query = mutableStateOf("")
    val details = MutableStateFlow<ComplaintDetails?>(null)
    val detailsFlow: StateFlow<ComplaintDetails?> = details.asStateFlow()
    val favorite = MutableStateFlow(false)
    val favoriteFlow: StateFlow<Boolean> = favorite.asStateFlow()
    val favoriteVisible = MutableStateFlow(false)
    val favoriteVisibleFlow: StateFlow<Boolean> = favoriteVisible.asStateFlow()

    /**
     * Turns any exception from the search coroutine into an error status; details stay null
     * because executeSearch cleared them before launching.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, error ->
        ErrorStatusAction(this, error).invoke()
    }

    // The names the lookup screen reads.
    val detailsState = detailsFlow
    val isFavoriteFlow = favoriteFlow

    fun updateSearchText(text: String) {
        query.value = text
    }

    fun resetSearchText() {
        query.value = ""
    }

    /** Pull to refresh searches the same number again. */
    fun refresh() = executeSearch()

    fun favorite() = FavoriteToggleAction(this)()

    fun copy() = CopyNumberAction(this)()

    fun dismiss() = RemovedDismissAction(this)()

    /** Stores the request found on the server with the user's own requests. */
    suspend fun importDetails(details: ComplaintDetails) = SubmitComplaintJob(this, details).run()

    /** Takes a stored request off the list as a swipe there does (its row gets a soft-delete time). */
    fun removeDetails(details: ComplaintDetails) {
        repository.database.database.requestDao().updateTimestamp(details.complaint.complaintId)
    }

    fun reset() {
        details.value = null
        status.value = RequestStatus.IdleStatus()
        query.value = ""
    }

    /**
     * If the repository mutex is held by another operation, search returns null, and this shows as
     * a success with no result, logged as "Not Found".
     */
    fun executeSearch() {
        status.value = RequestStatus.LoadingStatus()
        details.value = null
        viewModelScope.launch(
            Dispatchers.IO + exceptionHandler
        ) {
            val result = repository.search("311-${query.value}")
            withContext(Dispatchers.Main) {
                details.value = result
                // pending is set true on server-built details, so it serves as the remote flag for
                // logging; a null result gives null, logged as "N/A".
                val remote = result?.complaint?.pending
                result?.complaint?.let {
                    favorite.value = it.favorite
                    // The favorite control shows only for requests already stored locally, that
                    // is, not pending.
                    favoriteVisible.value = !it.pending
                }
                // A null result still counts as success, with hasResult false.
                status.value = RequestStatus.SuccessStatus(result != null)
                LookupEvents.SearchEvent.logResult(status.value, remote)
            }
        }
    }

    /**
     * State is cleared before the base class runs its own cleanup.
     */
    override fun onCleared() {
        reset()
        super.onCleared()
    }
}
