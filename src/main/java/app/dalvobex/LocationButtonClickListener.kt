package app.dalvobex

import android.view.View
import com.esri.arcgisruntime.mapping.Viewpoint
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import app.permissions.PermissionHelper

/** Class that listens and reacts to user interactions with the location button */
class LocationButtonClickListener(
    private val activity: DalvoBexActivity,
) : View.OnClickListener{

    /**
     * Method reacts to the user clicking the "Location Button"
     */
    override fun onClick(v: View?) {
        // if we have a search point, move the viewpoint back to it
        if (activity.parkViewModel.searchPoint?.let {
                // The let result is null only when there is no search point, so that case alone
                // falls through to location display.
                activity.mapView.setViewpointAsync(
                    Viewpoint(it, activity.nearbyRadius),
                    1f
                )
            } == null) {
            // otherwise start the location display if the location permission check passes
            if (PermissionHelper.isLocationEnabled(activity, true))
            {
                activity.locationDisplay.startAsync()
                // Set only after the permission check passes, so the flag never claims updates
                // without permission.
                activity.locationUpdatesActive = true
            }
        }
    }
}
