package app.dalvobex

import android.graphics.Bitmap
import android.view.View
import com.esri.arcgisruntime.concurrent.ListenableFuture
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/**
 * Done-listener task: shows the exported map image, or forwards an ArcGIS tile request
 * or a Firebase snapshot to its handler
 */
class MapImageTaskRunnable(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : Runnable {

    /**
     * Method to show the map image returned from the ArcGIS mapview
     */
    override fun run() {
        // Kind 0 shows the exported map image.
        when (kind) {
            0 -> {
                // Run as a done listener, so get() does not block; a failed export throws here.
                val bitmap = (target as ListenableFuture<*>).get() as Bitmap
                val activity = (argument as DalvoBexActivity)
                activity.binding.mapImageOverlay.setImageBitmap(bitmap)
                // Shown only after the bitmap is set, so an empty image never appears.
                activity.binding.mapImageOverlay.visibility = View.VISIBLE
            }
            // Kinds 1 and 2 (an ArcGIS tile request, a Firebase snapshot) belong to those libraries' own code.
        }
    }
}
