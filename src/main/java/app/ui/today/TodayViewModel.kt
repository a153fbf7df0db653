/*
 * Holds the Compose state for a today screen: the first fetched day, the next special-event day,
 * seasonal items and a date label. Construction starts the seasonal feed, begins a load, and
 * launches two further coroutines through TodayViewModelInitCoroutine and
 * TodayViewModelRefreshCoroutine. loadToday refuses to overlap itself through requestStatus,
 * fetches a fourteen-day range on the IO dispatcher, and can restore each item's expanded flag
 * from the saved-state handle, keyed by item title. refresh clears those flags before it reloads.
 * onCleared stops the seasonal feed, and a locale change rebuilds the date label and restarts the
 * feed.
 */
package app.ui.today

import analytics.Analytics
import android.app.Application
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import prefs.PreferenceManager2
import app.text.formatWithPattern
import viewmodel.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.SeasonalFireData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TodayViewModel(
    application: Application,
    internal val repository: TodayRepository,
    internal val preferenceMgr: PreferenceManager2,
    private val seasonalFireData: SeasonalFireData,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle) {
    /**
     * Starts idle. loadToday sets it to loading, then to success or error, and starts no new load
     * while it holds a loading status.
     */
    val requestStatus = mutableStateOf<RequestStatus>(RequestStatus.IdleStatus())
    /**
     * SeasonalDataListener fills this list and keeps it sorted; a locale change clears it before
     * the feed restarts.
     */
    val seasonalItems = SnapshotStateList<SeasonalFireData.SeasonalItem>()
    /**
     * Read once at construction; later preference changes do not update it here.
     */
    val preferenceState = mutableStateOf(preferenceMgr.isReshowTopBanner())
    val todayState = mutableStateOf<NycToday?>(null)
    val specialEventState = mutableStateOf<NycToday?>(null)
    var calendar: Calendar = Calendar.getInstance(Locale.getDefault())

    /**
     * The label shows the abbreviated weekday, the abbreviated month and the day of month without
     * padding, and it is built once from calendar. onConfigurationChanged rebuilds it from a fresh
     * Calendar instead.
     */
    val dateLabel = mutableStateOf(
        this.calendar.time.formatWithPattern(
            "EEE MMM d"
        )
    )
    val scrollIndex = mutableIntStateOf(0)
    val scrollFraction = mutableFloatStateOf(0f)

    /**
     * Passed as the coroutine context for every load that loadToday launches.
     */
    private val loadDispatcher = TodayExceptionHandler(this)
    /**
     * A single instance is kept so that the same listener can be passed to start again after a
     * locale change.
     */
    private val dataListener = SeasonalDataListener(this)

    init {
        // The listener starts before the first load, and that load restores expanded flags from
        // saved state.
        seasonalFireData.start(dataListener)
        loadToday(true)
        viewModelScope.launch(Dispatchers.IO) { TodayViewModelInitCoroutine(this@TodayViewModel)(this) }
        viewModelScope.launch(TodayErrorHandler(this)) { TodayViewModelRefreshCoroutine(this@TodayViewModel)(this) }
    }

    fun openCalendar(context: Context, instant: Date?) {
        // Locale.US keeps the digits of the target_date extra the same whatever the device locale.
        val scheduleDateString =
            instant?.let { dt -> SimpleDateFormat("MMddyyyy", Locale.US).format(dt) }
        val calendarIntent = Intent(context, CalendarActivity::class.java)
        // The cast throws ClassCastException if the context is not an Activity.
        val realm = (context as Activity)
        scheduleDateString?.let { calendarIntent.putExtra("target_date", it) }
        calendarIntent.putExtra("is_internal", true)
        calendarIntent.putExtra("exit_transition", true)
        realm.startActivity(calendarIntent)
        realm.overridePendingTransition(R.anim.slide_up_start, R.anim.slide_down_end)
        // With no date, only a plain calendar tap is tagged. Localytics failures are recorded to
        // Crashlytics and are not rethrown.
        if (instant == null) {
            val event = LogTags.ViewCalendarItem.INSTANCE.toString() + " Tapped"
            try {
                Localytics.tagEvent(event, null)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Localytics tagEvent: $event", e))
            }
        } else {
            // With a date, the tag names the special-event kinds on the next special day, always
            // in parking, school, collections order. For example, collections and parking items
            // give "Parking/Collections". Repeated kinds appear once, and nothing is tagged when
            // specialEventState is null.
            specialEventState.value?.let { specialEvent ->
                var parkingState: String? = null
                var schoolState: String? = null
                var trashState: String? = null

                fun getState(item: TodayItem) {
                    if (item.isSpecialEvent) {
                        when (item.type) {

                            "Alternate Side Parking" -> parkingState = "Parking"
                            "Schools" -> schoolState = "School"
                            "Collections" -> trashState = "Collections"
                        }
                    }
                }
                specialEvent.items?.forEach {
                    getState(it)
                }
                Analytics.tagLocalyticsEvent(
                    LogTags.NextExceptionItem.INSTANCE.toString() + " Tapped",
                    LogTags.NextExceptionItem.TypeItem.INSTANCE.toString(),
                    listOfNotNull(parkingState, schoolState, trashState).joinToString("/")
                )
            }
        }
    }

    fun loadToday(restoreState: Boolean) {
        // A call made during a load is ignored, including its restoreState argument.
        if (requestStatus.value !is RequestStatus.LoadingStatus) {
            requestStatus.value = RequestStatus.LoadingStatus()
            viewModelScope.launch(loadDispatcher) {
                withContext(Dispatchers.IO) {
                    // fetches from now through two weeks ahead
                    val cal = Calendar.getInstance()
                    val now = cal.time
                    cal.add(Calendar.DAY_OF_MONTH, 14)
                    val today = cal.time
                    try {
                        val todays = repository.fetchDays(now, today)
                        // The first returned day is shown as today, and an empty result leaves it
                        // null.
                        todayState.value = todays.firstOrNull()
                        if (restoreState) {
                            todayState.value?.items?.forEach {
                                it.isExpanded = savedStateHandle
                                    .get<Boolean>(it.title) ?: false
                            }
                        }
                        // For example, for the days [A, B special, C special], B is chosen,
                        // because it is the first special day that is not equal to the shown day.
                        specialEventState.value = todays.firstOrNull {
                            it != todayState.value && it.isSpecialEvent
                        }

                        requestStatus.value = RequestStatus.SuccessStatus()
                    } catch (e: Exception) {
                        requestStatus.value = RequestStatus.ErrorStatus(Exception(e))
                    }
                }
            }
        }
    }

    fun refresh(isUserInitiated: Boolean) {
        // Flags are reset both on the items and in saved state, so the reload starts with every
        // item collapsed.
        todayState.value?.items?.forEach {
            it.isExpanded = false
            savedStateHandle[it.title] = false
        }
        loadToday(false)
        // The refresh is tagged even when loadToday ignores the call because a load is in
        // progress.
        Analytics.tagLocalyticsEvent(
            LogTags.INSTANCE.toString() + ": Refresh",
            "Mode",
            if (isUserInitiated) "User" else "System"
        )
    }

    /** Keeps an item's expanded flag in the saved state, keyed by its title, as loadToday reads it. */
    internal fun saveExpanded(item: TodayItem) {
        savedStateHandle[item.title] = item.isExpanded
    }

    override fun onCleared() {
        // Stops the feed that init started.
        seasonalFireData.stop()
        super.onCleared()
    }

    override fun onConfigurationChanged(
        locale: Pair<Locale, Locale>,
        fontScale: Pair<Float, Float>,
        screenWidthDp: Pair<Int, Int>,
        systemDarkMode: Boolean
    ) {
        // Only a locale change is handled, and the other changed values are ignored.
        if (locale.first != locale.second) {
            val currentTime = Calendar.getInstance(Locale.getDefault()).time
            dateLabel.value =
                currentTime.formatWithPattern("EEE MMM d")
            // The feed is restarted on an empty list, so the items are added again and sorted once
            // more.
            seasonalFireData.stop()
            seasonalItems.clear()
            seasonalFireData.start(dataListener)
        }
    }
}
