package notifications

/**
 * Analytics names of a screen opened from a notification: "Notification", and
 * "Notification: Back Button" for leaving it.
 */
object NotificationScreen {
    override fun toString() = "Notification"

    object BackButton {
        override fun toString() = "$NotificationScreen: Back Button"
    }
}
