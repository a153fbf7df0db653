package app.requestdetails

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.complaint.ComplaintDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import requestdetailsrepo.RequestDetailsRepo
import viewmodel.BaseViewModel

/**
 * The details of one stored service request: the request (null until loaded or when none is
 * stored), its favourite flag and the attachment shown full size (-1 for none).
 */
class RequestDetailsViewModel(
    application: Application,
    val repository: RequestDetailsRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle) {

    private val status = MutableStateFlow<ComplaintDetails?>(null)
    val statusFlow: StateFlow<ComplaintDetails?> = status.asStateFlow()

    /** The request whose favourite flag the toggle changes: the loaded one. */
    val favoriteFlow: StateFlow<ComplaintDetails?> = statusFlow
    /**
     * Seeded from the loaded request; it stays false before a load and when no request is stored.
     */
    val favorite = MutableStateFlow(false)

    /**
     * -1 means no attachment is shown full size.
     */
    private val selectedIndex = MutableStateFlow(-1)
    val selectedIndexFlow: StateFlow<Int> = selectedIndex.asStateFlow()

    fun load(srNumber: String) {
        // Runs on the IO dispatcher. Two loads can overlap, and the last one to finish sets both
        // values.
        viewModelScope.launch(Dispatchers.IO) {
            val details = repository.loadDetails(srNumber)
            status.value = details
            favorite.value = details?.complaint?.favorite ?: false
        }
    }

    fun load(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val details = repository.loadDetails(id)
            status.value = details
            favorite.value = details?.complaint?.favorite ?: false
        }
    }

    fun remove(details: ComplaintDetails) {
        // Does not clear status; the screen finishes right after calling this.
        viewModelScope.launch(Dispatchers.IO) { repository.remove(details) }
    }

    fun selectIndex(index: Int) {
        selectedIndex.value = index
    }
}
