package app.dalvobex

import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/**
 * Done-listener task: builds the location marker graphic once its symbol has loaded,
 * or passes a credential change on to ArcGIS.
 */
class MapTaskRunnable(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        // Kind 0 builds the location marker.
        when(kind) {
            0 -> {
                // Run as a done listener, so the future has finished and get() returns without
                // blocking; a failed load throws here.
                val pinStarBlue = (target as ListenableFuture<*>).get() as PictureMarkerSymbol
                // The marker starts at 0,0 and is moved to its real position later.
                val graphicPoint = Point(0.0, 0.0)
                (argument as DalvoBexActivity).locationMarker =
                    Graphic(graphicPoint, pinStarBlue)
            }
            // Other kinds (a credential change) belong to the ArcGIS library's own code.
        }
    }
}
