/*
 * Builds the lookup screen's analytics event names from chained toString calls and tags the search
 * result event with a status and a data source.
 */
package app.lookup

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

/**
 * List of Localytics events for Lookup screen
 */
object LookupEvents {

    object SearchEvent {
        fun logResult(status: RequestStatus?, remote : Boolean?) {
            // Only a SuccessStatus counts as found or not found, chosen by hasResult; null, idle,
            // loading and error statuses all log "Error".
            val statusType = when (status) {
                is RequestStatus.SuccessStatus -> if (status.hasResult) "Success" else "Not Found"
                else -> "Error"
            }
            // The view model passes the complaint's pending flag, true for server-built details;
            // ErrorStatusAction passes null, which logs "N/A".
            val dataSource = when(remote) {
                true -> "Server"
                false -> "Local"
                else -> "N/A"
            }

            // Here $this is SearchEvent, so the event is "Lookup Request: Search Result".
            val event = "$this Result"
            val attributes = mapOf(
                "Status" to statusType,
                "Source" to dataSource
            )
            // Exceptions from Localytics are recorded to Crashlytics and not rethrown, so logging
            // cannot break the search flow.
            try {
                Localytics.tagEvent(event, attributes)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Localytics tagEvent: $event", e)
                )
            }
        }

        override fun toString() = "${LookupEvents}: Search"
    }

    object Start {
        override fun toString() = "${LookupEvents}: Start"
    }

    object ComplaintEvent {
        override fun toString() = "${LookupEvents}: Complaint"
    }

    object ViewOnlineEvent {
        override fun toString() = "${LookupEvents}: View 311 Online"
    }

    /**
     * Every nested object's name starts with this string; for example, Start gives "Lookup
     * Request: Start".
     */
    override fun toString() = "Lookup Request"
}
