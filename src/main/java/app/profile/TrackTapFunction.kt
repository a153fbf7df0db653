/*
 * Tags the Action event name followed by " Tapped" in Localytics. If tagging throws, the error is
 * wrapped with the event name and sent to Crashlytics.
 */
package app.profile

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

class TrackTapFunction(
    val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        val event = ProfileEvents.Action.name + " Tapped"
        try {
            Localytics.tagEvent(event, null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
        }
    }
}
