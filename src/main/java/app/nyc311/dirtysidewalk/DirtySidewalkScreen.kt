package app.nyc311.dirtysidewalk

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.address.FormViewModel
import app.textfield.BottomSheetScreenState
import app.ui.field.FormField
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showStyledField

/**
 * Form for a dirty sidewalk report, laid out as location, description with photo, then contact.
 */
class DirtySidewalkScreen : FormScreen() {

    @Composable
    fun RenderSidewalkField(viewModel: DirtySidewalkViewModel, state: BottomSheetScreenState) {
        FormField(state = state, model = viewModel.getAddressModel())
    }

    @Composable
    fun RenderSidewalkTitle(viewModel: DirtySidewalkViewModel) {
        showStyledField(spacing = 16, model = viewModel.getContactModel())
    }

    @Composable
    fun RenderDescriptionInput(viewModel: DirtySidewalkViewModel) {
        renderFieldWithPhoto(
            photo = viewModel.getPhotoModel(),
            state = viewModel.getDescriptionState()
        )
    }

    @Composable
    override fun showContent(viewModel: FormViewModel, state: BottomSheetScreenState) {
        // The cast assumes this screen is only shown with a DirtySidewalkViewModel; any other
        // FormViewModel throws ClassCastException.
        RenderSidewalkField(viewModel as DirtySidewalkViewModel, state)
        // Smart cast from the line above lets viewModel be passed without casting again.
        RenderDescriptionInput(viewModel)
        // Called last so the contact block renders below the description input.
        RenderSidewalkTitle(viewModel)
    }

    @Composable
    override fun showPreview() {
        showScreen(hiltViewModel<DirtySidewalkViewModel>())
    }
}
