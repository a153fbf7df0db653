/*
 * Receives Firebase push messages and turns each one into a system notification. It finds a
 * TagProcessor class by stripping the tag id with PushConfig's regex, builds that processor by
 * reflection and lets it produce the title, text and intent. Messages with no sender, no tag, no
 * matching processor or a null processing result are dropped with no notification. When Firebase
 * issues a new token, the service re-syncs the configured tags on a background coroutine.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat
import analytics.Analytics
import notifications.NotificationTracker
import processing.TagProcessor
import push.PushConfig
import push.syncTags
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushListenerService : FirebaseMessagingService() {

    private val channelId  = "NYC311_PUSH_CHANNEL"
    private val channelName = "NYC 311 Push Notification"
    private val channelDescription = "NYC 311 Push Notification Channel"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a sender are dropped before anything is logged.
        if (remoteMessage.from == null) return

        val data = remoteMessage.data
        val id = data["tag_id"]
        // The receipt is logged before the tag check, so messages with no tag are counted as
        // "N/A".
        Analytics.logEvent("${NotificationTracker.logPrefix} Received",  "Tag",  id ?: "N/A")

        if (id.isNullOrEmpty()) return

        // Every regex match is removed from the id, and the remainder is the key into
        // PushConfig.processors.
        val processorTagId = PushConfig.tagRegEx.toPattern().matcher(id).replaceAll("")
        val klass = PushConfig.processors[processorTagId] ?: return
        // The class needs a no-argument constructor. The cast throws if the class is not a
        // TagProcessor.
        val processor = klass.getDeclaredConstructor().newInstance() as TagProcessor
        val pushProcessResult = processor.process(ThreeOneOneApp.getContext(), id, data) ?: return

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // The channel is created on every message, and Android treats a repeat with the same id as
        // an update, not a duplicate.
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.description = channelDescription

        // Configure the notification channel.
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.YELLOW
        notificationManager.createNotificationChannel(notificationChannel)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setSmallIcon(R.drawable.notification_icon_background) // notification icon
        notificationBuilder.setContentTitle(pushProcessResult.title)
        notificationBuilder.setContentText(pushProcessResult.body)
        notificationBuilder.setSubText(pushProcessResult.summary)
        notificationBuilder.setTicker(pushProcessResult.ticker)
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(pushProcessResult.pendingIntent)
        notificationBuilder.setLargeIcon(pushProcessResult.largeIcon)
        val notification = notificationBuilder.build()

        // The millisecond clock is truncated to an Int, so each message usually gets a new id and
        // does not replace an earlier notification.
        val notificationId = System.currentTimeMillis().toInt()

        // DEFAULT_ALL includes vibration, which needs the VIBRATE permission. Without it notify
        // throws, and the retry uses only sound and lights.
        try {
            notification.defaults = Notification.DEFAULT_ALL
            notificationManager.notify(notificationId, notification)
        } catch (e: SecurityException) {
            notification.defaults = Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS
            notificationManager.notify(notificationId, notification)
        }
    }

    /**
     * This runs on the messaging thread, so the tag sync is moved onto an IO coroutine.
     */
    override fun onNewToken(token: String) {
        PushConfig.let {
            val tags = it.tagCallback()
            CoroutineScope(Dispatchers.IO).launch {
                // The flag passed tells syncTags whether the callback returned no tags.
                tags.syncTags(tags.isEmpty())
            }

        }
    }

}
