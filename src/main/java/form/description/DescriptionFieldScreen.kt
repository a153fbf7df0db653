/*
 * Lays out one step of a form inside a screen that has a bottom sheet. showContent draws three
 * parts in order: a FormField bound to the view model's addressField and the sheet state, then the
 * multi-line description state from uiState paired with attachmentField, then the contact fields
 * spaced 16 dp apart. Each helper reads its data straight from the shared DescriptionViewModel, so
 * the view model holds all the field state. The preview gets its own view model from Hilt and
 * passes it through showScreen.
 */
package form.description

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.ui.field.FormField
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody
import app.textfield.BottomSheetScreenState

internal class DescriptionFieldScreen : FormScreen<DescriptionViewModel>() {

    @Composable
    private fun renderTextField(
        viewModel: DescriptionViewModel,
        bottomSheetScope: BottomSheetScreenState
    ) {
        FormField(
            screenState = bottomSheetScope,
            field = viewModel.addressField
        )
    }
    @Composable
    private fun renderSelector(
        viewModel: DescriptionViewModel
    ) {
        showFieldBody(
            spacing = 16.dp,
            model = viewModel.getContactFields()
        )
    }
    @Composable
    private fun renderAddressInput(viewModel: DescriptionViewModel) {
        renderFieldWithPhoto(
            fieldText = viewModel.uiState,
            fieldPhoto = viewModel.attachmentField
        )
    }

    @Composable
    override fun showContent(
        vm: DescriptionViewModel,
        sheetState: BottomSheetScreenState
    ) {
        val viewModel = vm
        // These three calls run in sequence, so their order is the order the parts appear on
        // screen.
        renderTextField(
            viewModel = viewModel,
            bottomSheetScope = sheetState
        )
        renderAddressInput(viewModel = viewModel)
        renderSelector(viewModel = viewModel)
    }

    @Composable
    override fun showPreview() {
        // The preview does not receive a view model the way showContent does, so it asks Hilt for
        // one.
        val viewModel = hiltViewModel<DescriptionViewModel>()
        showScreen(viewModel = viewModel)
    }
}
