/*
 * Wraps one suspend call that asks the calendar activity's presenter for the NycToday entries
 * between the start and end dates given at construction.
 */
package app.today.views

import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity
import java.util.Date

class CalendarDatesFetcher(
    private val activity: CalendarActivity,
    private val startDate: Date,
    private val endDate: Date,
) {

    suspend fun fetch(): List<NycToday> = activity.presenter.fetchDays(startDate, endDate)
}
