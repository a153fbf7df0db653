package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import app.textfield.BottomSheetScreenState

/**
 * Command object run when the map camera starts moving; it sets the
 * partially expanded state of the sheet modal
 * @param viewModel The view model for the sheet modal
 */
class CameraMoveStartAction(
    private val viewModel: BottomSheetScreenState
) {
    /**
     * Suspends until the sheet's partial-expand animation finishes, so it must be called from a
     * coroutine.
     */
    suspend operator fun invoke() {
        viewModel.bottomSheetState.partialExpand()
    }
}
