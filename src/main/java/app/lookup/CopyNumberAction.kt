/*
 * Tags a Localytics event when the request number is copied; an exception from tagging is recorded
 * to Crashlytics and does not reach the caller.
 */
package app.lookup

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

    class CopyNumberAction(private val receiver: RequestLookupViewModel) : Function0<Unit> {
        override fun invoke() {
            // ComplaintEvent's toString gives "Lookup Request: Complaint", so the event name is
            // "Lookup Request: Complaint Number Copied".
            val event = "${LookupEvents.ComplaintEvent} Number Copied"
            try {
                Localytics.tagEvent(event, null)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Localytics tagEvent: $event", e)
                )
            }
        }
    }
