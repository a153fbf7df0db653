/*
 * A suspending step that calls hide on the held screen state's bottom sheet.
 */
package app.address.map

import app.textfield.BottomSheetScreenState

class BottomSheetShowCoroutine(
    private val bottomSheet: BottomSheetScreenState,
) {
    suspend fun run() {
        bottomSheet.bottomSheetState.hide()
    }
}
