/*
 * Reports the outcome of push registration and unregistration to Localytics as events carrying a
 * Success or Failure status and a one-based attempt count. Event names come from the nested
 * object's string form, which embeds the outer object's string form. Any exception thrown by
 * Localytics is wrapped with the event name and recorded in Crashlytics, so it never reaches the
 * caller.
 */
package app.notifications

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

object NotificationAnalytics {
    override fun toString() = "Notification"

    object RegistrationAnalytics {
        fun tagRegistered(attempts: Int, status: Boolean) {
            // $this is RegistrationAnalytics, so the event name becomes "Notification: Push
            // Registered".
            val category = "$this Registered"
            val status = if (status) "Success" else "Failure"
            // Reports attempts one-based: 0 is sent as "1".
            val attempts = "${attempts + 1}"
            val localyticsAttribs = mapOf("Status" to status, "Attempts" to attempts)
            try {
                Localytics.tagEvent(category, localyticsAttribs)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $category", e))
            }
        }

        fun tagUnregistered(attempts: Int, status: Boolean) {
            val category = "$this Unregistered"
            val status = if (status) "Success" else "Failure"
            val attempts = "${attempts + 1}"
            val localyticsAttribs = mapOf("Status" to status, "Attempts" to attempts)
            try {
                Localytics.tagEvent(category, localyticsAttribs)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $category", e))
            }
        }

        override fun toString(): String {
            return "$NotificationAnalytics: Push"
        }
    }
}
