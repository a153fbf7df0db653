/*
 * Groups several single-permission states, derives combined status values from them, and launches
 * one request covering all their permissions. The derived values use derivedStateOf, so they
 * recompute when a tracked status changes. The launcher must be set before launching.
 */
package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

class MultiPermissionState(
    val permissionStates: List<ComposePermissionState>
) {

    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    val permissions: List<PermissionState> = permissionStates

    val revokedPermissions: List<PermissionState> by derivedStateOf {
        // Any status other than Granted counts as revoked, including a denial that asks for a
        // rationale.
        permissions.filter { it.status != PermissionStatus.Granted }
    }

    val allPermissionsGranted: Boolean by derivedStateOf {
        permissions.all { it.status.isGranted } ||
                revokedPermissions.isEmpty()
    }

    val shouldShowRationale: Boolean by derivedStateOf {
        permissions.any { it.status.shouldShowRationale }
    }

    fun launchMultiplePermissionRequest() {
        // The array keeps the order of the states; when no launcher is set, the elvis branch
        // throws IllegalStateException.
        permissionLauncher?.launch(permissions.map { it.permission }.toTypedArray())
            ?: error("ActivityResultLauncher cannot be null")
    }
}
