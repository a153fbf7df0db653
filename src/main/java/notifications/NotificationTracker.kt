package notifications

import app.notifications.NotificationAnalytics

/**
 * Reports the outcome of the push registration jobs (NotificationWorker) to analytics.
 */
object NotificationTracker {
    /** Prefix of the push events, "Notification: Push". */
    val logPrefix: String
        get() = NotificationAnalytics.RegistrationAnalytics.toString()

    /**
     * Both calls pass the job's attempt count and outcome straight on to RegistrationAnalytics.
     */
    fun recordRegistration(tries: Int, success: Boolean) {
        NotificationAnalytics.RegistrationAnalytics.tagRegistered(tries, success)
    }

    fun recordUnregistration(tries: Int, success: Boolean) {
        NotificationAnalytics.RegistrationAnalytics.tagUnregistered(tries, success)
    }
}
