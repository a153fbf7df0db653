/*
 * Builds analytics tag names under the "My Requests" prefix through nested toString overrides, and
 * logs complaint events to Localytics. logEvent tags "My Requests: Complaint <action>" with the
 * favorite flag passed through toYesNo and a status bucket.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import app.complaint.ComplaintStub
import gov.dorlelor.doitt.ThreeOneOne.R
import util.BooleanStrings
import app.icons.IconResolver as strings

object MyRequestsTitle {
    override fun toString(): String = "My Requests"

    object LookupTitle {
        override fun toString(): String = "$MyRequestsTitle: Lookup"
    }

    object SortMenuTitle {
        override fun toString(): String = "$MyRequestsTitle: Sort Menu"
    }

    object ComplaintAnalytics {
        override fun toString(): String = "$MyRequestsTitle: Complaint"

        fun logEvent(action: String, data: ComplaintStub) {
            val tagName = "$this ${action}"

            val attributes = mapOf(
                "Is Favorite" to BooleanStrings.toYesNo(data.favorite),
                "Status" to with (data.statusCode){
                    // Status codes fall into three buckets: for example, 614110003 gives the
                    // opened string, 614110002 gives the closed string, and any other code gives
                    // the other string.
                    when (this) {
                        614110000, 614110003 -> strings.getEnglishString(R.string.requestStatusOpened)
                        614110001, 614110002 -> strings.getEnglishString(R.string.requestStatusClosed)
                        else -> strings.getEnglishString(R.string.requestStatusOther)
                    }
                }
            )
            // If tagging throws an Exception, it is wrapped with the tag name and reported to
            // Crashlytics rather than passed to the caller.
            try {

                Localytics.tagEvent(tagName, attributes)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $tagName", e))
            }
        }
    }
}
