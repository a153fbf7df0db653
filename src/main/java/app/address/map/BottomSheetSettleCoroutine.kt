/*
 * A suspending step that calls settle on the held screen state's bottom sheet.
 */
package app.address.map

import app.textfield.BottomSheetScreenState

class BottomSheetSettleCoroutine(
    private val bottomSheet: BottomSheetScreenState,
) {
    suspend fun run() {
        bottomSheet.bottomSheetState.settle()
    }
}
