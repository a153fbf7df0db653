/*
 * Composable content for a map showing one resolved address. It draws the address details through
 * FormMapActivity and keeps the bottom sheet hidden.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.textfield.BottomSheetScreenState

class AddressMapContent(
    val activity: FormMapActivity,
    val address: MapState.Address,
    val dimension: Float,
    val mapViewModel: BottomSheetScreenState,
    val expanded: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val mapAddress = address.address
        // The back-to-list action is passed only when addressList holds a non-empty list; a null
        // or empty list passes null.
        activity.renderAddressDetails(
            mapAddress,
            dimension,
            if (activity.viewModel.addressList.value?.isNotEmpty() == true) activity.viewModel::onBackToAddressList else null,
            {
                expanded.value = !expanded.value
            },
        )
        val bottomSheetContent = mapViewModel.bottomSheetContent.value
        // Hides the sheet on first composition and again each time the sheet content value
        // changes.
        LaunchedEffect(bottomSheetContent) {
            mapViewModel.hide()
        }
    }
}
