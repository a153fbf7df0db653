package app.sidewalk.form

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
 * Broken sidewalk or curb form: location, problem type, problem details, additional details,
 * description with photos, the emergency response toggle (shown only while an emergency is in
 * effect) and contact.
 */
class BrokenSidewalkFormScreen : FormScreen<BrokenSidewalkViewModel>() {

    /**
     * The call order is the order on screen: location, problem type, details, additional details,
     * description with photos, the toggle, then contact.
     */
    @Composable
    override fun showContent(vm: BrokenSidewalkViewModel, sheetState: BottomSheetScreenState) {
        FormField(screenState = sheetState, field = vm.addressField)
        FieldCard(screenState = sheetState, field = vm.getProblemTypeField())
        FieldCard(screenState = sheetState, field = vm.getProblemDetailsField())
        FieldCard(screenState = sheetState, field = vm.getAdditionalDetailsField())
        renderFieldWithPhoto(fieldText = vm.getDescriptionField(), fieldPhoto = vm.attachmentField)
        // While its field is hidden, the emergency toggle is left out of the layout entirely
        // rather than drawn disabled.
        if (vm.getEmrResponseField().isVisible) {
            fieldCheckBoxRender(field = vm.getEmrResponseField())
        }
        showFieldBody(model = vm.contactFields)
    }

    @Composable
    override fun showPreview() {
        // The preview draws the whole screen with a view model that Hilt supplies.
        showScreen(hiltViewModel<BrokenSidewalkViewModel>())
    }
}
