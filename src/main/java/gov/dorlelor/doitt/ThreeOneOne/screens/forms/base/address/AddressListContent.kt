package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.address.map.BottomSheetDismissCoroutine
import app.textfield.BottomSheetScreenState
import textfield.PaddedSpacer

/**
 * Composable that renders list of NYC addresses from search results.
 * @param addresses The list of options for the user to choose from
 * @param padding The distance from the bottom of ths view to the laster item (card)
 * @param insets The window insets applied after the size and padding of the list
 * @param viewModel The viewModel that drives the sheet modal display state
 * @param activity The map activity that drives appropraite callback actions
 */
@Composable
fun AddressListContent(
    addresses: MapState.AddressList,
    padding: Float,
    insets: WindowInsets,
    viewModel: BottomSheetScreenState,
    activity: FormMapActivity,
) {
    // Height is computed from the count but clamped to 1..4 cards of 86dp each, plus bottom
    // padding and 16dp; for example, 7 results with padding 20 give 4*86+20+16 = 380dp, and the
    // rest are reached by scrolling within that height.
    val totalAddresses = addresses.addresses.size
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(((totalAddresses.coerceIn(1..4) * 86f) + padding + 16f).dp)
            .padding(top = 24.dp, bottom = padding.dp)
            .windowInsetsPadding(insets)
            .verticalScroll(rememberScrollState())
    ) {
        addresses.addresses.forEachIndexed { index, address ->

            activity.renderAddressCard(address, activity.viewModel::selectAddress)

            // The spacer goes only between cards, so none follows the last one; with an empty list
            // no card or spacer is drawn.
            if (index < totalAddresses - 1)
                PaddedSpacer()

        }
    }
    val sheetContent = viewModel.bottomSheetContent.value
    // Keyed on the current sheet content, so the dismiss coroutine restarts each time that content
    // changes.
    LaunchedEffect(sheetContent) {
        BottomSheetDismissCoroutine(viewModel)()
    }
}
