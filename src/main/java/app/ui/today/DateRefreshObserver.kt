/*
 * When the owner's lifecycle resumes on a different day of the year than the view model's stored
 * calendar, this replaces that calendar, reformats the date label and triggers a refresh, in that
 * order.
 */
package app.ui.today

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.text.formatWithPattern
import java.util.Calendar
import java.util.Locale

class DateRefreshObserver(val owner: TodayScreen) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val viewModel = owner.viewModel
            val currentCalendar = Calendar.getInstance(Locale.getDefault())
            val existingCalendar = viewModel.calendar
            // Only DAY_OF_YEAR is compared, so a resume later on the same day does nothing.
            if (existingCalendar.get(Calendar.DAY_OF_YEAR) != currentCalendar.get(
                    Calendar.DAY_OF_YEAR
                )
            ) {
                viewModel.calendar = currentCalendar
                viewModel.dateLabel.value = currentCalendar.time.formatWithPattern(
                    "EEE MMM d"
                )
                viewModel.refresh(false)
            }
        }
    }
}
