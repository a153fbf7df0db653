/*
 * Stacks the activity's map layers in one full-size Box: the map, its content (given the sheet
 * peek height and done callback), a loading indicator and the map state view. It then keeps the
 * scaffold in step with keyboard visibility. In a Box, later children draw above earlier ones, so
 * this call order decides which layer sits on top.
 */
package app.address.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.address.state.MapScaffoldState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity

@Composable
fun MapScreenContent(
    activity: FormMapActivity,
    scaffoldState: MapScaffoldState,
    isMapLoaded: MutableState<Boolean>,
    sheetPeekHeight: Float,
    onDone: () -> Unit,
    bottomPadding: Float,
    inPadding: PaddingValues,
) {
    Box(Modifier.fillMaxSize()) {
        activity.renderMap(scaffoldState, isMapLoaded)
        activity.renderMapContent(sheetPeekHeight, onDone)
        activity.renderLoadingIndicator()
        activity.renderMapState(bottomPadding, scaffoldState, isMapLoaded)
        activity.syncImeVisibility(scaffoldState)
    }
}
