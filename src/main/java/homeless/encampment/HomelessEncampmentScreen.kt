/*
 * Renders the homeless encampment form from state held in HomelessEncampmentViewModel, through
 * three overrides of the FormScreen base. showContent emits six sections in a fixed order, and
 * each one reads a single field model from the view model. showPlaceholder shows only the alert
 * model. showPreview gets the view model from Hilt and passes it to showScreen, so the preview
 * takes the same path as the real screen.
 */
package homeless.encampment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.field.FieldAlert
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.Screen
import app.ui.field.fieldToggle
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody
import app.address.FormScreen
import app.textfield.BottomSheetScreenState

class HomelessEncampmentScreen : FormScreen<HomelessEncampmentViewModel>() {
    @Composable
    override fun showContent(
        viewModel: HomelessEncampmentViewModel,
        bottomSheetState: BottomSheetScreenState
    ) {
        // Sections are emitted in this call order. Only the address, location type and Screen
        // sections receive the bottom sheet state.
        addressSection(viewModel, bottomSheetState)
        locationTypeSection(viewModel, bottomSheetState)
        Screen(viewModel, bottomSheetState)
        descriptionSection(viewModel)
        recurringProblemSection(viewModel)
        detailsSection(viewModel)
    }

    @Composable
    override fun showPlaceholder(viewModel: HomelessEncampmentViewModel, bottomSheetState: BottomSheetScreenState) {
        alertSection(viewModel)
    }

    @Composable
    override fun showPreview() {
        val viewModel: HomelessEncampmentViewModel = hiltViewModel()
        showScreen(viewModel)
    }

    @Composable
    private fun addressSection(viewModel: HomelessEncampmentViewModel, bottomSheetState: BottomSheetScreenState) {
        FormField(screenState = bottomSheetState, field = viewModel.addressField)
    }

    @Composable
    private fun detailsSection(viewModel: HomelessEncampmentViewModel) {
        showFieldBody(
            modifier = Modifier.padding(16.dp),
            model = viewModel.contactFields
        )
    }

    @Composable
    private fun descriptionSection(viewModel: HomelessEncampmentViewModel) {
        renderFieldWithPhoto(
            modifier = Modifier.padding(16.dp),
            fieldText = viewModel.descriptionModel(),
            fieldPhoto = viewModel.attachmentField
        )
    }

    @Composable
    private fun locationTypeSection(viewModel: HomelessEncampmentViewModel, bottomSheetState: BottomSheetScreenState) {
        FieldCard(screenState = bottomSheetState, field = viewModel.locationTypeModel())
    }

    @Composable
    private fun recurringProblemSection(viewModel: HomelessEncampmentViewModel) {
        // Reading recurringProblemState.value here subscribes this composable to that state, so a
        // change to it in the view model recomposes the toggle. The trailing lambda does nothing.
        fieldToggle(modifier = Modifier.padding(16.dp), field = viewModel.recurringProblemState.value) {}
    }

    @Composable
    private fun alertSection(viewModel: HomelessEncampmentViewModel) {
        // Reads alertState.value, so a change to that state in the view model redraws the alert.
        FieldAlert(field = viewModel.alertState.value)
    }
}
