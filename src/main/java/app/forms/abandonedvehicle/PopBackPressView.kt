package app.forms.abandonedvehicle

import app.address.FormScreen
import app.address.FormViewModel
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.field.FormField
import field.renderFieldCard
import field.renderFieldWithOptions
import field.renderFieldWithPhoto
import field.showStyledField
import app.textfield.BottomSheetScreenState

class PopBackPressView : FormScreen() {

    @Composable
    fun renderSurface(vm: AbandonedVehicleNoPlatesViewModel, bsss: BottomSheetScreenState) {
        FormField(null, null, false, 0L, 0f, 0f, 0f, 0f, bsss, vm.vehicleMakeState)
    }

    @Composable
    fun renderIcon(vm: AbandonedVehicleNoPlatesViewModel) {
        // Every helper here uses the same horizontal padding of 16, so change them together to
        // keep the fields aligned.
        showStyledField(horizontalPadding = 16, fields = vm.contactFields)
    }

    @Composable
    fun renderTitle(vm: AbandonedVehicleNoPlatesViewModel) {
        renderFieldWithPhoto(
            horizontalPadding = 16,
            descriptionField = vm.descriptionField,
            attachmentField = vm.attachmentField,
        )
    }

    @Composable
    fun renderSubtitle(vm: AbandonedVehicleNoPlatesViewModel) {
        renderFieldWithOptions(horizontalPadding = 16, field = vm.vehicleMakeField)
    }

    @Composable
    fun renderBadge(vm: AbandonedVehicleNoPlatesViewModel, bsss: BottomSheetScreenState) {
        renderFieldCard(
            bottomSheetState = bsss,
            field = vm.vehicleTypeField
        )
    }

    @Composable
    override fun showContent(viewModel: FormViewModel, bsss: BottomSheetScreenState) {
        // Smart cast. Any other FormViewModel type throws ClassCastException here.
        viewModel as AbandonedVehicleNoPlatesViewModel

        // These calls emit content in this order, so reordering them reorders the fields on
        // screen.
        renderSurface(viewModel, bsss)
        renderBadge(viewModel, bsss)
        renderSubtitle(viewModel)
        renderTitle(viewModel)
        renderIcon(viewModel)
    }

    @Composable
    override fun showPreview() {
        // The view model comes from Hilt, so the preview needs a Hilt-enabled host.
        val viewModel = hiltViewModel<AbandonedVehicleNoPlatesViewModel>()

        showScreen(viewModel = viewModel)
    }
}
