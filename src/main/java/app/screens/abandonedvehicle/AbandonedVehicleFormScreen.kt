package app.screens.abandonedvehicle

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.AddressForm
import app.ui.field.FormField
import app.ui.field.FormFieldScreen
import app.ui.field.renderFieldWithPhoto

/**
 * Form screen for reporting an abandoned vehicle; fields come from AbandonedVehicleViewModel and
 * render in the order set by showContent.
 */
class AbandonedVehicleFormScreen : FormScreen<AbandonedVehicleViewModel>() {

    @Composable
    override fun showPreview() {
        // The preview obtains its view model through Hilt rather than taking one as a parameter,
        // then renders the same screen as at runtime.
        val viewModel: AbandonedVehicleViewModel = hiltViewModel()
        showScreen(viewModel)
    }

    @Composable
    override fun showContent(viewModel: AbandonedVehicleViewModel, state: BottomSheetScreenState) {
        // Sections render top to bottom in this order: address, location type, description with
        // photo, contact.
        renderAddressSection(viewModel, state)
        renderLocationTypeField(viewModel, state)
        renderDescriptionField(viewModel)
        renderContactSection(viewModel)
    }

    @Composable
    fun renderAddressSection(viewModel: AbandonedVehicleViewModel, state: BottomSheetScreenState) = with(viewModel) {
        // Only the state and addressField carry data here; the nulls, false and zeros fill the
        // remaining positional parameters.
        FormField(null, null, false, 0L, 0f, 0f, 0f, 0f, state, addressField)
    }

    @Composable
    fun renderLocationTypeField(viewModel: AbandonedVehicleViewModel, state: BottomSheetScreenState) = with(viewModel) {
        FormFieldScreen.renderFieldCard(state = state, field = locationTypeState)
    }

    @Composable
    fun renderDescriptionField(viewModel: AbandonedVehicleViewModel) = with(viewModel) {
        // The description and the photo attachment share one card.
        renderFieldWithPhoto(fontSize = 16, field = descriptionState, attachment = attachmentField)
    }

    @Composable
    fun renderContactSection(viewModel: AbandonedVehicleViewModel) = with(viewModel) {
        AddressForm.showStyledField(fontSize = 16, field = contactFields)
    }
}
