package app.dalvobex

import android.graphics.Bitmap
import android.view.View
import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.internal.concurrent.c_2
import com.esri.arcgisruntime.internal.jni.CoreRequest
import com.esri.arcgisruntime.layers.ImageTiledLayer
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.`DatabaseKt$snapshots$1$listener$1`
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import W9.z_2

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
        // Kind 0 shows the exported map image; 1 forwards a tile request; any other kind forwards
        // a Firebase snapshot.
        when (kind) {
            0 -> {
                // Run as a done listener, so get() does not block; a failed export throws here.
                val bitmap = (target as ListenableFuture<*>).get() as Bitmap
                val activity = (argument as DalvoBexActivity)
                activity.binding.mapImage.setImageBitmap(bitmap)
                // Shown only after the bitmap is set, so an empty image never appears.
                activity.binding.mapImage.visibility = View.VISIBLE
            }
            1 -> ImageTiledLayer.d(target as c_2, argument as CoreRequest)
            else -> `DatabaseKt$snapshots$1$listener$1`.a(target as z_2, argument as DataSnapshot)
        }
    }
}
