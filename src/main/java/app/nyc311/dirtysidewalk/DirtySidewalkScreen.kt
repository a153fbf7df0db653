/*
 * Lays out the dirty sidewalk form from its view model's fields inside the base form screen.
 * showContent draws, in call order, the address field bound to the bottom-sheet state, then the
 * description text beside the photo attachment, then the contact fields spaced 16 dp apart.
 * showPreview renders the full screen with a view model supplied by Hilt.
 */
package app.nyc311.dirtysidewalk

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FormField
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

class DirtySidewalkScreen : FormScreen<DirtySidewalkViewModel>() {

    @Composable
    fun RenderSidewalkField(viewModel: DirtySidewalkViewModel, state: BottomSheetScreenState) {
        FormField(screenState = state, field = viewModel.addressField)
    }

    @Composable
    fun RenderSidewalkTitle(viewModel: DirtySidewalkViewModel) {
        // Despite the method name, this renders the contact fields.
        showFieldBody(spacing = 16.dp, model = viewModel.contactFields)
    }

    @Composable
    fun RenderDescriptionInput(viewModel: DirtySidewalkViewModel) {
        renderFieldWithPhoto(
            fieldPhoto = viewModel.attachmentField,
            fieldText = viewModel.getDescriptionState()
        )
    }

    @Composable
    override fun showContent(viewModel: DirtySidewalkViewModel, state: BottomSheetScreenState) {
        RenderSidewalkField(viewModel, state)
        RenderDescriptionInput(viewModel)
        RenderSidewalkTitle(viewModel)
    }

    @Composable
    override fun showPreview() {
        showScreen(hiltViewModel<DirtySidewalkViewModel>())
    }
}
