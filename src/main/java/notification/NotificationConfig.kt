/*
 * Holds what is needed to post one notification: tag, title, message, tap intent, expanded-text
 * style and icons, with defaults for auto-cancel, sound, lights and small icon.
 */
package notification

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import gov.dorlelor.doitt.ThreeOneOne.R

data class NotificationConfig(
    val tag: String,
    val title: String?,
    val message: String,
    val intent: PendingIntent,
    val style: NotificationCompat.BigTextStyle,
    val autoCancel: Boolean = true,
    val default: Int = NotificationCompat.DEFAULT_SOUND,
    val enableLights: Boolean = true,
    val smallIcon: Int = R.drawable.culture_krewe_logo,
    val largeIcon: Bitmap
)
