package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import android.view.View
import app.dalvobex.Park
import com.esri.arcgisruntime.mapping.view.Graphic

/**
 * Shows the selected park on its card and outlines it on the map, or hides the card when the
 * selection is cleared.
 */
class SelectedParkCallback(private val activity: DalvoBexActivity) : (Any?) -> Unit {
    /**
     * Outlines are cleared first, so at most one shows and a cleared selection leaves none.
     */
    override fun invoke(value: Any?) {
        // Any value other than a Park or null throws ClassCastException.
        val park = value as Park?
        activity.overlay.graphics.clear()
        if (park != null) {
            activity.binding.selectedParkName.text = park.name
            activity.binding.selectedParkLocation.text = park.location
            activity.binding.selectedParkDistance.text = park.distanceLabel()
            activity.binding.selectedParkCard.visibility = View.VISIBLE
            activity.overlay.graphics.add(Graphic(park.geometry))
            activity.hideParksInView(null)
            activity.showBottomCards()
            // The zoom runs last, after the cards show, using the method selectPark recorded
            // before setting the park.
            activity.zoomToSelectedPark(activity.parkViewModel.selectMethod)
        } else {
            activity.hideSelectedParkCard(null)
            // With the card hidden, the bottom inset returns to zero.
            activity.setBottomInset(0.0)
            activity.showSearchInput()
        }
    }
}
