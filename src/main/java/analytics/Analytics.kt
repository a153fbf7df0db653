package analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

/**
 * The app's analytics calls: events and screens tagged with Localytics, a failure reported to
 * Crashlytics instead of reaching the caller. These are the Localytics helpers of
 * app.runtime.Analytics, which cannot come into the build (see the README); callers use the same
 * member names.
 */
class Analytics {

    companion object {
        @JvmStatic
        fun tagLocalyticsEvent(event: String, key: String?, value: String) {
            // The key may be null; the map always has exactly one entry.
            val map = mapOf(Pair(key, value))
            // Any exception from Localytics is reported here and never thrown to the caller; the
            // event is then lost.
            try {
                @Suppress("UNCHECKED_CAST")
                Localytics.tagEvent(event, map as Map<String, String>)
            } catch (e: java.lang.Exception) {
                // Wrapping keeps the event name in the Crashlytics report, with the Localytics
                // error as its cause.
                FirebaseCrashlytics.getInstance().recordException(Exception("""Localytics tagEvent: $event""", e))
            }
        }

        /** tagLocalyticsEvent under the name the push service calls. */
        @JvmStatic
        fun logEvent(event: String, key: String?, value: String) = tagLocalyticsEvent(event, key, value)

        @JvmStatic
        fun tagLocalyticsScreen(screen: String) {
            try {
                // A failure is recorded with the screen name, as for events, and does not reach
                // the caller.
                Localytics.tagScreen(screen)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("""Localytics tagScreen: $screen""", e))
            }
        }
    }
}
