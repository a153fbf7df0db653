/*
 * Lays out a request form as six composable sections, each reading one field from
 * ParkRequestViewModel. showContent calls them in a fixed order: address, issue-near card, problem
 * details, additional details, description with photo, then contact fields. The four field
 * sections receive the shared bottom sheet state; the description-with-photo and contact sections
 * need only the view model. showPreview gets a view model through viewModel() and passes it to
 * showScreen.
 */
package app.ui.sections

import app.address.FormScreen
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody
import app.textfield.BottomSheetScreenState

class SectionRenderer : FormScreen<ParkRequestViewModel>(){


    @Composable
    override fun showPreview() {

        // viewModel() returns the instance scoped to the current owner, so recomposition reuses it
        // instead of creating a new one.
        this.showScreen(viewModel = viewModel<ParkRequestViewModel>())

    }

    @Composable
    fun renderHeader(
        viewModel: ParkRequestViewModel,
        sheetState: BottomSheetScreenState,
    ){


        FieldCard(
            modifier = Modifier.padding(top = 16.dp),
            screenState = sheetState,
            field =  viewModel.getAdditionalDetailsState
        )

    }

    @Composable
    fun renderBody(
        viewModel: ParkRequestViewModel,
        sheetState: BottomSheetScreenState,
    ){
        // The zero padding and spacing give this field no top spacing, unlike the 16.dp used by
        // the title, header, photo and footer sections.
        FormField(
            padding = 0.dp, spacing = 0.dp,
            screenState = sheetState,
            field =  viewModel.addressField
        )

    }

    @Composable
    fun renderFooter(
        viewModel: ParkRequestViewModel,
    ){

        showFieldBody(
            modifier = Modifier.padding(top = 16.dp),
            model = viewModel.contactFields

        )

    }

    @Composable
    fun renderIcon(
        viewModel: ParkRequestViewModel,
    ){

        // Pairs the description text state with the attachment field in one composable.
        renderFieldWithPhoto(
            modifier = Modifier.padding(top = 16.dp),
            fieldText = viewModel.getDescriptionState,
            fieldPhoto =   viewModel.attachmentField

        )
    }

    @Composable
    fun renderSubtitle(
        viewModel: ParkRequestViewModel,
        sheetState: BottomSheetScreenState,
    ){
        // No modifier is passed, so this card keeps FieldCard's default spacing instead of the
        // 16.dp top padding added by the title and header cards.
        FieldCard(
            screenState = sheetState,
            field =  viewModel.getIssueIsNearState
        )

    }

    @Composable
    fun renderTitle(
        viewModel: ParkRequestViewModel,
        sheetState: BottomSheetScreenState,
    ){

        FieldCard(
            modifier = Modifier.padding(top = 16.dp),
            screenState = sheetState,
            field =  viewModel.getProblemDetailsState
        )

    }

    @Composable
    override fun showContent(
        formViewModel: ParkRequestViewModel,
        sheetState: BottomSheetScreenState
    ) {

        // The parameter is already declared as ParkRequestViewModel, so this cast cannot fail and
        // only gives the value another name.
        val screenViewModel = formViewModel as ParkRequestViewModel
        // The sections are emitted in the order of these calls, so reordering them reorders the
        // form.
        renderBody(viewModel = screenViewModel, sheetState = sheetState)
        renderSubtitle(viewModel = screenViewModel, sheetState = sheetState)
        renderTitle(viewModel = screenViewModel, sheetState = sheetState)
        renderHeader(viewModel = screenViewModel, sheetState = sheetState)
        renderIcon(viewModel = screenViewModel)
        renderFooter(viewModel = screenViewModel)

    }
}
