/*
 * Feeds location fixes from the map's location display into the activity's park view model. On a
 * first fix, with no park selected and pin mode off, it recentres the map on the user. Every fix
 * stores the position and, for a selected park, refreshes its distance and, unless updates are
 * suppressed, republishes its label.
 */
package app.dalvobex

import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkViewModel

class DalvoBexLocationListener(val activity: DalvoBexActivity) :
    LocationDisplay.LocationChangedListener {

    override fun onLocationChanged(event: LocationDisplay.LocationChangedEvent) {
        activity.run {
            // First fix with nothing selected and no pin: centre the map on the user
            if (parkViewModel.currentLocation == null && parkViewModel.selectedPark.value == null && !pinModeActive &&
                event.location.position != null) {
                mapView.setViewpointAsync(Viewpoint(event.location.position, nearbyRadius), 0.5f)
                parkViewModel.moveToLocation(event.location.position, ParkViewModel.ZoomMode.AUTO)
            }
            val location = event.location.position
            // Stored even when null, so a fix without a position makes the first-fix branch
            // eligible again on the next fix.
            parkViewModel.currentLocation = location
            if (location != null) {
                parkViewModel.selectedPark.value?.let { park ->
                    parkViewModel.distanceHelper.updateDistance(park, location)
                    if (parkViewModel.suppressDistanceUpdates.value != true) {
                        @Suppress("UNCHECKED_CAST")
                        (parkViewModel.selectedParkDistance as MutableLiveData<String>).value = park.label()
                    }
                }
            }
        }
    }
}
