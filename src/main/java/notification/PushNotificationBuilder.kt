/*
 * Turns a push data map into a NotificationConfig that opens the calendar screen for the pushed
 * date when tapped. It returns null unless title, body and target_date are all non-empty.
 * Otherwise it copies target_date into the launch intent's extras, wraps that intent in an
 * immutable PendingIntent, and uses the alarm id as the notification tag.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivityForPush

class PushNotificationBuilder : NotificationFactory {

    override fun create(
        context: Context,
        alarmId: String,
        data: Map<String, String>
    ): NotificationConfig? {
        // Validate required data
        if (data["title"].isNullOrEmpty() || data["body"].isNullOrEmpty() || data["target_date"].isNullOrEmpty()) {
            // A missing or empty field gives null, so no notification is built.
            return null
        }

        // target_date is already known to be non-empty here, so the elvis branch only satisfies
        // the nullable type.
        val targetDate = data["target_date"] ?: return null

        val extras: Map<String, Any> = mapOf("target_date" to targetDate)

        val body = data["body"]!!
        val title = data["title"]

        val style = NotificationCompat.BigTextStyle()
        style.bigText(body)

        val notificationBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.culture_krewe_logo_circle
        )

        val intent = Intent(context, CalendarActivityForPush::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

            // Each entry is put with the putExtra overload for its runtime type, and entries of
            // any other type are skipped.
            extras.forEach { (key, value) ->
                when (value) {
                    is String -> putExtra(key, value)
                    is Int -> putExtra(key, value)
                    is Long -> putExtra(key, value)
                    is Double -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                }
            }
        }

        // The current time, truncated to Int, is the request code, so builds in different
        // milliseconds get distinct PendingIntents and don't overwrite each other's extras through
        // FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(), // Convert Long to Int for PendingIntent
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationConfig(
            tag = alarmId,
            title = title,
            message = body,
            intent = pendingIntent,
            style = style,
            largeIcon = notificationBitmap
        )
    }
}
