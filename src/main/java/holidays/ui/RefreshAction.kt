/*
 * Refresh callback: asks the view model to reload, then tags a refresh analytics event.
 */
package holidays.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

class RefreshAction(private val viewModel: HolidaysViewModel): () -> Unit {
    override fun invoke() {
        // If a load is already running this does nothing, but the event below is still tagged.
        viewModel.load()
        val event = "${HolidaysAnalytics.Category}: Refresh"
        // A failing analytics call is recorded in Crashlytics instead of being thrown to the
        // caller.
        try {
            Localytics.tagEvent(event, null)
        } catch (exTagEvent: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                Exception("Localytics tagEvent: $event", exTagEvent))
        }
    }
}
