/*
 * Checks the fine location permission once, when the composable enters composition. If the
 * permission is already granted, it reports Granted at once; otherwise it starts the system
 * request, and that request's result reports Granted or Denied.
 */
package permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.permissions.PermissionStatus

/**
 * Checks the fine location permission the map's locate-me needs, asking for it when missing, and
 * reports the outcome to [onPermissionEvent] once per composition.
 */
@Composable
fun CheckCameraPermission(onPermissionEvent: (PermissionStatus) -> Unit) {
    val context = LocalContext.current
    // Registered during composition so the effect below can launch it. A refusal is always
    // reported as Denied(false).
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onPermissionEvent(if (granted) PermissionStatus.Granted else PermissionStatus.Denied(false))
    }
    // Keyed on Unit, so recomposition does not repeat the check or the request.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            onPermissionEvent(PermissionStatus.Granted)
        } else {
            launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}
