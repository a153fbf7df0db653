/*
 * Coroutine body run when keyboard visibility changes. When the keyboard shows it expands the
 * bottom sheet; when it hides it rebuilds the view model's current map state and sets it again.
 */
package app.address.map

import app.textfield.BottomSheetScreenState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapState
import kotlinx.coroutines.CoroutineScope

class KeyboardVisibilityCoroutine(
    val visible: Boolean,
    val mapController: BottomSheetScreenState,
    val activity: FormMapActivity
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Expand the sheet while the keyboard shows; otherwise re-emit the current map state.
        if (visible) {
            mapController.bottomSheetState.expand()
        } else {
            val viewModel = activity.getViewModel()
            // Each state that carries data is copied into a new object holding the same data;
            // Loading, Idle and None map to null.
            val state = when (val state = viewModel.mapState.value) {
                is MapState.Error -> MapState.Error(state.exception)
                is MapState.Address -> MapState.Address(state.address)
                is MapState.AddressList -> MapState.AddressList(state.addresses)
                is MapState.Loading,
                is MapState.Idle,
                is MapState.None -> null
            }
            // Null leaves Loading, Idle and None untouched, so setMapState is not called for them.
            if (state != null) {
                viewModel.setMapState(state)
            }
        }
    }
}
