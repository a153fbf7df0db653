package app.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * A runtime permission as a screen holds it: its name, its status and the request for it. The
 * notification step's coroutine asks through it; ComposePermissionState is the one kind built.
 */
interface PermissionState {
    /**
     * The manifest permission name, for example Manifest.permission.POST_NOTIFICATIONS.
     */
    val permission: String
    /**
     * Either Granted or Denied, and a Denied status carries whether a rationale should be shown.
     */
    val status: PermissionStatus
    fun launchPermissionRequest()
}

/** Whether [permission] is granted to this context (ComposePermissionState's status). */
fun Context.checkPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** Whether the system asks for an explanation before [permission] is requested again. */
fun Activity.shouldShowRationale(permission: String): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
