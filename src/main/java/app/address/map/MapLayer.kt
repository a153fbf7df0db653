/*
 * Composable lambda that hands the bottom sheet state to the activity's KeyboardVisibility
 * composable, so it can fill a slot expecting a lambda.
 */
package app.address.map

import androidx.compose.runtime.Composable
import app.textfield.BottomSheetScreenState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity

class MapLayer(
    val activity: FormMapActivity,
    val mapController: BottomSheetScreenState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.KeyboardVisibility(mapController)
    }
}
