package app.modes

import android.view.View
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/**
 * Pin mode on shows the pin and its card over the map (the selected-park card makes way); off
 * brings the selected-park card back when a park is selected.
 */
class PinModeCallback(private val activity: DalvoBexActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only a Boolean true turns pin mode on; null or any other value means off.
        val on = value == true
        activity.pinModeActive = on
        activity.binding.pinModeCard.visibility = if (on) View.VISIBLE else View.GONE
        activity.binding.pinIcon.visibility = if (on) View.VISIBLE else View.GONE
        // The park card shows only when pin mode is off and a park is selected, so it never shows
        // together with the pin card.
        activity.binding.selectedParkCard.visibility =
            if (!on && activity.parkViewModel.selectedPark().value != null) View.VISIBLE else View.GONE
        // Both buttons are re-enabled on every change, whether on or off.
        activity.binding.pinModeConfirmButton.isEnabled = true
        activity.binding.pinModeCancelButton.isEnabled = true
        if (on) activity.updatePinIcon()
    }
}
