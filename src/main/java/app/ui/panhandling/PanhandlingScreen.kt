/*
 * Shows the panhandling form as a stack of sections, each handing one model or state read from
 * PanhandlingViewModel to a shared field composable. showContent stacks the sections,
 * showPlaceholder shows only the alert card, and showPreview gets its own view model and runs the
 * full screen. Sections that read a MutableState's value during composition are redrawn when the
 * view model reassigns that state.
 */
package app.ui.panhandling

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.field.FieldAlert
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.Screen
import app.ui.field.fieldToggle
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody
import app.address.FormScreen
import app.textfield.BottomSheetScreenState

/**
 * Form screen for reporting panhandling, laid out as the homeless encampment form is; every field
 * model comes from [PanhandlingViewModel], so this class only lays the sections out.
 */
class PanhandlingScreen : FormScreen<PanhandlingViewModel>() {
    @Composable
    override fun showContent(
        viewModel: PanhandlingViewModel,
        bottomSheetState: BottomSheetScreenState
    ) {
        // The call order here is the order of the sections on screen, from the address row down to
        // the contact details.
        addressSection(viewModel, bottomSheetState)
        locationTypeSection(viewModel, bottomSheetState)
        Screen(viewModel, bottomSheetState)
        descriptionSection(viewModel)
        recurringProblemSection(viewModel)
        detailsSection(viewModel)
    }

    @Composable
    override fun showPlaceholder(viewModel: PanhandlingViewModel, bottomSheetState: BottomSheetScreenState) {
        // The placeholder holds nothing but the alert, read from alertState.
        alertSection(viewModel)
    }

    @Composable
    override fun showPreview() {
        // The preview has no view model passed in, so it gets one from Hilt and goes through
        // showScreen as a real screen would.
        val viewModel: PanhandlingViewModel = hiltViewModel()
        showScreen(viewModel)
    }

    @Composable
    private fun addressSection(viewModel: PanhandlingViewModel, bottomSheetState: BottomSheetScreenState) {
        FormField(screenState = bottomSheetState, field = viewModel.addressField)
    }

    @Composable
    private fun detailsSection(viewModel: PanhandlingViewModel) {
        showFieldBody(
            modifier = Modifier.padding(16.dp),
            model = viewModel.contactFields
        )
    }

    @Composable
    private fun descriptionSection(viewModel: PanhandlingViewModel) {
        renderFieldWithPhoto(
            modifier = Modifier.padding(16.dp),
            fieldText = viewModel.descriptionModel(),
            fieldPhoto = viewModel.attachmentField
        )
    }

    @Composable
    private fun locationTypeSection(viewModel: PanhandlingViewModel, bottomSheetState: BottomSheetScreenState) {
        // locationTypeModel() reads locationTypeState.value, so this card is redrawn whenever the
        // view model reassigns that state after a toggle, a pick or an error.
        FieldCard(screenState = bottomSheetState, field = viewModel.locationTypeModel())
    }

    @Composable
    private fun recurringProblemSection(viewModel: PanhandlingViewModel) {
        // Reading recurringProblemState.value here is what redraws the toggle when the view model
        // reassigns the state in applyFieldChanges.
        fieldToggle(modifier = Modifier.padding(16.dp), field = viewModel.recurringProblemState.value) {}
    }

    @Composable
    private fun alertSection(viewModel: PanhandlingViewModel) {
        // Closing the alert reassigns alertState to the same model with isVisible off, and reading
        // the value here picks that change up.
        FieldAlert(field = viewModel.alertState.value)
    }
}
