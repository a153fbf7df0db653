package notificationrepo

import android.content.Context
import prefs.PreferenceManager2

/**
 * What the notification settings read and write: the stored settings (push switch and tags).
 */
class NotificationRepo(
    val context: Context,
    val preferences: PreferenceManager2,
)
