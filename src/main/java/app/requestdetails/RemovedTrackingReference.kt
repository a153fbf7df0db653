/*
 * Tags a "Removed" analytics event under AppEvents.prefix, with Action set to Dismiss.
 */
package app.requestdetails

internal class RemovedTrackingReference(
    private val owner: RequestDetailsViewModel
) : Function0<Unit> {

    override fun invoke() {
        Analytics.tagEvent(AppEvents.prefix + " Removed", "Action", "Dismiss")
    }
}
