/*
 * Defines the emergency tab screen on top of FormScreen. The default content is an overlay with
 * the emergency drawable, padding and the two slots from EmergencyComposables. The footer draws
 * three fields bound to a ParkViewModel's values, in the order indicator, label, button.
 */
package emergency

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import app.address.FormScreen
import app.address.ScreenViewModel
import app.textfield.BottomSheetScreenState
import app.ui.field.TextActionField
import app.ui.field.TextField
import app.ui.field.showFirstField

class EmergencyComposeScreen : FormScreen() {

    @Composable
    fun DrawIndicator(viewModel: ParkViewModel, sheetState: BottomSheetScreenState) =
        TextField(state = sheetState, value = viewModel.indicatorValue)

    @Composable
    fun DrawButton(viewModel: ParkViewModel) =
        showFirstField(size = 16, value = viewModel.buttonValue)

    @Composable
    fun DrawLabel(viewModel: ParkViewModel) =
        TextActionField(size = 16, text = viewModel.labelText, value = viewModel.labelValue)

    @Composable
    override fun DrawDefaultContent(state: ScreenViewModel, sheetState: BottomSheetScreenState) =
        showOverlay(
            Modifier.padding(horizontal = 10.dp, vertical = 16.dp),
            R.drawable.emergency,
            EmergencyComposables.TitleSlot,
            EmergencyComposables.ActionSlot
        )

    @Composable
    override fun DrawFooter(state: ScreenViewModel, sheetState: BottomSheetScreenState) {
        // Precondition: the state passed in must be a ParkViewModel. Any other ScreenViewModel
        // makes this cast throw ClassCastException.
        val viewModel = state as ParkViewModel
        DrawIndicator(viewModel, sheetState)
        DrawLabel(viewModel)
        DrawButton(viewModel)
    }

    @Composable
    override fun ShowPreview() {
        // Obtained through Hilt inside the composable instead of being passed in, then handed to
        // showContent.
        val parkInfoBtnViewModel: ParkViewModel = hiltViewModel()
        showContent(parkInfoBtnViewModel)
    }
}
