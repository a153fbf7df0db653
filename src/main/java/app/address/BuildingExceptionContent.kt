/*
 * Shows frozen program details for an unserviceable address with zero availability, and runs
 * BuildingInfoSuspend on the sheet state.
 */
package app.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.address.map.UnserviceableAddressException
import app.textfield.BottomSheetScreenState
import app.textfield.ProgramDetails

@Composable
fun BuildingExceptionContent(
    exception: UnserviceableAddressException,
    viewModel: BaseFormViewModel,
    state: BottomSheetScreenState,
) {
    val available = 0f
    ProgramDetails(
        available = available,
        address = exception.address,
        programName = exception.program,
        freeze = true,
        onNudge = viewModel::onBuildingExceptionClick,
    )
    // Keyed on exception, so the sheet call reruns only when a different exception arrives.
    LaunchedEffect(exception) {
        BuildingInfoSuspend(state).invoke()
    }
}
