/*
 * Fetches one month of calendar data on the IO dispatcher, then passes it to
 * CalendarActivity.onMonthDataLoaded on the caller's context. On any exception the month key moves
 * from loadingDates to pendingDates and the options menu is rebuilt.
 */
package app.today.views

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarDatesLoader(
    private val activity: CalendarActivity,
    private val dateKey: String,
    private val startDate: Date,
    private val endDate: Date,
) {

    suspend fun load() {
        try {
            val dates = withContext(Dispatchers.IO) {
                CalendarDatesFetcher(activity, startDate, endDate).fetch()
            }
            CalendarActivity.onMonthDataLoaded(activity, dateKey, dates)
        } catch (e: Exception) {
            activity.pendingDates.add(dateKey)
            activity.loadingDates.remove(dateKey)
            activity.invalidateOptionsMenu()
            val currentKey = CalendarActivity.monthKey(activity.mCalendarView.currentDate.calendar)
            // The pager is redrawn only when the failed month is the one currently on screen.
            if (currentKey == dateKey) activity.mPager.adapter?.notifyDataSetChanged()
        }
    }
}
