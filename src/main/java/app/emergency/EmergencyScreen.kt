package app.emergency

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.AddressForm
import app.ui.field.FieldAlert
import app.ui.field.FormField
import app.ui.field.Screen
import app.ui.field.renderFieldCard
import app.ui.field.renderFieldToggle
import app.ui.field.renderFieldWithOptions

class HomelessAssistanceScreen : FormScreen<HomelessAssistanceFormViewModel>() {
    @Composable
    fun drawBanner(viewModel: HomelessAssistanceFormViewModel) {
        val field =
            viewModel.recurringProblemState.value
        renderFieldToggle(height = 16, model = field)
    }

    @Composable
    fun drawButton(viewModel: HomelessAssistanceFormViewModel) {
        val state = viewModel.descriptionState()
        renderFieldWithOptions(
            state = state,
            height = 16
        )
    }

    @Composable
    fun drawDetails(
        viewModel: HomelessAssistanceFormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        val model = viewModel.locationTypeState()
        renderFieldCard(sheetState = sheetState, model = model)
    }

    @Composable
    fun drawMessage(viewModel: HomelessAssistanceFormViewModel) {
        val group = viewModel.contactFields()
        AddressForm.showStyledField(height = 16, group = group)
    }

    @Composable
    fun drawProgress(viewModel: HomelessAssistanceFormViewModel) {
        val alert = viewModel.alertState.value
        FieldAlert(model = alert)
    }

    @Composable
    fun drawTop(
        viewModel: HomelessAssistanceFormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        FormField(
            sheetState = sheetState, fields = viewModel.formFields()
        )
    }

    @Composable
    override fun showDefaultContent(
        viewModel: HomelessAssistanceFormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        EmergencyScreen(
            modifier = Modifier
                .padding(vertical = 16.dp),
            iconRes = R.drawable.ic_lifebuoy,
            title = EmergencyComposables.titleStyle,
            description = EmergencyComposables.bodyStyle,
        )
    }

    @Composable
    override fun showContent(
        viewModel: HomelessAssistanceFormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        // Call order fixes the on-screen order: form fields, location type card, shared screen
        // fields, description options, recurring-problem toggle, then contact fields.
        drawTop(viewModel, sheetState)
        drawDetails(viewModel, sheetState)
        Screen(viewModel, sheetState)
        drawButton(viewModel)
        drawBanner(viewModel)
        drawMessage(viewModel)
    }

    @Composable
    override fun showPlaceholder(
        viewModel: HomelessAssistanceFormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        // The placeholder state shows only the alert model, with no form fields.
        drawProgress(viewModel)
    }

    @Composable
    override fun showPreview() {
        // The preview gets its view model through Hilt, so it needs the same injection setup as
        // the running screen.
        val viewModel = hiltViewModel<HomelessAssistanceFormViewModel>()
        ScreenContent(viewModel)
    }
}
