/*
 * Renders the abandoned-vehicle report form as four sections in a fixed order: address, location
 * type, description with photo, and contact details. Each render function reads one field model
 * from the view model and passes it to a shared UI component, so the screen keeps no state of its
 * own.
 */
package app.screens.abandonedvehicle

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FormField
import app.ui.field.FieldCard
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

class AbandonedVehicleFormScreen : FormScreen<AbandonedVehicleViewModel>() {

    @Composable
    override fun showPreview() {
        // The preview gets its view model through Hilt and goes through the same showScreen path
        // as the normal screen.
        val viewModel: AbandonedVehicleViewModel = hiltViewModel()
        showScreen(viewModel)
    }

    @Composable
    override fun showContent(viewModel: AbandonedVehicleViewModel, state: BottomSheetScreenState) {
        renderAddressSection(viewModel, state)
        renderLocationTypeField(viewModel, state)
        renderDescriptionField(viewModel)
        renderContactSection(viewModel)
    }

    @Composable
    fun renderAddressSection(viewModel: AbandonedVehicleViewModel, state: BottomSheetScreenState) = with(viewModel) {
        FormField(screenState = state, field = addressField)
    }

    @Composable
    fun renderLocationTypeField(viewModel: AbandonedVehicleViewModel, state: BottomSheetScreenState) = with(viewModel) {
        // Location type receives the bottom-sheet state in the same way as the address field,
        // while the description and contact sections are drawn without it.
        FieldCard(screenState = state, field = locationTypeState)
    }

    @Composable
    fun renderDescriptionField(viewModel: AbandonedVehicleViewModel) = with(viewModel) {
        renderFieldWithPhoto(fieldText = descriptionState, fieldPhoto = attachmentField)
    }

    @Composable
    fun renderContactSection(viewModel: AbandonedVehicleViewModel) = with(viewModel) {
        showFieldBody(modifier = Modifier.padding(bottom = 16.dp), model = contactFields)
    }
}
