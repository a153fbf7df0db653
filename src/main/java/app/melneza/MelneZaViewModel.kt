/*
 * Loads the city links feed on an IO coroutine at creation and whenever load is called again,
 * exposing progress through status. links holds the feed, and job is non-null while a load is in
 * flight or after it has been started.
 */
package app.melneza

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.links.MelneZa
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * The city links screen: loads the links feed once on creation and again on refresh.
 */
class MelneZaViewModel(
    application: Application,
    val fetcher: MelneZaFetcher,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle) {

    var links: MelneZa? = null
    val status: MutableState<RequestStatus> = mutableStateOf(RequestStatus.IdleStatus())
    var job: Job? = null

    init {
        load()
    }

    fun load() {
        // A load already running is not started twice.
        if (job == null) {
            // Status turns to loading before the coroutine starts, so the screen shows progress at
            // once.
            status.value = RequestStatus.LoadingStatus()
            val onError = CoroutineExceptionHandler { _, error ->
                job = null
                viewModelScope.launch(Dispatchers.Main) { SetErrorStatus(this@MelneZaViewModel, error)() }
            }
            job = viewModelScope.launch(Dispatchers.IO + onError) {
                LoadLinksCoroutine(this@MelneZaViewModel).load()
            }
        }
    }
}
