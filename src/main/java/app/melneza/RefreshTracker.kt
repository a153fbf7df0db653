/*
 * Refresh action that starts a reload through the view model and then tags a refresh event; a
 * tagging failure is wrapped with the event name and recorded to Crashlytics.
 */
package app.melneza

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

class RefreshTracker(
    val viewModel: MelneZaViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.load()
        // The event name is the screen name plus ": Refresh".
        val event = CityLinkTags.screenName + ": Refresh"
        try {
            Localytics.tagEvent(event, null)
        } catch (e: Exception) {
            // Analytics failures are reported instead of crashing the screen
            FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
        }
    }
}
