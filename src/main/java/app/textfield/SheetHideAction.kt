/*
 * Launches, in the given scope, a coroutine that hides the sheet and then calls onHide, usable
 * wherever a plain () -> Unit callback is expected.
 */
package app.textfield

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetHideAction(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScreenState,
    private val onHide: () -> Unit
) : () -> Unit {
    /**
     * Hide the BottomSheet
     */
    override operator fun invoke() {
        scope.launch {
            SheetHideCoroutine(
                sheetState = sheetState,
                onHide = onHide
            )()
        }
    }
}
