/*
 * Builds an analytics event name from the nested objects' toString overrides and tags one
 * submission event with form, request and status attributes in Localytics. A tagging exception is
 * recorded to Crashlytics and not passed to the caller.
 */
package app.servicerequest

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

object CreateServiceRequestEvents {

    object SubmissionEvents {
        override fun toString() = "${CreateServiceRequestEvents}: Request"

        @JvmStatic
        fun trackSubmission(displayName: String?, form: String, success: Boolean) {
            // "$this" uses the SubmissionEvents toString, which embeds the outer one, so the name
            // is "Create Service Request: Request Submitted".
            val event = "$this Submitted"
            val successValue = if (success) "Success" else "Failure"
            val attrs = mapOf(
                "Form" to form,
                "Request" to displayName,
                "Status" to successValue
            )
            try {
                Localytics.tagEvent(event, attrs)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Localytics tagEvent: $event", e))
            }
        }
    }

    override fun toString() = "Create Service Request"
}
