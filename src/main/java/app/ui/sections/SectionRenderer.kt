package app.ui.sections

import app.address.FormScreen
import app.address.FormViewModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.field.AddressForm
import app.ui.field.FormField
import app.ui.field.FormFieldScreen
import app.ui.field.TextFieldKt
import app.textfield.BottomSheetScreenState

class SectionRenderer : FormScreen(){


    @Composable
    override fun showPreview() {

        // The preview builds its own ParkRequestViewModel through the Compose viewModel() helper,
        // so the cast in showContent succeeds here.
        this.showScreen(viewModel = viewModel<ParkRequestViewModel>())

    }

    @Composable
    fun renderHeader(
        viewModel: ParkRequestViewModel,
        sheetState: BottomSheetScreenState?,
    ){


        FormFieldScreen.renderFieldCard(
            topPadding = 16.dp,
            sheetState = sheetState,
            state =  viewModel.additionalDetailsState
        )

    }

    @Composable
    fun renderBody(
        viewModel: ParkRequestViewModel,
        sheetState: BottomSheetScreenState?,
    ){
        // The positional nulls, false, 0L and four zero paddings give this field no top spacing,
        // unlike the 16.dp used by the title, header, photo and footer sections.
        FormField(
            null, null, false, 0L,
            0.dp, 0.dp, 0.dp, 0.dp,
            sheetState = sheetState,
            state =  viewModel.issueIsNearState
        )

    }

    @Composable
    fun renderFooter(
        viewModel: ParkRequestViewModel,
    ){

        AddressForm.showStyledField(
            topPadding = 16.dp,
            state = viewModel.footerState

        )

    }

    @Composable
    fun renderIcon(
        viewModel: ParkRequestViewModel,
    ){

        TextFieldKt.renderFieldWithPhoto(
            topPadding = 16.dp,
            descriptionState = viewModel.descriptionState,
            photoState =   viewModel.photoState

        )
    }

    @Composable
    fun renderSubtitle(
        viewModel: ParkRequestViewModel,
        sheetState: BottomSheetScreenState?,
    ){
        // No topPadding is passed, so this card sits directly under the body field.
        FormFieldScreen.renderFieldCard(
            sheetState = sheetState,
            state =  viewModel.subtitleState
        )

    }

    @Composable
    fun renderTitle(
        viewModel: ParkRequestViewModel,
        sheetState: BottomSheetScreenState?,
    ){

        FormFieldScreen.renderFieldCard(
            topPadding = 16.dp,
            sheetState = sheetState,
            state =  viewModel.problemDetailsState
        )

    }

    @Composable
    override fun showContent(
        formViewModel: FormViewModel?,
        sheetState: BottomSheetScreenState?
    ) {

        // The unchecked cast throws ClassCastException if the caller passes any other
        // FormViewModel, and a null argument fails too, so this screen only works with a
        // ParkRequestViewModel.
        val screenViewModel = formViewModel as ParkRequestViewModel
        // Call order sets the on-screen order: body, subtitle, title, header, photo field, then
        // footer; the method names do not match their visual position.
        renderBody(viewModel = screenViewModel, sheetState = sheetState)
        renderSubtitle(viewModel = screenViewModel, sheetState = sheetState)
        renderTitle(viewModel = screenViewModel, sheetState = sheetState)
        renderHeader(viewModel = screenViewModel, sheetState = sheetState)
        renderIcon(viewModel = screenViewModel)
        renderFooter(viewModel = screenViewModel)

    }
}
