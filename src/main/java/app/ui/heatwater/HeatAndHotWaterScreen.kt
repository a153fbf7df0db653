/*
 * Builds the Compose form for a heat and hot-water request. showContent takes the form's view
 * model and calls each section in a fixed order, and most sections hand one of the view model's
 * fields to a shared field widget. The BottomSheetScreenState is passed through to the sections
 * whose widgets accept one. Notice reads the selected problem-type key to decide which advice
 * texts appear. The three owner inputs chain keyboard focus from one to the next, and the submit
 * error text is emitted after every section.
 */
package app.ui.heatwater

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.textfield.BottomSheetScreenState
import app.theme.inputTextStyle
import app.theme.titleMediumStyle
import app.theme.titleSmallStyle
import app.format.PhoneVisualTransformation
import app.ui.field.FieldCard
import app.ui.field.FieldError
import app.ui.field.FormField
import app.ui.field.fieldToggle
import app.ui.field.renderFieldWithOptions
import app.ui.field.showFieldBody
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus

/**
 * Supplies FormScreen with HeatAndHotWaterViewModel and overrides its showContent and showPreview;
 * showScreen, used by the preview, is not defined here.
 */
class HeatAndHotWaterScreen : FormScreen<HeatAndHotWaterViewModel>() {

    @Composable
    private fun DetailsInput(viewModel: HeatAndHotWaterViewModel) {
        renderFieldWithOptions(
            style = MaterialTheme.typography.inputTextStyle(),
            field = viewModel.apartmentField
        )
    }

    @Composable
    private fun DetailsSelection(
        viewModel: HeatAndHotWaterViewModel,
        state: BottomSheetScreenState
    ) {
        FieldCard(
            screenState = state,
            field = viewModel.timeOfDayField
        )
    }

    @Composable
    private fun ContactNameInput(viewModel: HeatAndHotWaterViewModel) {
        val focusManager = LocalFocusManager.current
        renderFieldWithOptions(
            field = viewModel.ownerFirstNameField,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )
    }

    @Composable
    private fun ContactDetailsInput(viewModel: HeatAndHotWaterViewModel) {
        val focusManager = LocalFocusManager.current
        renderFieldWithOptions(
            field = viewModel.ownerLastNameField,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )
    }

    @Composable
    private fun ContactPhoneInput(viewModel: HeatAndHotWaterViewModel) {
        val focusManager = LocalFocusManager.current
        renderFieldWithOptions(
            field = viewModel.ownerPhoneField,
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
        FieldCard(
            modifier = Modifier.padding(16.dp),
            screenState = state,
            field = viewModel.locationDetailsField
        )
    }

    @Composable
    fun StatusBanner(
        viewModel: HeatAndHotWaterViewModel,
        state: BottomSheetScreenState
    ) {
        // The content lambda is empty, so only the toggle for emrResponseField is drawn, with
        // nothing nested under it.
        fieldToggle(
            modifier = Modifier.padding(16.dp),
            field = viewModel.emrResponseField
        ) {}
    }

    @Composable
    fun Notice(viewModel: HeatAndHotWaterViewModel) {
        // The card has no text and no screen state and is always visible and enabled; here it only
        // serves as a frame for the advice column.
        FieldCard(
            text = null,
            isEnabled = true,
            visible = true
        ) {
            Column {
                // True for two of the keys, so choosing the combined no-heat-and-hot-water key
                // shows this block and the hot-water block below. For example, selecting
                // additionalDetailsNoHeat shows only the two heat heading and body pairs.
                val showNoHeat =
                    viewModel.req.problemType.selectedKey == viewModel.req.additionalDetailsNoHeat ||
                            viewModel.req.problemType.selectedKey == viewModel.req.additionalDetailsNoHeatAndHotWater
                // Each heading is followed by a 6dp gap before its body text, and each pair is
                // followed by 16dp; if no matching key is selected, the card's column stays empty.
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
                // Also matches the combined key, so the hot-water pair follows the heat pairs
                // instead of replacing them.
                val showNoHotWater =
                    viewModel.req.problemType.selectedKey == viewModel.req.additionalDetailsNoHotWater ||
                            viewModel.req.problemType.selectedKey == viewModel.req.additionalDetailsNoHeatAndHotWater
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
        FormField(
            screenState = state,
            field = viewModel.addressField
        )
    }

    @Composable
    fun RequestBody(
        viewModel: HeatAndHotWaterViewModel,
        state: BottomSheetScreenState
    ) {
        // The selector and the free-text input sit together in one column.
        Column {
            Column {
                DetailsSelection(viewModel = viewModel, state = state)
                DetailsInput(viewModel = viewModel)
            }
        }
    }

    @Composable
    fun Title(viewModel: HeatAndHotWaterViewModel) {
        showFieldBody(
            modifier = Modifier.padding(16.dp),
            model = viewModel.contactFields
        )
    }

    @Composable
    fun ContactSection(viewModel: HeatAndHotWaterViewModel) {
        // The three owner inputs, separated by 4dp dividers on a rectangle in the surface colour,
        // are passed as the toggle's content; their order is the path the keyboard's Next action
        // follows.
        fieldToggle(
            modifier = Modifier.padding(16.dp),
            field = viewModel.ownerGroupField
        ) {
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
        FieldCard(
            modifier = Modifier.padding(16.dp),
            screenState = state,
            field = viewModel.problemTypeField
        )
    }

    @Composable
    fun ActionList(viewModel: HeatAndHotWaterViewModel, state: BottomSheetScreenState) {
        FieldCard(
            modifier = Modifier.padding(16.dp),
            screenState = state,
            field = viewModel.locationTypeField
        )
    }

    @Composable
    override fun showContent(
        formViewModel: HeatAndHotWaterViewModel,
        state: BottomSheetScreenState
    ) {
        val vm = formViewModel as HeatAndHotWaterViewModel
        // The sections are emitted in this order: address, details, problem type, toggle, advice,
        // location details, contact text, owner inputs and location type. The order the calls are
        // made is the order in which they appear.
        Header(viewModel = vm, state = state)
        RequestBody(viewModel = vm, state = state)
        Summary(viewModel = vm, state = state)
        StatusBanner(viewModel = vm, state = state)
        Notice(vm)
        Subtitle(viewModel = vm, state = state)
        Title(viewModel = vm)
        ContactSection(viewModel = vm)
        ActionList(viewModel = vm, state = state)
        // Placed last so the error text sits below every field: the message of a failed submit.
        val status = vm.getRequestStatus()
        // The safe cast gives null text whenever the status is not an Error, and an Error whose
        // exception carries no message also yields null text, while visible is still true.
        FieldError(visible = status is FormRequestStatus.Error, text = (status as? FormRequestStatus.Error)?.exception?.message)
    }

    @Composable
    override fun showPreview() {
        // Gets the view model from Hilt instead of receiving it, so the preview renders the same
        // sections through showScreen.
        showScreen(
            viewModel = hiltViewModel<HeatAndHotWaterViewModel>()
        )
    }
}
