/*
 * status is Compose state that moves from Loading to Success or Error, and loadJob keeps fetches
 * from overlapping. Analytics go through tag, which turns failures into Crashlytics reports.
 */
package app.faq

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.icons.openUrl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq.FaqCategory
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq.FaqItem
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq.FaqModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel

/**
 * The FAQ screen: loads the questions once on creation and again on refresh, opens and closes
 * answers and opens an answer's link.
 */
class FaqViewModel(
    application: Application,
    val repository: FaqRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle) {

    /**
     * Set on the main thread just before status turns Success. It stays null until a fetch
     * succeeds and keeps its old value when a later refresh fails.
     */
    var model: FaqModel? = null
    val status: MutableState<RequestStatus> = mutableStateOf(RequestStatus.IdleStatus())
    var loadJob: Job? = null

    init {
        load()
    }

    private fun load() {
        // A load already running is not started twice.
        if (loadJob == null) {
            status.value = RequestStatus.LoadingStatus()
            // On failure loadJob is cleared so that refresh can retry, and the error status is
            // posted on the main thread.
            val onError = CoroutineExceptionHandler { _, error ->
                loadJob = null
                viewModelScope.launch(Dispatchers.Main) { status.value = RequestStatus.ErrorStatus(Exception(error)) }
            }
            loadJob = viewModelScope.launch(Dispatchers.IO + onError) {
                val faq = repository.fetchFaq()
                withContext(Dispatchers.Main) {
                    model = faq
                    status.value = RequestStatus.SuccessStatus()
                }
                // Clearing the job after success lets a later refresh start a new fetch.
                loadJob = null
            }
        }
    }

    fun refresh() {
        tag("$SCREEN: Refresh", null)
        load()
    }

    fun expendCollapse(category: FaqCategory, item: FaqItem) {
        // The event reports the new state, so tapping a collapsed item logs "FAQ: <category>
        // Expanded".
        item.expanded = !item.expanded
        tag("$SCREEN: ${category.analytics} " + if (item.expanded) "Expanded" else "Collapsed", mapOf("Question" to item.analytics))
    }

    fun linkTapped(context: Context, category: FaqCategory, item: FaqItem) {
        // Answers without a link do nothing when tapped.
        item.url?.let { url ->
            openUrl(0, context, url)
            // The link attribute falls back to the item's analytics name when analytics_link is
            // null.
            tag("$SCREEN: ${category.analytics} Link Tapped", mapOf("Link" to (item.analytics_link ?: item.analytics)))
        }
    }

    private fun tag(event: String, attributes: Map<String, String>?) {
        try {
            Localytics.tagEvent(event, attributes)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
        }
    }

    companion object {
        const val SCREEN = "FAQ"
    }
}
