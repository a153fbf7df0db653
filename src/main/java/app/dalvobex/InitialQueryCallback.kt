package app.dalvobex

import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Viewpoint
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/**
 * Puts the loaded park map in the map view (kind 0, the only kind); a null map means the parks
 * could not be loaded and shows the error snackbar.
 */
class InitialQueryCallback(private val activity: DalvoBexActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Anything other than an ArcGISMap or null makes this cast throw.
        val map = value as ArcGISMap?
        activity.run {
            if (map != null) {
                // Removing first keeps the activity from being registered twice if a map loads
                // again.
                mapView.removeDrawStatusChangedListener(this)
                mapView.addDrawStatusChangedListener(this)
                mapView.map = map
                mapView.graphicsOverlays.add(overlay)
                mapView.setViewpoint(Viewpoint(defaultLatitude, defaultLongitude, defaultScale))
                mapView.addViewpointChangedListener(this)
            } else showSnackbar()
        }
    }
}
