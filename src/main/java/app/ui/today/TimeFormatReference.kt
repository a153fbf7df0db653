/*
 * Returns the view model calendar's time formatted by formatDayAndDate, read afresh on each call.
 */
package app.ui.today

import app.text.formatDayAndDate

class TimeFormatReference(private val viewModel: TodayViewModel) : () -> String {
    override fun invoke(): String {
        val today = viewModel.calendar.time
        return today.formatDayAndDate()
    }
}
