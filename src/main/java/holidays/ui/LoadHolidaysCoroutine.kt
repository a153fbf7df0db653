/*
 * Fetches holidays from the repository, publishes them on the main thread, then clears loadJob so
 * load can run again.
 */
package holidays.ui

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHolidays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHolidaysCoroutine(viewModel: HolidaysViewModel) {
    val holidays: ParkingHolidays = viewModel.repository.fetchHolidays()
    withContext(Dispatchers.Main) {
        publishHolidaysCoroutine(viewModel, holidays)
    }
    viewModel.loadJob = null
}
