/*
 * Records a "Number Copied" Localytics event under AppEvents.prefix. If tagging throws, the
 * exception is reported to Crashlytics instead of propagating to the caller.
 */
package app.requestdetails

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

internal class NumberCopiedTrackingReference(
    private val owner: RequestDetailsViewModel
) : Function0<Unit> {

    override fun invoke() {
        val event = AppEvents.prefix + " Number Copied"
        try { Localytics.tagEvent(event, null) }
        catch (e: Exception) {
            // The wrapper exception carries the event name in its message, so the report shows
            // which tag failed.
            FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
        }
    }
}
