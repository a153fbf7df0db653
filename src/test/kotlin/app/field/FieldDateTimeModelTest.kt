/*
 * Tests how FieldDateTimeModel.mergeTime joins a date-picker value with the hour and minute
 * already held in date. The picked milliseconds must be read as a UTC day, so the default zone is
 * moved to New York to make a local reading land on the wrong day. The model is expected to report
 * state Time when built with isSet false and DATETIME when built with isSet true.
 */
package app.field

import androidx.compose.material3.ExperimentalMaterial3Api
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class FieldDateTimeModelTest {
    /**
     * Captured when the test class is constructed, before any test changes the default, and put
     * back by restoreZone.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @OptIn(ExperimentalMaterial3Api::class)
    private fun model(isSet: Boolean) = FieldDateTimeModel(
        label = "Pickup", dateLabel = "Date", timeLabel = "Time",
        onDateChange = {}, onTimeChange = { _, _ -> }, onStateChange = {}, isSet = isSet,
    )

    @Test
    fun pickedDayIsReadInUtcAndKeepsTheChosenTime() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val field = model(isSet = false)
        field.date = Calendar.getInstance().apply { set(2024, Calendar.MAY, 1, 20, 15, 0) }.time
        // the date picker hands over UTC midnight of June 15, which is still June 14 in New York
        val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear(); set(2024, Calendar.JUNE, 15)
        }.timeInMillis

        // Example: existing time 20:15, picked June 15 00:00 UTC (20:00 June 14 local). The
        // expected result is June 15 at 20:15 local.
        val merged = Calendar.getInstance().apply { time = field.mergeTime(picked) }

        assertEquals(15, merged[Calendar.DAY_OF_MONTH])
        assertEquals(Calendar.JUNE, merged[Calendar.MONTH])
        assertEquals(20, merged[Calendar.HOUR_OF_DAY])
        assertEquals(15, merged[Calendar.MINUTE])
        assertEquals(FieldState.Time, field.state)

        model(isSet = true).apply { date = field.date; mergeTime(picked) }.also {
            assertEquals(FieldState.DATETIME, it.state)
        }
    }
}
