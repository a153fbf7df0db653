package app.requestdetails

/**
 * The analytics names of the request details screen's handlers (labels worked out from their use,
 * in the style of the list's MyRequestsTitle).
 */
internal object AppEvents {
    const val prefix = "Request Details"
    /**
     * Labels read "Request Details: Attachments" and "Request Details: Favorite"; changing prefix
     * changes both.
     */
    const val attachments = "$prefix: Attachments"
    const val toggle = "$prefix: Favorite"
}

/** The app's analytics helpers under the name the details handlers call. */
internal typealias Analytics = analytics.Analytics

/** Tags an event with one attribute; a Localytics failure goes to Crashlytics. */
internal fun analytics.Analytics.Companion.tagEvent(event: String, key: String, value: String) =
    tagLocalyticsEvent(event, key, value)
