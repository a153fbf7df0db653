/*
 * Suspending callable that calls c on the given state's sheet, so it must run inside a coroutine.
 */
package app.address

import app.textfield.BottomSheetScreenState

class SubmitToServerSuspend(
    private val state: BottomSheetScreenState,
) {
    suspend operator fun invoke() {
        state.sheet.c()
    }
}
