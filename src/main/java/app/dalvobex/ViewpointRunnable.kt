/*
 * Runnable that, for kind 0, calls the activity's viewpointChanged with null; any other kind
 * starts the given LocationDataSource.
 */
package app.dalvobex

import com.esri.arcgisruntime.location.LocationDataSource
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

class ViewpointRunnable(
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> (target as DalvoBexActivity).viewpointChanged(null)
            else -> (target as LocationDataSource).onStart()
        }
    }
}
