/*
 * Holds the loaded parking holidays and a request status that Compose can observe, and starts
 * loading as soon as it is constructed. loadJob doubles as the in-progress flag, so a second load
 * call while one is running does nothing.
 */
package holidays.ui

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHolidays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import java.util.Locale

class HolidaysViewModel(
    application: Application,
    val repository: HolidayRepository,
    savedStateHandle: SavedStateHandle
): BaseViewModel(application, savedStateHandle) {

    /**
     * This is a plain field, not Compose state. The screen sees new data only through the status
     * change that follows it.
     */
    var holidays: ParkingHolidays? = null
    val requestStatus: MutableState<RequestStatus> = mutableStateOf(RequestStatus.IdleStatus())
    private val errorHandler = ErrorHandler(this)
    var loadJob: Job? = null

    init {
        load()
    }

    fun load() {
        if (loadJob == null) {
            requestStatus.value = RequestStatus.LoadingStatus()
            // The fetch runs on the IO dispatcher with errorHandler attached to the coroutine
            // context.
            loadJob = viewModelScope.launch(Dispatchers.IO + errorHandler) {
                loadHolidaysCoroutine(this@HolidaysViewModel)
            }
        }
    }

    override fun onConfigurationChanged(
        locale: Pair<Locale, Locale>,
        fontScale: Pair<Float, Float>,
        screenWidthDp: Pair<Int, Int>,
        flag: Boolean
    ) {
        // Only a change of locale triggers a reload. Font scale and width changes are ignored.
        if (locale.first != locale.second) {
            loadJob?.cancel()
            // The job is cleared and the data dropped first, because load returns early while
            // loadJob is still set.
            loadJob = null
            holidays = null

            load()
        }
    }
}
