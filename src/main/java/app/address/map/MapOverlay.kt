/*
 * Composable lambda that captures an offset, the bottom sheet state and a LocateMeCallback, and
 * forwards all three to the activity's renderMapOverlay when composed.
 */
package app.address.map

import androidx.compose.runtime.Composable
import app.textfield.BottomSheetScreenState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity

class MapOverlay(
    val activity: FormMapActivity,
    val offset: Float,
    val mapController: BottomSheetScreenState,
    val overlayState: LocateMeCallback
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.renderMapOverlay(offset, mapController, overlayState)
    }
}
