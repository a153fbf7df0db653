/*
 * Lays out the form for an abandoned vehicle without plates, taking every field from the view
 * model. showContent emits five composable sections in a fixed sequence: the address field, the
 * vehicle type card, the vehicle make options, the description with its photo attachment, and the
 * contact fields. One bottom sheet state is shared by the address and vehicle type sections.
 */
package app.forms.abandonedvehicle

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.address.FormScreen
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.field.FormField
import app.ui.field.FieldCard
import app.ui.field.renderFieldWithOptions
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody
import app.textfield.BottomSheetScreenState

class PopBackPressView : FormScreen<AbandonedVehicleNoPlatesViewModel>() {

    @Composable
    fun renderSurface(vm: AbandonedVehicleNoPlatesViewModel, bsss: BottomSheetScreenState) {
        FormField(screenState = bsss, field = vm.addressField)
    }

    @Composable
    fun renderIcon(vm: AbandonedVehicleNoPlatesViewModel) {
        // Only this section gets a 16 dp horizontal inset from this screen; the other sections
        // pass no modifier here.
        showFieldBody(modifier = Modifier.padding(horizontal = 16.dp), model = vm.contactFields)
    }

    @Composable
    fun renderTitle(vm: AbandonedVehicleNoPlatesViewModel) {
        renderFieldWithPhoto(
            fieldText = vm.descriptionField,
            fieldPhoto = vm.attachmentField,
        )
    }

    @Composable
    fun renderSubtitle(vm: AbandonedVehicleNoPlatesViewModel) {
        renderFieldWithOptions(field = vm.vehicleMakeField)
    }

    @Composable
    fun renderBadge(vm: AbandonedVehicleNoPlatesViewModel, bsss: BottomSheetScreenState) {
        FieldCard(
            screenState = bsss,
            field = vm.vehicleTypeField
        )
    }

    @Composable
    override fun showContent(viewModel: AbandonedVehicleNoPlatesViewModel, bsss: BottomSheetScreenState) {
        renderSurface(viewModel, bsss)
        renderBadge(viewModel, bsss)
        renderSubtitle(viewModel)
        renderTitle(viewModel)
        renderIcon(viewModel)
    }

    @Composable
    override fun showPreview() {
        // The preview gets the view model through Hilt rather than building one, then passes it to
        // the inherited showScreen.
        val viewModel = hiltViewModel<AbandonedVehicleNoPlatesViewModel>()

        showScreen(viewModel = viewModel)
    }
}
