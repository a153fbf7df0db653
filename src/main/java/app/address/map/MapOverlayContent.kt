/*
 * Draws the map overlay through the activity and wires the overlay's locate-me action to the
 * activity's view model through a LocateMeCallback.
 */
package app.address.map

import androidx.compose.runtime.Composable
import app.address.state.MapScaffoldState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity

@Composable
fun MapOverlayContent(activity: FormMapActivity, maxHeight: Float, state: MapScaffoldState) {
    val viewModel = activity.getViewModel()
    activity.renderMapOverlay(maxHeight, state, LocateMeCallback(viewModel))
}
