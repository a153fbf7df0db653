/*
 * Moves the location marker to a new point and reframes the map view on a park. The steps run in
 * order: the marker first, then equal top and bottom insets, then an animated viewpoint change
 * whose completion is handed on to a listener.
 */
package app.dalvobex

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.Graphic
import app.futures.ViewpointDoneListener
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

class DalvoBexLocationUpdate(val activity: DalvoBexActivity, val location: Point, val mapState: Park) : Runnable {
    override fun run() {
        // update graphic
        activity.overlay.graphics.remove(activity.locationMarker)
        activity.locationMarker.geometry = location
        activity.overlay.graphics.add(activity.locationMarker)

        // refresh view insets
        val height =
            ((activity.mapView.height / activity.resources.displayMetrics.density) / 2) - 48.0
        // Height over density converts pixels to density-independent units. Using half of that
        // minus 48 for both top and bottom always leaves a 96-unit band in the middle. For
        // example, 1920 px at density 3 gives 640 / 2 − 48 = 272, and 640 − 2·272 = 96.
        activity.mapView.setViewInsets(
            activity.mapView.viewInsetLeft,
            height,
            activity.mapView.viewInsetRight,
            height
        )
        // shift viewpoint
        activity.mapView.setViewpointAsync(Viewpoint(mapState.geometry.extent), 0.1f)
            .addDoneListener(
                ViewpointDoneListener(
                    mapState,
                    location,
                    activity,
                    0
                )
            )
    }
}
