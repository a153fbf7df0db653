package app.callbacks

import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** Starts showing the user's location once location permission is granted. */
class PermissionResultHandler(private val activity: DalvoBexActivity) {
    fun onResult(granted: Boolean) {
        // On denial nothing changes: the location display stays off and the flag keeps its value.
        if (granted) {
            activity.locationDisplay.startAsync()
            activity.locationUpdatesActive = true
        }
    }
}
