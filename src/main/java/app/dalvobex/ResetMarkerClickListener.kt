/*
 * Clears the latitude and longitude of the selected park, or does nothing if no park is selected.
 * It also removes the location marker from the overlay, hides the pin-remove button and restores
 * the add-marker texts.
 */
package app.dalvobex

import android.view.View
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

class ResetMarkerClickListener(
    private val activity: DalvoBexActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.parkViewModel.selectedPark().value?.let {
            it.latitude = null
            it.longitude = null
        }

        // erase the marker as well
        activity.overlay.graphics.remove(activity.locationMarker)
        activity.binding.selectedParkPinRemoveButton.visibility = View.GONE

        // update the button text to the default
        activity.binding.selectedParkChooseButton.setText(R.string.add_marker_button)
        activity.binding.pinModeMoveInfo.setText(R.string.add_marker_text)
    }
}
