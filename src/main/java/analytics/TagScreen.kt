package analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

/** Tags a screen view (Analytics.tagLocalyticsScreen). */
fun tagScreen(screen: String) = Analytics.tagLocalyticsScreen(screen)

/** Tags an event with no attributes; a Localytics failure goes to Crashlytics. */
fun Analytics.Companion.trackEvent(event: String) {
    // Any Localytics exception is caught and sent to Crashlytics with the event name; the caller
    // never sees it.
    try {
        Localytics.tagEvent(event, null)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
    }
}
