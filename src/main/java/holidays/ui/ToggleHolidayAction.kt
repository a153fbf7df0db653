/*
 * Expands or collapses a single holiday and reports the change to analytics.
 */
package holidays.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHoliday

class ToggleHolidayAction(private val viewModel: HolidaysViewModel): (ParkingHoliday) -> Unit {
    override fun invoke(holiday: ParkingHoliday) {
        // The flip changes the holiday's own state object, so only rows reading it recompose.
        holiday.expanded.value = !holiday.expanded.value

        val event = "${HolidaysAnalytics.Toggle.Category} Toggle"
        val attributes =
            mapOf("Holiday" to holiday.analytics,
                "Action" to (if (holiday.expanded.value) "Expand" else "Collapse"))
        // Analytics errors are caught and sent to Crashlytics, so the toggle has already taken
        // effect even when tagging fails.
        try {
            Localytics.tagEvent(event, attributes)
        } catch (exTagEvent: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                Exception("Localytics tagEvent: $event", exTagEvent))
        }
    }
}
