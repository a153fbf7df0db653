package app.dorlatia

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.address.FormViewModel
import app.textfield.BottomSheetScreenState
import app.ui.field.renderFieldCard
import app.ui.field.renderFieldDescription
import app.ui.field.showHeader
import app.ui.field.showStyledField

class DorlaTiaScreen : FormScreen() {

    @Composable
    override fun showContent(
        viewModel: FormViewModel,
        state: BottomSheetScreenState
    ){
        // Casts to the form's own view model; any other FormViewModel passed here throws
        // ClassCastException.
        viewModel as DorlaTiaViewModel
        // Sections are emitted in this order, so this is their top-to-bottom order on screen.
        AddressSection(viewModel, state)
        ProblemSection(viewModel, state)
        ProblemDetailsSection(viewModel, state)
        DescriptionSection(viewModel)
        ContactSection(viewModel)
    }

    @Composable
    fun ProblemSection(viewModel: DorlaTiaViewModel, state: BottomSheetScreenState) {
        // Problem and details cards take the sheet state, while description and contact do not.
        renderFieldCard(state = state, field = viewModel.problemState)
    }

    @Composable
    fun ProblemDetailsSection(viewModel: DorlaTiaViewModel, state: BottomSheetScreenState){
        // Bottom padding of 16.dp is shared by the last three sections to space them apart.
        renderFieldCard(state = state, field = viewModel.problemDetailsState, paddingBottom = 16.dp)
    }

    @Composable
    fun DescriptionSection(viewModel: DorlaTiaViewModel) {
        renderFieldDescription(field = viewModel.descriptionState, photos = viewModel.photoField, paddingBottom = 16.dp)
    }

    @Composable
    fun ContactSection(viewModel: DorlaTiaViewModel) {
        showStyledField(field = viewModel.contactFields, paddingBottom = 16.dp)
    }

    @Composable
    fun AddressSection(viewModel: DorlaTiaViewModel, state: BottomSheetScreenState) {
        showHeader(state = state, address = viewModel.addressModel)
    }

    @Composable
    @Preview(showBackground = true)
    override fun showPreview() {
        // Preview resolves the view model through Hilt, so it needs a Hilt-enabled preview
        // environment.
        showScreen(hiltViewModel<DorlaTiaViewModel>())
    }

}
