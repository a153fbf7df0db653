package notifications

import app.notifications.NotificationAnalytics

/**
 * Analytics labels for screens opened from a notification, in the form of CalendarScreen:
 * toString gives the label ("Notification", as NotificationAnalytics) and the nested objects
 * build theirs from it.
 */
object NotificationScreen {
    override fun toString() = NotificationAnalytics.toString()

    object BackButton {
        // With the label above, this reads "Notification: Back Button".
        override fun toString() = "$NotificationScreen: Back Button"
    }
}
