/*
 * Holds one permission's status as Compose state, computed when the object is built and changed
 * only by refreshPermissionStatus. A launcher has to be attached before launchPermissionRequest,
 * which throws when none is set.
 */
package app.permissions

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ComposePermissionState(
    override val permission: String,
    val context: Context,
    val activity: Activity
) : PermissionState {

    var permissionLauncher: ActivityResultLauncher<String>? = null

    override var status: PermissionStatus by mutableStateOf(getPermissionStatus())
        /**
         * The private setter leaves refreshPermissionStatus as the only way to change the status.
         */
        private set

    fun getPermissionStatus(): PermissionStatus {
        return when {
            // Granted when the context check passes; otherwise Denied, carrying whether the
            // activity should show a rationale.
            context.checkPermission(permission) ->
                PermissionStatus.Granted

            else ->
                PermissionStatus.Denied(
                    activity.shouldShowRationale(permission)
                )
        }
    }

    override fun launchPermissionRequest() {
        permissionLauncher?.launch(permission) ?: error("ActivityResultLauncher cannot be null")
    }

    fun refreshPermissionStatus() {
        status = getPermissionStatus()
    }
}
