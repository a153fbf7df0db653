package app.dalvobex

import android.view.View
import android.widget.AdapterView
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkViewModel

/**
 * Class that listens and reacts to user interactions when a Park list item is selected.
 */
class ParkItemClickListener(
    private val activity: DalvoBexActivity
) : AdapterView.OnItemClickListener {
    /* Method fires when the user selects a park suggestion.
     * It selects the chosen park in the view model.
     */
    override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
        // The adapter items must be Park or this cast throws.
        activity.parkViewModel.selectPark(adapterView.getItemAtPosition(i) as Park, ParkViewModel.SelectMethod.VIEW)
    }
}
