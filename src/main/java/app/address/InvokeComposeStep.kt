/*
 * Composable wrapper passing the view model and viewer state, in that order, to owner's
 * showBottomSheet.
 */
package app.address

import androidx.compose.runtime.Composable
import app.textfield.BottomSheetScreenState

@Composable
internal fun FormScreen.InvokeComposeStep(
    owner: FormScreen,
    viewerState: BottomSheetScreenState,
    viewModel: FormViewModel,
) {
    owner.showBottomSheet(viewModel, viewerState)
}
