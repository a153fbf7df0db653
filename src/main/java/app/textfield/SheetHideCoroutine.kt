package app.textfield

/**
 * Hides the sheet, then runs onHide.
 */
class SheetHideCoroutine(
    private val sheetState: BottomSheetScreenState,
    private val onHide: () -> Unit
) {
    /**
     * Hide the BottomSheet
     */
    suspend operator fun invoke() {
        // Hide the BottomSheetScreenState
        sheetState.bottomSheetState.hide()
        // Call the Hide action
        onHide()
    }
}
