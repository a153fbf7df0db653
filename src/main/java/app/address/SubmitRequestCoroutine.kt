package app.address

import app.textfield.BottomSheetScreenState
import app.textfield.ScreenBottomSheetType
import kotlinx.coroutines.CoroutineScope

/** Switches the sheet to the submit-request content and shows it. */
class SubmitRequestCoroutine(
    val sheetState: BottomSheetScreenState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sheetType = ScreenBottomSheetType.SUBMIT_REQUEST
        // The sheet type is set before the sheet opens, so the submit-request content shows from
        // the start.
        sheetState.bottomSheetType = sheetType
        sheetState.bottomSheetState.d()
    }
}
