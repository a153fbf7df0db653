/*
 * Records a "Swiped" Localytics event for attachments. A tagging failure is wrapped with the event
 * name and reported to Crashlytics instead of propagating out of the swipe handler.
 */
package app.requestdetails

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

internal class SwipedTrackingReference(
    private val owner: RequestDetailsViewModel
) : Function0<Unit> {

    override fun invoke() {
        // The prefix comes from AppEvents.attachments, whereas NumberCopiedTrackingReference uses
        // AppEvents.prefix.
        val event = AppEvents.attachments + " Swiped"
        try { Localytics.tagEvent(event, null) }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
        }
    }
}
