/*
 * Renders the noise complaint form within FormScreen. showContent reads each field from the
 * NoiseFormViewModel and emits its widget in the order of the calls. showPreview gets the view
 * model from Hilt and passes it to showScreen.
 */
package noise.form

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FieldAlert
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.fieldCheckBoxRender
import app.ui.field.renderFieldWithOptions
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

/**
 * Noise form: the closable alert, location, location type, apartment, noise type, description with
 * photos, the recurring-problem toggle and contact.
 */
class NoiseFormScreen : FormScreen<NoiseFormViewModel>() {

    @Composable
    override fun showContent(vm: NoiseFormViewModel, sheetState: BottomSheetScreenState) {
        // The alert and the recurring checkbox get the current value of their holders, not the
        // holders themselves.
        FieldAlert(field = vm.alertState.value)
        // Only the address field and the two cards are given the bottom sheet state.
        FormField(screenState = sheetState, field = vm.addressField)
        FieldCard(screenState = sheetState, field = vm.locationField)
        renderFieldWithOptions(field = vm.noiseFieldApartment)
        FieldCard(screenState = sheetState, field = vm.noiseTypeField)
        // The description text and its photo attachments share one widget.
        renderFieldWithPhoto(fieldText = vm.descriptionField, fieldPhoto = vm.attachmentField)
        fieldCheckBoxRender(field = vm.recurringState.value)
        showFieldBody(model = vm.contactFields)
    }

    @Composable
    override fun showPreview() {
        showScreen(hiltViewModel<NoiseFormViewModel>())
    }
}
