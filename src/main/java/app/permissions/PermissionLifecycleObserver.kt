/*
 * Watches a lifecycle and re-reads one permission's status each time the chosen event arrives,
 * skipping the check once the status is Granted.
 */
package app.permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Refreshes [permissionState] on [lifecycleEvent] while the permission is not granted.
 */
class PermissionLifecycleObserver(
    val lifecycleEvent: Lifecycle.Event,
    val permissionState: ComposePermissionState
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == lifecycleEvent &&
            permissionState.status != PermissionStatus.Granted
        ) {
            permissionState.refreshPermissionStatus()
        }
    }
}
