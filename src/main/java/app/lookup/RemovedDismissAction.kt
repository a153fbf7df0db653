package app.lookup

import app.analytics.Analytics

    class RemovedDismissAction(private val receiver: RequestLookupViewModel) : Function0<Unit> {
        override fun invoke() {
            // Only logs analytics. The receiver is not used.
            Analytics.logEvent("${LookupEvents.ComplaintEvent} Removed", "Action", "Dismiss")
        }
    }
