package app.callbacks

import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** While a park is selected, keeps the pin icon's colour in step with where the map centre is. */
class BackCallback(private val activity: DalvoBexActivity) : ViewpointChangedListener {
    /**
     * This runs on every viewpoint change, so updatePinIcon runs many times during one pan.
     */
    override fun viewpointChanged(viewpointChangedEvent: ViewpointChangedEvent?) {
        activity.updatePinIcon()
    }
}
