package app.permissions

import android.content.DialogInterface
import app.callbacks.PermissionResultHandler

/** "Not now" on the settings dialog of a denied permission: the request ends as denied. */
class PermissionDeniedListener(private val handler: PermissionResultHandler, private val requestCode: Int) :
    DialogInterface.OnClickListener {
    /**
     * Reports false whichever button was pressed; requestCode is not passed on.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.onResult(false)
    }
}
