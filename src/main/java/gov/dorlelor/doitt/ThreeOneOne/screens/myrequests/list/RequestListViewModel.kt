/*
 * Keeps the My Requests list state in state flows and sorts it. On creation it starts
 * RequestsLoader and SortOptionObserver on the IO dispatcher, and SyncFromServerCoroutine under
 * connectivityListener when the connectivity mutex is not locked; each is given this view model.
 * sort stores the chosen option and re-sorts the current list through sortByOption. sortByOption
 * builds its comparator in sortList: favorites first, then the option's key, then the newest
 * update. Menu taps and restores are tagged in Localytics, and a failed tag is recorded to
 * Crashlytics.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import app.complaint.ComplaintStub
import com.bumble.appyx.navmodel.backstack.operation.push
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import java.util.Comparator
import java.util.function.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.myrequests.list.AttachmentCacheCleaner
import app.myrequests.list.LookupCoroutine
import app.myrequests.list.RequestListExceptionHandler as ConnectivityListener
import app.myrequests.list.NoResultCheck as RequestsCombiner
import requestlist.RequestsLoader
import requestlist.SortOptionObserver
import app.myrequests.list.SyncFromServerCoroutine
import viewmodel.BaseViewModel

class RequestListViewModel(
    application: Application,
    val repository: AttachmentCacheCleaner,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(application, savedStateHandle) {

    val requestsState = MutableStateFlow<List<ComplaintStub>>(listOf())
    val requests = requestsState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    val statusState = MutableStateFlow<RequestStatus>(RequestStatus.IdleStatus())
    val status = statusState.asStateFlow()

    val refreshingState = MutableStateFlow(false)
    val refreshing = refreshingState.asStateFlow()

    /**
     * Holds a string resource id as the sort key. sortByOption sends any id other than the three
     * it checks, including this default, to update-date order.
     */
    private val sortOptionState = MutableStateFlow(R.string.last_update)
    val sortOption = sortOptionState.asStateFlow()

    /**
     * Init checks isLocked only once, and nothing here locks it, so whoever holds it elsewhere
     * decides whether the startup sync runs.
     */
    val connectivity = Mutex()
    val connectivityListener = ConnectivityListener(this)

    /**
     * Recomputed on each emission of status or requests. It reads false until the first
     * combination and stops collecting when nobody subscribes.
     */
    val visibleRequests = combine(status, requests,
        RequestsCombiner()
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        false
    )

    // The names the list screen reads: the sorted requests, the sort option, the no-result state
    // and, while swiped-away requests can still be brought back, the undo bar.
    val complaints = requests
    val sortOrder = sortOption
    val isEmpty = visibleRequests
    val showUndo = refreshing

    /** The sort menu is shown once there is a request to sort. */
    val showSort = requests.map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        viewModelScope.launch(Dispatchers.IO) { RequestsLoader(this@RequestListViewModel)() }

        viewModelScope.launch(Dispatchers.IO) { SortOptionObserver(this@RequestListViewModel)() }

        if (!connectivity.isLocked) {
            viewModelScope.launch(connectivityListener) {
                SyncFromServerCoroutine(this@RequestListViewModel, false)()
            }
        }
    }

    /**
     * Builds a three-level comparator: favorites before non-favorites, then the given key with the
     * given comparator, then the larger updateDateInMils first. Example: two favorites with equal
     * keys, updated at 100 and 200, come out as 200 then 100, both ahead of any non-favorite.
     */
    private fun <K> sortList(
        list: List<ComplaintStub>,
        function: Function<in ComplaintStub, out K>,
        comparator: Comparator<in K>
    ): List<ComplaintStub> {
        // first sort by favorite, then apply applicable sorts and finally sort by update date
        val finalComparator: Comparator<ComplaintStub> = Comparator
            .comparing({ obj: ComplaintStub -> obj.favorite }) { obj: Boolean, anotherBoolean: Boolean ->
                anotherBoolean.compareTo(
                    obj
                )
            }
            .thenComparing(function, comparator)
            .thenComparing({ complaint: ComplaintStub ->
                complaint.updateDateInMils
            }) { obj: Long, anotherLong: Long -> anotherLong.compareTo(obj) }
        // sortedWith returns a new list and is stable, so requests equal on every level keep their
        // input order.
        return list.sortedWith(finalComparator)
    }

    // weight of a status code when sorting by request status
    private fun getStatusCodeWeight(statusCode: Int): Int = when (statusCode) {
        // Callers compare weights in reverse, so a higher weight sorts first: 614110001 or
        // 614110002 (2), then 614110000 or 614110003 (1), then any other code (0).
        614110000, 614110003 -> 1
        614110001, 614110002 -> 2
        else -> 0
    }

    /**
     * Does nothing unless refreshing is true. The scope is made here rather than taken from
     * viewModelScope, so the lookup is not cancelled when this view model is cleared.
     */
    fun remove() {
        if (refreshingState.value) {
            CoroutineScope(Dispatchers.IO).launch {
                LookupCoroutine(this@RequestListViewModel).run()
            }
        }
    }

    fun sort(option: Int) {
        // The option must be stored first, because sortByOption reads it from sortOptionState.
        sortOptionState.value = option
        requestsState.value = sortByOption(requestsState.value)
    }

    fun onMenu() {
        val event = MyRequestsTitle.SortMenuTitle.toString() + " Tapped"
        // A throwing tagEvent is caught and recorded with the event name, so the tap still
        // completes.
        try {
            Localytics.tagEvent(event, null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
        }
    }

    /** Opens the lookup screen, where a request is found by its number and added to the list. */
    fun add(nav: MyRequestNav) {
        remove()
        nav.backstack.push(MyRequestNav.Route.Add)
    }

    fun restore() {
        // The restore runs in the background, and the event below is tagged at once without
        // waiting for it.
        viewModelScope.launch(Dispatchers.IO) {
            repository.restoreAttachmentCache()
        }
        val event = MyRequestsTitle.ComplaintAnalytics.toString() + " Restored"
        try {
            Localytics.tagEvent(event, null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
        }
    }

    fun sortByOption(requests: List<ComplaintStub>): List<ComplaintStub> {
        var sortedRequests = requests
        when (sortOptionState.value) {
            // Unread requests come before read ones within each favorite group.
            R.string.unread_follow -> sortedRequests = sortList(sortedRequests, { obj: ComplaintStub -> obj.unread }) { obj: Boolean, anotherBoolean: Boolean ->
                anotherBoolean.compareTo(
                    obj
                )
            }

            R.string.request_status -> sortedRequests = sortList(sortedRequests, { obj: ComplaintStub -> obj.statusCode }) { obj: Int?, anotherInt: Int? ->
                getStatusCodeWeight(
                    anotherInt!!
                ).compareTo(getStatusCodeWeight(obj!!))
            }

            // String.compareTo is case-sensitive, so titles that start with a capital letter sort
            // before lowercase ones.
            R.string.alphabetical -> sortedRequests = sortList(sortedRequests, { obj: ComplaintStub -> obj.title }) { obj: String, anotherString: String ->
                obj.compareTo(
                    anotherString
                )
            }

            else -> sortedRequests = sortList(sortedRequests, {
                // Same key and direction as the tie-breaker in sortList, so this option gives
                // favorites first, then the newest update.
                obj: ComplaintStub -> obj.updateDateInMils
            }) { obj: Long, anotherLong: Long ->
                anotherLong.compareTo(obj)
            }
        }
        return sortedRequests
    }

    override fun onCleared() {
        // remove runs first, so a list left refreshing still starts its lookup as the view model
        // is cleared.
        remove()

        super.onCleared()
    }
}
