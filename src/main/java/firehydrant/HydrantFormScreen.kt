package firehydrant

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.field.FieldAlert
import components.renderFieldCard
import components.renderFieldWithPhoto
import components.showFormField
import components.showStyledField
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.theme.pressedColor

/**
 * Fire hydrant complaint form; the placeholder and the content share one view model.
 */
class HydrantFormScreen : FormScreen<FireHydrantViewModel>() {
    @Composable
    fun ShowTopSection(
        vm: FireHydrantViewModel,
        sheetState: BottomSheetScreenState
    ) = showFormField(sheetState = sheetState, model = vm.addressField)

    @Composable
    override fun showContent(vm: FireHydrantViewModel, sheetState: BottomSheetScreenState) {
        // Fields render top to bottom in this call order: address, problem type card, description
        // with photos, contact fields.
        ShowTopSection(vm, sheetState)
        ShowLocationField(vm, sheetState)
        ShowDescriptionInput(vm)
        ShowEmergencyBanner(vm)
    }

    /**
     * The placeholder shows only the emergency alert banner.
     */
    @Composable
    override fun showPlaceholder(
        vm: FireHydrantViewModel,
        sheetState: BottomSheetScreenState
    ) = ShowProblemTypePicker(vm)

    @Composable
    fun ShowEmergencyBanner(vm: FireHydrantViewModel) {
        showStyledField(contactFields = vm.contactFields)
    }

    @Composable
    fun ShowDescriptionInput(vm: FireHydrantViewModel) {
        renderFieldWithPhoto(padding = 16, model = vm.descriptionModel, attachments = vm.attachmentField)
    }

    /**
     * Reads bannerState.value during composition, so assigning a new model to bannerState
     * recomposes the alert.
     */
    @Composable
    fun ShowProblemTypePicker(vm: FireHydrantViewModel) = vm.run {
        FieldAlert(color = MaterialTheme.colorScheme.pressedColor, model = bannerState.value)
    }

    @Composable
    fun ShowLocationField(
        vm: FireHydrantViewModel,
        sheetState: BottomSheetScreenState
    ) = renderFieldCard(padding = 16, sheetState = sheetState, model = vm.problemTypeModel)

    @Composable
    override fun showPreview() = showScreen(hiltViewModel<FireHydrantViewModel>())
}
