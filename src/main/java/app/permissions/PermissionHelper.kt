package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Runtime permission checks of the park finder screens. */
object PermissionHelper {
    /** Whether a permanent denial gets a dialog pointing to the settings. */
    var showDialogs = true

    /** Request code of a location request that may end in a settings dialog. */
    const val LOCATION_REQUEST = 4

    /**
     * True when fine location is granted. Otherwise, with request set and an activity to ask from,
     * asks for it; the answer arrives in the activity's onRequestPermissionsResult.
     */
    fun isLocationEnabled(context: Context, request: Boolean): Boolean {
        // Checked on every call and never cached, so a grant made in the settings counts at once.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // With request false, or with a context that is not an Activity, this only checks.
        if (!granted && request && context is Activity)
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST)
        // Returns the state before any request, so a call made while not granted returns false
        // even if the user then allows.
        return granted
    }

    /**
     * A missing entry counts as not granted, the same as false.
     */
    fun isGranted(results: Map<String, Boolean>, permission: String): Boolean = results[permission] == true
}
