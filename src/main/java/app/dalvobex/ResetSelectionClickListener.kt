/*
 * Click handler that asks the activity to zoom to the selected park using the NONE select method;
 * the clicked view is ignored.
 */
package app.dalvobex

import android.view.View
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkViewModel

class ResetSelectionClickListener(val activity: DalvoBexActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.zoomToSelectedPark(ParkViewModel.SelectMethod.NONE)
    }
}
