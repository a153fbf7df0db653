package app.futures

import app.dalvobex.Park
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.Viewpoint
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import kotlin.math.max

/**
 * Runs when a viewpoint move of the park snapshot ends. Kind 0 (park, pin point, activity): moves the
 * map up when the pin would sit too near the top of the park's frame, then exports; kind 1
 * (activity): exports the map image.
 */
class ViewpointDoneListener(private val target: Any, private val point: Point?, private val activity: DalvoBexActivity?, private val kind: Int) : Runnable {
    /**
     * The kind 1 form: the activity is both target and activity, and there is no point.
     */
    constructor(activity: DalvoBexActivity, kind: Int) : this(activity, null, activity, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val park = target as Park
                // Kind 0 needs a Park target, a point and an activity; a missing one throws here.
                val screen = activity!!
                val extent = park.geometry.extent
                // How far the pin, plus a margin of 40/96 of the park's height, reaches above the park's extent
                val rise = max(40 * ((extent.yMax - extent.yMin) / 96) + point!!.y - extent.yMax, 0.0)
                // Example: extent yMin 0, yMax 96, pin y 80 gives 40 + 80 - 96 = 24, so the center
                // moves up by 24.
                if (rise > 0.0) {
                    val center = Point(extent.center.x, extent.center.y + rise, extent.spatialReference)
                    // The current scale is kept and the move takes 0.1 s. Export only happens in
                    // the kind 1 listener, so it always follows the move.
                    screen.mapView.setViewpointAsync(
                        Viewpoint(center, screen.mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE).targetScale), 0.1f)
                        .addDoneListener(ViewpointDoneListener(screen, 1))
                } else screen.exportMapImage()
            }
            else -> (target as DalvoBexActivity).exportMapImage()
        }
    }
}
