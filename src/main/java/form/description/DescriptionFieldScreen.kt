package form.description

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.address.FormViewModel
import app.form.field.FormField
import app.form.field.renderFieldWithPhoto
import app.form.field.showStyledField
import app.textfield.BottomSheetScreenState

class DescriptionFieldScreen : FormScreen() {

    @Composable
    private fun renderTextField(
        viewModel: DescriptionViewModel,
        bottomSheetScope: BottomSheetScreenState
    ) {
        FormField(
            sheetState = bottomSheetScope,
            fieldAddress = viewModel.addressModel()
        )
    }
    @Composable
    private fun renderSelector(
        viewModel: DescriptionViewModel
    ) {
        showStyledField(
            spacing = 16,
            fields = viewModel.getContactFields()
        )
    }
    @Composable
    private fun renderAddressInput(viewModel: DescriptionViewModel) {
        renderFieldWithPhoto(
            fieldText = viewModel.uiState,
            attachmentField = viewModel.attachmentField
        )
    }

    @Composable
    override fun showContent(
        vm: FormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        // This screen works only with a DescriptionViewModel; any other FormViewModel throws
        // ClassCastException.
        val viewModel = vm as DescriptionViewModel
        // Fields are emitted in this order: text field, address input with photo, then contact
        // fields.
        renderTextField(
            viewModel = viewModel,
            bottomSheetScope = sheetState
        )
        renderAddressInput(viewModel = viewModel)
        renderSelector(viewModel = viewModel)
    }

    @Composable
    override fun showPreview() {
        // Obtains the view model through Hilt and renders the screen through the normal showScreen
        // path.
        val viewModel = hiltViewModel<DescriptionViewModel>()
        showScreen(vm = viewModel)
    }
}
