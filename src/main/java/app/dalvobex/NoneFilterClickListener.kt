/*
 * Forwards any click to the activity's zoomToSelectedPark with SelectMethod.NONE and ignores which
 * view was clicked; ParkFilterResetListener behaves the same way.
 */
package app.dalvobex

import android.view.View
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkViewModel

/**
 * Click listener that calls zoomToSelectedPark without a selection method.
 */
class NoneFilterClickListener(private val activity: DalvoBexActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.zoomToSelectedPark(ParkViewModel.SelectMethod.NONE)
    }
}
