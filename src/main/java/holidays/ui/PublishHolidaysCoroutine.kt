/*
 * Stores fetched holidays on the view model, then marks the request as successful.
 */
package holidays.ui

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHolidays

fun publishHolidaysCoroutine(viewModel: HolidaysViewModel, holidays: ParkingHolidays) {
    // Data is set before the status so the recomposition triggered by SuccessStatus already sees
    // the new holidays.
    viewModel.holidays = holidays
    viewModel.requestStatus.value = RequestStatus.SuccessStatus()
}
