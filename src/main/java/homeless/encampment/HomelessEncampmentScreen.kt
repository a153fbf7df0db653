package homeless.encampment

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.field.FieldAlert
import components.FormField
import components.Screen
import components.renderField
import components.renderFieldWithPhoto
import components.renderToggleField
import components.showStyledField
import app.address.FormScreen
import app.textfield.BottomSheetScreenState

/**
 * Form screen for reporting a homeless encampment; every field model comes from the view model, so
 * this class only lays the sections out.
 */
class HomelessEncampmentScreen : FormScreen<HomelessEncampmentViewModel>() {
    @Composable
    override fun showContent(
        viewModel: HomelessEncampmentViewModel,
        bottomSheetState: BottomSheetScreenState
    ) {
        // The address field comes first and the location type right after it, because choosing a
        // location type can reset a subway address in the view model.
        addressSection(viewModel, bottomSheetState)
        locationTypeSection(viewModel, bottomSheetState)
        Screen(viewModel, bottomSheetState)
        descriptionSection(viewModel)
        recurringProblemSection(viewModel)
        detailsSection(viewModel)
    }

    @Composable
    override fun showPlaceholder(viewModel: HomelessEncampmentViewModel, bottomSheetState: BottomSheetScreenState) {
        // The placeholder shows only the alert; its visibility lives in the model, so closing it
        // hides it until the view model is recreated.
        alertSection(viewModel)
    }

    @Composable
    override fun showPreview() {
        // Preview takes the view model from Hilt, so a preview needs the same dependency graph as
        // the running screen.
        val viewModel: HomelessEncampmentViewModel = hiltViewModel()
        showScreen(viewModel)
    }

    @Composable
    private fun addressSection(viewModel: HomelessEncampmentViewModel, bottomSheetState: BottomSheetScreenState) {
        FormField(bottomSheetState = bottomSheetState, address = viewModel.addressModel())
    }

    @Composable
    private fun detailsSection(viewModel: HomelessEncampmentViewModel) {
        showStyledField(
            padding = 16,
            model = viewModel.contactModel()
        )
    }

    @Composable
    private fun descriptionSection(viewModel: HomelessEncampmentViewModel) {
        renderFieldWithPhoto(
            padding = 16,
            model = viewModel.descriptionModel(),
            photos = viewModel.photoModel()
        )
    }

    @Composable
    private fun locationTypeSection(viewModel: HomelessEncampmentViewModel, bottomSheetState: BottomSheetScreenState) {
        renderField(bottomSheetState = bottomSheetState, model = viewModel.locationTypeModel())
    }

    @Composable
    private fun recurringProblemSection(viewModel: HomelessEncampmentViewModel) {
        // Reads the toggle state's value here so the section recomposes whenever the view model
        // swaps the state.
        renderToggleField(padding = 16, model = viewModel.recurringProblemState.value)
    }

    @Composable
    private fun alertSection(viewModel: HomelessEncampmentViewModel) {
        FieldAlert(model = viewModel.alertState.value)
    }
}
