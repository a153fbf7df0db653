/*
 * Lays out the fire hydrant form in Compose by reading the view model's field models. The address
 * field, the problem-type picker card, the description input with photo attachments and the
 * contact fields fill the main content, while the placeholder slot shows the banner alert. Each
 * composable is a thin wrapper that passes one model to a shared field renderer.
 */
package firehydrant

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.field.FieldAlert
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.theme.pressedColor

class HydrantFormScreen : FormScreen<FireHydrantViewModel>() {
    @Composable
    fun ShowTopSection(
        vm: FireHydrantViewModel,
        sheetState: BottomSheetScreenState
    ) = FormField(screenState = sheetState, field = vm.addressField)

    @Composable
    override fun showContent(vm: FireHydrantViewModel, sheetState: BottomSheetScreenState) {
        // Renders in this order: address field, problem-type picker card, description with photos,
        // then contact fields.
        ShowTopSection(vm, sheetState)
        ShowLocationField(vm, sheetState)
        ShowDescriptionInput(vm)
        ShowEmergencyBanner(vm)
    }

    @Composable
    override fun showPlaceholder(
        vm: FireHydrantViewModel,
        sheetState: BottomSheetScreenState
    ) = ShowProblemTypePicker(vm)

    @Composable
    fun ShowEmergencyBanner(vm: FireHydrantViewModel) {
        showFieldBody(model = vm.contactFields)
    }

    @Composable
    fun ShowDescriptionInput(vm: FireHydrantViewModel) {
        renderFieldWithPhoto(Modifier.padding(horizontal = 16.dp), fieldText = vm.descriptionModel, fieldPhoto = vm.attachmentField)
    }

    @Composable
    fun ShowProblemTypePicker(vm: FireHydrantViewModel) = vm.run {
        FieldAlert(color = MaterialTheme.colorScheme.pressedColor, field = bannerState.value)
    }

    @Composable
    fun ShowLocationField(
        vm: FireHydrantViewModel,
        sheetState: BottomSheetScreenState
    ) = FieldCard(Modifier.padding(horizontal = 16.dp), screenState = sheetState, field = vm.problemTypeModel)

    @Composable
    override fun showPreview() = showScreen(hiltViewModel<FireHydrantViewModel>())
}
