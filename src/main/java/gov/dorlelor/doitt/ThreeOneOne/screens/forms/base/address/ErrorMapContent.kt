/*
 * Draws a map error through FormMapActivity and opens the bottom sheet.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.textfield.BottomSheetScreenState

class ErrorMapContent(
    val activity: FormMapActivity,
    val error: MapState.Error,
    val dimension: Float,
    val mapViewModel: BottomSheetScreenState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.renderError(error.exception, dimension)
        // Keyed on the Error, and Exception equality is by identity, so each new exception reopens
        // the sheet.
        LaunchedEffect(error) {
            mapViewModel.show()
        }
    }
}
