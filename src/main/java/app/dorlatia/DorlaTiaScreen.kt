/*
 * Lays out a form screen: showContent emits the address, problem, problem details,
 * description-with-photo and contact sections in that order. Each section is bound to a state
 * model held by DorlaTiaViewModel. The address, problem and problem details sections also receive
 * the BottomSheetScreenState passed into showContent. Description and contact need only the view
 * model.
 */
package app.dorlatia

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

/**
 * Each section is a small composable that reads one model from the view model and hands it to a
 * shared field component.
 */
class DorlaTiaScreen : FormScreen<DorlaTiaViewModel>() {

    @Composable
    override fun showContent(
        viewModel: DorlaTiaViewModel,
        state: BottomSheetScreenState
    ){
        // Call order is the order the sections are emitted in. The last three sections add 16dp
        // bottom padding; the first two add none.
        AddressSection(viewModel, state)
        ProblemSection(viewModel, state)
        ProblemDetailsSection(viewModel, state)
        DescriptionSection(viewModel)
        ContactSection(viewModel)
    }

    @Composable
    fun ProblemSection(viewModel: DorlaTiaViewModel, state: BottomSheetScreenState) {
        FieldCard(screenState = state, field = viewModel.problemState)
    }

    @Composable
    fun ProblemDetailsSection(viewModel: DorlaTiaViewModel, state: BottomSheetScreenState){
        FieldCard(modifier = Modifier.padding(bottom = 16.dp), screenState = state, field = viewModel.problemDetailsState)
    }

    @Composable
    fun DescriptionSection(viewModel: DorlaTiaViewModel) {
        renderFieldWithPhoto(modifier = Modifier.padding(bottom = 16.dp), fieldText = viewModel.descriptionState, fieldPhoto = viewModel.attachmentField)
    }

    @Composable
    fun ContactSection(viewModel: DorlaTiaViewModel) {
        showFieldBody(modifier = Modifier.padding(bottom = 16.dp), model = viewModel.contactFields)
    }

    @Composable
    fun AddressSection(viewModel: DorlaTiaViewModel, state: BottomSheetScreenState) {
        FormField(screenState = state, field = viewModel.addressField)
    }

    @Composable
    @Preview(showBackground = true)
    override fun showPreview() {
        // The preview gets the view model through hiltViewModel and renders it with showScreen.
        showScreen(hiltViewModel<DorlaTiaViewModel>())
    }

}
