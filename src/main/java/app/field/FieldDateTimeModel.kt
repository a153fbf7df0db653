/*
 * Holds the state of a combined date-and-time form field and turns picker output into a Date. A
 * date pick goes through mergeTime, which keeps the hour and minute already chosen. A time pick
 * goes through withTime, which needs a date to be set first. Both move state forward. isSet
 * records that a time was chosen, so a later date change skips the time step. Neither method
 * writes its result back to date, so the caller must store it.
 */
package app.field

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
data class FieldDateTimeModel(
    var date: Date? = null,
    val label: String,
    val hint: String? = null,
    val labelOn: String = label,
    val hintOn: String? = null,
    val dateLabel: String,
    val dateHint: String? = null,
    val timeLabel: String,
    val timeHint: String? = null,
    var error: String? = null,
    val isVisible: Boolean = true,
    val isRequired: Boolean = true,
    val isEnabled: Boolean = true,
    val showHintAlways: Boolean = true,
    var state: FieldState = FieldState.NONE,
    val showCancelButton: Boolean = true,
    val onDateChange: (Long) -> Unit,
    val onTimeChange: (Int, Int) -> Unit,
    val onStateChange: (FieldState) -> Unit,

    val selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    var yearRange: IntRange = DatePickerDefaults.YearRange,

    val onInfoClick: (() -> Unit)? = null,
    var isSet: Boolean = false
) {

    /**
     * Null while no date is chosen; otherwise epoch milliseconds of date.
     */
    val millis: Long?
        get() = date?.time

    /**
     * Takes the day from a picker value read in UTC and keeps the hour and minute already on date,
     * or the current local time when date is null. Sets state to DATETIME only if a time was
     * chosen before, otherwise Time (the time picker opens).
     */
    fun mergeTime(time: Long): Date {
        val newTime = Calendar.getInstance(Locale.US)
        // Reading in UTC keeps the picked calendar day. For example, midnight UTC on the 10th read
        // in a UTC-5 zone would be 19:00 on the 9th.
        newTime.timeZone = TimeZone.getTimeZone("UTC")
        newTime.timeInMillis = time
        val current = Calendar.getInstance(Locale.US)
        if (date != null) {
            current.time = date
            state = if (isSet) FieldState.DATETIME else FieldState.Time
        } else {
            state = FieldState.Time
        }
        newTime.set(Calendar.HOUR_OF_DAY, current[Calendar.HOUR_OF_DAY])
        newTime.set(Calendar.MINUTE, current[Calendar.MINUTE])
        // current stays in the default zone, so the result is the picked day at the kept local
        // hour and minute, with current's seconds and milliseconds left unchanged.
        current.set(
            newTime[Calendar.YEAR],
            newTime[Calendar.MONTH],
            newTime[Calendar.DAY_OF_MONTH],
            newTime[Calendar.HOUR_OF_DAY],
            newTime[Calendar.MINUTE]
        )
        return current.time
    }

    /**
     * Returns null and changes neither isSet nor state when date is null; otherwise replaces the
     * hour and minute in the default zone and keeps the seconds.
     */
    fun withTime(hour: Int, minute: Int): Date? {
        return date?.let {
            isSet = true
            val calendar = Calendar.getInstance(Locale.US).apply { time = it }.also {
                it[Calendar.HOUR_OF_DAY] = hour
                it[Calendar.MINUTE] = minute
            }
            state = FieldState.DATETIME
            calendar.time
        }
    }
}
