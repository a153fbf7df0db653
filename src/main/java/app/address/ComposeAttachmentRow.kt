/*
 * Composable wrapper that passes the view model and viewer state straight to owner's
 * showDefaultContent.
 */
package app.address

import androidx.compose.runtime.Composable
import app.textfield.BottomSheetScreenState

@Composable
internal fun FormScreen.ComposeAttachmentRow(
    owner: FormScreen,
    viewModel: FormViewModel,
    viewerState: BottomSheetScreenState,
) {
    owner.showDefaultContent(viewModel, viewerState)
}
