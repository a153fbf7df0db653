package app.ui.heatwater

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.address.FormViewModel
import app.textfield.BottomSheetScreenState
import app.theme.inputTextStyle
import app.theme.titleMediumStyle
import app.theme.titleSmallStyle
import app.ui.field.AddressForm
import app.ui.field.AddressFormSection
import app.ui.field.ExpandableSection
import app.ui.field.FieldCard
import app.ui.field.FieldContainer
import app.ui.field.FieldRow
import app.ui.field.FieldTextInput
import app.ui.field.FormField
import app.ui.field.PhoneVisualTransformation
import app.ui.field.SelectionFormField

class HeatAndHotWaterScreen : FormScreen() {

    @Composable
    private fun DetailsInput(viewModel: HeatAndHotWaterViewModel) {
        FieldTextInput(
            showCharacterCount = true,
            style = MaterialTheme.typography.inputTextStyle(),
            fieldTextModel = viewModel.getRequestDetailsTextField(),
            multiLine = true
        )
    }

    @Composable
    private fun DetailsSelection(
        viewModel: HeatAndHotWaterViewModel,
        state: BottomSheetScreenState
    ) {
        SelectionFormField(
            bottomSheetState = state,
            fieldTextModel = viewModel.getRequestDetailsField()
        )
    }

    @Composable
    private fun ContactNameInput(viewModel: HeatAndHotWaterViewModel) {
        // Next moves focus down to the following input; the three contact inputs rely on their
        // call order in ContactSection for that to reach the right field.
        val focusManager = LocalFocusManager.current
        FieldTextInput(
            fieldTextModel = viewModel.getContactNameField(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )
    }

    @Composable
    private fun ContactDetailsInput(viewModel: HeatAndHotWaterViewModel) {
        val focusManager = LocalFocusManager.current
        FieldTextInput(
            fieldTextModel = viewModel.getContactDetailsField(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )
    }

    @Composable
    private fun ContactPhoneInput(viewModel: HeatAndHotWaterViewModel) {
        // The last contact input uses Done and clears focus, which hides the keyboard instead of
        // moving on.
        val focusManager = LocalFocusManager.current
        FieldTextInput(
            fieldTextModel = viewModel.getContactPhoneField(),
            visualTransformation = PhoneVisualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )
    }

    @Composable
    fun Subtitle(
        viewModel: HeatAndHotWaterViewModel,
        state: BottomSheetScreenState
    ) {
        FormField(
            padding = 16.dp,
            bottomSheetState = state,
            fieldTextModel = viewModel.getOwnerPhoneField()
        )
    }

    @Composable
    fun StatusBanner(
        viewModel: HeatAndHotWaterViewModel,
        state: BottomSheetScreenState
    ) {
        FormField(
            padding = 16.dp,
            bottomSheetState = state,
            fieldTextModel = viewModel.getEmrResponseField()
        )
    }

    @Composable
    fun Notice(viewModel: HeatAndHotWaterViewModel) {
        FieldCard(
            fieldTextModel = viewModel.getLocationDetailsField(),
            errorMessage = null
        ) {
            Column {
                // The combined no-heat-and-hot-water value also matches here, so that choice shows
                // both the heat and the hot-water notices.
                val showNoHeat =
                    viewModel.req.problemType.value == viewModel.req.additionalDetailsNoHeat ||
                            viewModel.req.problemType.value == viewModel.req.additionalDetailsNoHeatAndHotWater
                // Each notice is a title line with a 6 dp gap before its body text, then 16 dp
                // before the next notice.
                if (showNoHeat) {
                    Text(
                        text = stringResource(id = R.string.heatAndHotWaterScreen_noHeat_a),
                        style = MaterialTheme.typography.titleMediumStyle(),
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(id = R.string.heatAndHotWaterScreen_noHeat_b),
                        style = MaterialTheme.typography.titleSmallStyle(),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = R.string.heatAndHotWaterScreen_noHeatOutside_a),
                        style = MaterialTheme.typography.titleMediumStyle(),
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(id = R.string.heatAndHotWaterScreen_noHeatOutside_b),
                        style = MaterialTheme.typography.titleSmallStyle(),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Checked on its own rather than as an else branch, so both blocks can render
                // together; any other problem type shows neither block, leaving the card empty.
                val showNoHotWater =
                    viewModel.req.problemType.value == viewModel.req.additionalDetailsNoHotWater ||
                            viewModel.req.problemType.value == viewModel.req.additionalDetailsNoHeatAndHotWater
                if (showNoHotWater) {
                    Text(
                        text = stringResource(id = R.string.heatAndHotWaterScreen_noHotWater_a),
                        style = MaterialTheme.typography.titleMediumStyle(),
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = stringResource(id = R.string.heatAndHotWaterScreen_noHotWater_b),
                        style = MaterialTheme.typography.titleSmallStyle(),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }

    @Composable
    fun Header(
        viewModel: HeatAndHotWaterViewModel,
        state: BottomSheetScreenState
    ) {
        FieldRow(
            bottomSheetState = state,
            fieldTextModel = viewModel.getApartmentField()
        )
    }

    @Composable
    fun RequestBody(
        viewModel: HeatAndHotWaterViewModel,
        state: BottomSheetScreenState
    ) {
        // The expanded flag is read from the selection field's model, so the selector and the
        // free-text input open and close together.
        ExpandableSection(
            expanded = viewModel.getRequestDetailsField().expanded,
            collapsible = true
        ) {
            Column {
                // Selection comes before the free-text input inside the expandable section.
                DetailsSelection(viewModel = viewModel, state = state)
                DetailsInput(viewModel = viewModel)
            }
        }
    }

    @Composable
    fun Title(viewModel: HeatAndHotWaterViewModel) {
        AddressForm(
            padding = 16.dp,
            fieldTextModel = viewModel.getContactFieldsOrNull()
        )
    }

    @Composable
    fun ContactSection(viewModel: HeatAndHotWaterViewModel) {
        AddressFormSection(
            padding = 16.dp,
            fieldTextModel = viewModel.getContactSectionField()
        ) {
            // The surface background fills the gaps between the 4 dp dividers that separate each
            // contact input.
            Column(modifier = Modifier.background(MaterialTheme.colors.surface, RectangleShape)) {
                Divider(thickness = 4.dp)
                ContactNameInput(viewModel)
                Divider(thickness = 4.dp)
                ContactDetailsInput(viewModel)
                Divider(thickness = 4.dp)
                ContactPhoneInput(viewModel)
            }
        }
    }

    @Composable
    fun Summary(
        viewModel: HeatAndHotWaterViewModel,
        state: BottomSheetScreenState
    ) {
        FormField(
            padding = 16.dp,
            bottomSheetState = state,
            fieldTextModel = viewModel.getProblemTypeField()
        )
    }

    @Composable
    fun ActionList(viewModel: HeatAndHotWaterViewModel) {
        FieldContainer(
            padding = 16.dp,
            fieldTextModel = viewModel.getLocationTypeField()
        )
    }

    @Composable
    override fun showContent(
        formViewModel: FormViewModel,
        state: BottomSheetScreenState
    ) {
        // The unchecked cast throws ClassCastException if this screen is handed any FormViewModel
        // other than HeatAndHotWaterViewModel.
        val vm = formViewModel as HeatAndHotWaterViewModel
        // Call order here is the on-screen order of the sections; moving a call moves its section
        // on the form.
        Header(viewModel = vm, state = state)
        RequestBody(viewModel = vm, state = state)
        Summary(viewModel = vm, state = state)
        StatusBanner(viewModel = vm, state = state)
        Notice(vm)
        Subtitle(viewModel = vm, state = state)
        Title(viewModel = vm)
        ContactSection(viewModel = vm)
        ActionList(viewModel = vm)
        // Placed last so the error text sits below every field.
        ErrorMessage(state = state, viewModel = vm)
    }

    @Composable
    override fun showPreview() {
        // Obtains the view model through Hilt, so the preview needs a Hilt-enabled host.
        ScreenContent(
            formViewModel = hiltViewModel<HeatAndHotWaterViewModel>()
        )
    }
}
