/*
 * Composable wrapper that passes the view model and viewer state straight to owner's
 * showPlaceholder.
 */
package app.address

import androidx.compose.runtime.Composable
import app.textfield.BottomSheetScreenState

@Composable
internal fun FormScreen.ComposeAttachmentPreview(
    owner: FormScreen,
    viewModel: FormViewModel,
    viewerState: BottomSheetScreenState,
) {
    owner.showPlaceholder(viewModel, viewerState)
}
