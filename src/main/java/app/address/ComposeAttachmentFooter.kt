/*
 * Composable wrapper that passes the view model and viewer state straight to owner's showFooter.
 */
package app.address

import androidx.compose.runtime.Composable
import app.textfield.BottomSheetScreenState

@Composable
internal fun FormScreen.ComposeAttachmentFooter(
    owner: FormScreen,
    viewModel: FormViewModel,
    viewerState: BottomSheetScreenState,
) {
    owner.showFooter(viewModel, viewerState)
}
