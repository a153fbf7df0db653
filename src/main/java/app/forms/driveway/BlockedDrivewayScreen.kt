/*
 * Lays out the blocked driveway form from its view model's fields, in this order: address,
 * description with photos, the two checkboxes, then contact. The preview builds the same screen
 * from a Hilt-provided view model.
 */
package app.forms.driveway

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FormField
import app.ui.field.fieldCheckBoxRender
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

/**
 * Blocked driveway form: location, description with photos, whether the driveway is completely
 * blocked, whether the problem recurs, and contact.
 */
class BlockedDrivewayScreen : FormScreen<BlockedDrivewayViewModel>() {

    @Composable
    override fun showContent(vm: BlockedDrivewayViewModel, sheetState: BottomSheetScreenState) {
        FormField(screenState = sheetState, field = vm.addressField)
        renderFieldWithPhoto(fieldText = vm.descriptionField, fieldPhoto = vm.attachmentField)
        fieldCheckBoxRender(field = vm.completelyBlockedField)
        fieldCheckBoxRender(field = vm.recurringField)
        showFieldBody(model = vm.contactFields)
    }

    @Composable
    override fun showPreview() {
        // showScreen gets the view model that hiltViewModel resolves for this composition, so the
        // preview draws the real form.
        showScreen(hiltViewModel<BlockedDrivewayViewModel>())
    }
}
