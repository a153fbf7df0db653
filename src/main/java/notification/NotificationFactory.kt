package notification

import android.content.Context
import processing.PushProcessResult
import processing.TagProcessor

/**
 * Builds the notification of a push message (PushNotificationBuilder), or null when the message lacks
 * what it needs. As the processor of its tag it hands each message on to [create].
 */
interface NotificationFactory : TagProcessor {
    /**
     * process passes the message id in as alarmId. The config's title also serves as the ticker,
     * and no summary is set.
     */
    fun create(context: Context, alarmId: String, data: Map<String, String>): NotificationConfig?

    override fun process(context: Context, id: String, data: Map<String, String>): PushProcessResult? =
        create(context, id, data)?.let { PushProcessResult(it.title, it.message, null, it.title, it.intent, it.largeIcon) }
}
