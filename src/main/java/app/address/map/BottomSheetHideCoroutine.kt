/*
 * A suspending step that asks the held screen state's bottom sheet to hide.
 */
package app.address.map

import app.textfield.BottomSheetScreenState

class BottomSheetHideCoroutine(
    private val bottomSheet: BottomSheetScreenState,
) {
    suspend fun run() {
        bottomSheet.bottomSheetState.hide()
    }
}
