package app.permissions

import android.content.Context
import android.content.DialogInterface
import app.icons.openAppSettings

/** "Go to settings" on a denied permission's dialog: opens the app's settings page. */
class OpenSettingsListener(private val context: Context) : DialogInterface.OnClickListener {
    /**
     * Ignores the dialog and the button; openAppSettings decides which settings page opens.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        openAppSettings(context)
    }
}
