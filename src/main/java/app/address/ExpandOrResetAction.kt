package app.address

import app.textfield.BottomSheetScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import M.a2_2

/**
 * Returns the action fired by the bottom-sheet's close affordance. When the sheet is expanded the
 * tap collapses it; otherwise the tap resets the attachment selection.
 */
internal fun expandOrResetAction(
    viewerState: BottomSheetScreenState,
    scope: CoroutineScope,
    viewModel: FormViewModel,
): () -> Unit = {
    if (viewerState.bottomSheetState.currentValue() == a2_2.Expanded) {
        // Collapse is a suspend animation, so it runs in the scope instead of blocking the tap
        // handler.
        scope.launch { viewerState.bottomSheetState.collapse() }
    } else {
        // -1 clears the attachment selection.
        viewModel.attachmentTapEvents.value = -1
    }
}
