/*
 * Runnable whose kind picks the job and how its three untyped fields are cast. Kind 0 takes a
 * park, a point and the activity. If the point reaches too near the park's top edge, it pans the
 * map up at the current scale and hands completion to a ViewpointDoneListener; otherwise it
 * exports the map image at once. Other kinds forward the values to a database child-event helper.
 */
package app.dalvobex

import app.futures.ViewpointDoneListener
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.Viewpoint
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.`DatabaseKt$childEvents$1$listener$1`
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import kotlin.math.max

class DalvoBexRunnable(val target: Any, val payload: Any, val extra: Any,
                      val kind: Int
                      ) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as Park).run {
                val point = payload as Point
                val activity = extra as DalvoBexActivity
                val envelope = geometry
                // How far the point, plus a margin of 40/96 of the park's height, reaches above the park's extent
                val topMapCenter = max(
                    40 * ((envelope.extent.yMax - envelope.extent.yMin) / 96) + point.y - envelope.extent.yMax,
                    0.0
                )
                // Example: extent yMin 0, yMax 96, point y 90 gives margin 40 and 40 + 90 - 96 =
                // 34, so the centre moves up by 34.
                if (topMapCenter > 0.0) {
                    val wgs84MapCenter =
                        Point(
                            envelope.extent.center.x,
                            envelope.extent.center.y + topMapCenter,
                            envelope.spatialReference
                        )
                    activity.mapView.setViewpointAsync(Viewpoint(wgs84MapCenter, activity.mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE).targetScale), 0.1f).addDoneListener(ViewpointDoneListener(activity, 1))
                }
                else activity.exportMapImage()
            }
            else -> `DatabaseKt$childEvents$1$listener$1`.b(target as W9.z_2<Any?>, payload as DataSnapshot, extra as String)
        }
    }
}
