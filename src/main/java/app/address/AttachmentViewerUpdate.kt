/*
 * Composable wrapper that passes the view model, bottom-sheet viewer state and padding unchanged
 * to showStatusContent on owner.
 */
package app.address

import androidx.compose.runtime.Composable
import app.textfield.BottomSheetScreenState

@Composable
internal fun FormScreen.AttachmentViewerUpdate(
    owner: FormScreen,
    viewModel: FormViewModel,
    viewerState: BottomSheetScreenState,
    padding: Float,
) {
    owner.showStatusContent(viewModel, viewerState, padding)
}
