package app.permissions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/** "Go to settings" on the notification dialog: opens the app's notification settings. */
class OpenNotificationSettingsListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // ACTION_APP_NOTIFICATION_SETTINGS exists from Android 8 (API 26). The package extra names
        // this app, so the system opens this app's own notification page.
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .let(context::startActivity)
    }
}
