/*
 * Tags the "Lookup Request: Complaint Removed" event with Action set to "Dismiss" through the
 * shared Analytics helper.
 */
package app.lookup

import analytics.Analytics

    class RemovedDismissAction(private val receiver: RequestLookupViewModel) : Function0<Unit> {
        override fun invoke() {
            Analytics.tagLocalyticsEvent("${LookupEvents.ComplaintEvent} Removed", "Action", "Dismiss")
        }
    }
