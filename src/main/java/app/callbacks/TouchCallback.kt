package app.callbacks

import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** Updates the pin icon when the user stops moving the map. */
class TouchCallback(private val activity: DalvoBexActivity) : NavigationChangedListener {
    override fun navigationChanged(navigationChangedEvent: NavigationChangedEvent?) {
        // Only the event that ends a gesture counts; a null event or one still navigating is
        // ignored.
        if (navigationChangedEvent?.isNavigating == false) activity.updatePinIcon()
    }
}
