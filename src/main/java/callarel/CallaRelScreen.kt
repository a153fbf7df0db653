package callarel

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.fieldCheckBoxRender
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

/**
 * Damaged tree form: location, problem type, problem details, description with photos, the
 * emergency response toggle (shown only while an emergency is in effect) and contact.
 */
class CallaRelScreen : FormScreen<CallaRelFormViewModel>() {

    @Composable
    override fun showContent(vm: CallaRelFormViewModel, sheetState: BottomSheetScreenState) {
        // The fields appear in call order: location, problem type, details, description with
        // photos, emergency toggle, contact.
        FormField(screenState = sheetState, field = vm.addressField)
        FieldCard(screenState = sheetState, field = vm.getProblemTypeState())
        FieldCard(screenState = sheetState, field = vm.getProblemDetailsState())
        renderFieldWithPhoto(fieldText = vm.getDescriptionState(), fieldPhoto = vm.attachmentField)
        // The emergency checkbox is composed only while its state says it is visible, and nothing
        // takes its place otherwise.
        if (vm.getEmrResponseState().isVisible) {
            fieldCheckBoxRender(field = vm.getEmrResponseState())
        }
        showFieldBody(model = vm.contactFields)
    }

    @Composable
    override fun showPreview() {
        // The preview takes its view model from Hilt, as the live screen does.
        showScreen(hiltViewModel<CallaRelFormViewModel>())
    }
}
