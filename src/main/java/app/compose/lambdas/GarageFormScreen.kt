package app.compose.lambdas

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.textfield.BottomSheetScreenState
import components.LinkButton
import components.SearchTextField
import fields.CheckboxField
import fields.DropdownField
import fields.FormFooter
import fields.FormHeader
import fields.FormTextField
import fields.InfoCard
import fields.PickerField
import fields.RadioGroupField
import fields.SectionCard
import fields.TextAreaField
import app.address.FormScreen
import form.FormViewModel
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import tabs.TabBar
import tabs.TabContent
import text.TextSource
import theme.formInput
import ui.scaledSp
import transformation.NumberFormatTransformation

/**
 * GarageFormScreen — Compose screen for the taxi garage form.
 */
class GarageFormScreen : FormScreen() {

    // ── Content slot — Overrides FormScreen.showContent ─────────────────────

    @Composable
    override fun showContent(
        screen: FormViewModel,
        screenState: BottomSheetScreenState
    ) {
        // The cast throws ClassCastException unless the screen is driven by
        // LostPropertyTaxiFormViewModel. Content() below supplies exactly that type.
        val viewModel = screen as LostPropertyTaxiFormViewModel
        // The call order sets the top-to-bottom layout of the form: header, date, time, trip
        // details, vehicle, then submit.
        showHeader(viewModel)
        showPickUpDate(viewModel, screenState)
        showPickUpTime(viewModel, screenState)
        showTripDetails(viewModel, screenState)
        showVehicleSection(viewModel)
        showSubmitSection(viewModel)
    }

    // ── Empty state slot — Overrides FormScreen.showEmptyState ──────────────

    @Composable
    override fun ColumnScope.showEmptyState(
        screen: FormViewModel,
        screenState: BottomSheetScreenState
    ) {
        // rememberSaveable keeps the chosen tab across recreation, such as rotation. Tab 0 is the
        // first shown.
        val selectedTab = rememberSaveable { mutableIntStateOf(0) }
        TabBar(selectedTab)
        TabContent(selectedTab)
    }

    // ── Footer slot — Overrides FormScreen.showFooter ────────────────────────

    @Composable
    override fun showFooter(
        screen: FormViewModel,
        screenState: BottomSheetScreenState
    ) {
        // The garage search and details show only after the request status is Success. During
        // Loading or a failure this slot stays hidden, and it animates in and out when the status
        // changes.
        AnimatedVisibility(
            visible = screen.requestStatus is FormRequestStatus.Success,
            label = "Animate Garage Content"
        ) {
            Column {
                showGarageSearch(screen, screenState)
                showGarageDetails(screen)
            }
        }
    }

    @Composable
    override fun Content() {
        // Passes null as the second argument to FormLayout.
        FormLayout(hiltViewModel<LostPropertyTaxiFormViewModel>(), null)
    }

    @Composable
    fun showHeader(viewModel: LostPropertyTaxiFormViewModel) {
        FormHeader(
            horizontalPadding = 16.dp,
            title = TextSource.resource(2131821022),
            description = viewModel.headerDescription,
            links = viewModel.headerLinks
        )
    }

    @Composable
    fun showVehicleSection(viewModel: LostPropertyTaxiFormViewModel) {
        SectionCard(
            horizontalPadding = 16.dp,
            state = viewModel.vehicleSectionState
        ) {
            // The 4dp dividers separate the four vehicle fields. They also sit above the first
            // field, but not after the last one.
            Column(Modifier.background(MaterialTheme.colors.surface)) {
                Divider(thickness = 4.dp)
                showMedallionNumber(viewModel)
                Divider(thickness = 4.dp)
                showDriverName(viewModel)
                Divider(thickness = 4.dp)
                showDriverLicense(viewModel)
                Divider(thickness = 4.dp)
                showReceipt(viewModel)
            }
        }
    }

    @Composable
    fun showSubmitSection(viewModel: LostPropertyTaxiFormViewModel) {
        FormFooter(state = viewModel.submitState)
    }

    @Composable
    fun showPickUpTime(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        PickerField(
            horizontalPadding = 16.dp,
            sheetState = screenState,
            state = viewModel.tripTimeState
        )
    }

    @Composable
    fun showTripDetails(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        // The trip location group holds the pickup and drop-off dropdowns, the payment type and
        // the description, in that order.
        RadioGroupField(
            horizontalPadding = 16.dp,
            state = viewModel.tripLocationsState,
            showTitle = true,
            showDivider = true,
            optionPadding = PaddingValues(0.dp, 9.dp, 0.dp, 9.dp),
            contentPadding = PaddingValues(0.dp, 25.dp, 0.dp, 9.dp)
        ) {
            showPickUpLocation(viewModel, screenState)
            showDropOffLocation(viewModel, screenState)
            showPaymentType(viewModel, screenState)
            showTripDescription(viewModel)
        }
    }

    @Composable
    fun showDriverName(viewModel: LostPropertyTaxiFormViewModel) {
        FormTextField(
            textStyle = MaterialTheme.typography.formInput(),
            state = viewModel.driverNameState,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
    }

    @Composable
    fun showGarageSearchField(screen: FormViewModel) {
        // The cast throws unless the view model is LostPropertyTaxiFormViewModel.
        val viewModel = screen as LostPropertyTaxiFormViewModel
        Box(Modifier.fillMaxWidth()) {
            // The arguments are positional, so their order must match SearchTextField's parameter
            // order. The error flag follows the medallion error, and the loading flag follows
            // requestStatus being Loading. Submitting the field calls searchGarage.
            SearchTextField(
                viewModel.medallionNumberState.text,
                stringResource(2131821098),
                Modifier
                    .widthIn(min = 220.dp)
                    .fillMaxWidth(0.5f)
                    .align(Alignment.Center),
                null,
                MaterialTheme.typography.formInput(),
                null,
                viewModel.medallionNumberState.error != null,
                false,
                viewModel.requestStatus is FormRequestStatus.Loading,
                { viewModel.onMedallionNumberChange(it) },
                { viewModel.searchGarage() },
                0,
                null,
                null
            )
        }
        // The error text appears under the search field only when the medallion state has an
        // error. When it is null, nothing is laid out.
        val error = viewModel.medallionNumberState.error
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = MaterialTheme.colors.error,
                    fontSize = scaledSp(18, 2f),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaledSp(22, 2f)
                )
            )
        }
    }

    @Composable
    fun showMedallionNumber(viewModel: LostPropertyTaxiFormViewModel) {
        FormTextField(
            textStyle = MaterialTheme.typography.formInput(),
            state = viewModel.medallionNumberState,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
    }

    @Composable
    fun showPickUpDate(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        PickerField(
            horizontalPadding = 16.dp,
            sheetState = screenState,
            state = viewModel.tripDateState
        )
    }

    @Composable
    fun showFindGarageButton(availableHeight: Float, onClick: () -> Unit) {
        val density = LocalDensity.current
        // Keyed on availableHeight, so a new height resets the spacer to 20dp and the fitting
        // starts over. Otherwise the fit would build on a height measured against the old space.
        var spacerHeight by remember(availableHeight) { mutableStateOf(20.dp) }
        // This spacer sits above the measured Column, so changing its height moves that Column and
        // fires onGloballyPositioned again. The loop settles once the gap reaches zero or the 20dp
        // floor.
        Spacer(Modifier.height(spacerHeight))
        // Grows the spacer so that this section ends at the bottom of the available height
        Column(
            Modifier.onGloballyPositioned { coordinates ->
                val bottom = coordinates.positionInRoot().y + coordinates.size.height
                // positionInRoot and availableHeight are in pixels, so the gap is turned into dp
                // before it is added to the dp spacer height.
                val freeSpace = with(density) { (availableHeight - bottom).toDp() }
                // Grows or shrinks the spacer by the measured gap so the section's bottom meets
                // availableHeight, but never below 20dp. If the content is already taller than the
                // space, freeSpace is negative and the floor holds. For example, a 20dp spacer
                // with 150dp of gap becomes 170dp, and on the next pass the gap is zero, so the
                // value stays put.
                spacerHeight = maxOf(20.dp, spacerHeight + freeSpace)
            }
        ) {
            Text(
                text = stringResource(2131821043),
                modifier = Modifier.fillMaxWidth(),
                fontSize = scaledSp(18, 2f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            LinkButton(
                2131821124,
                onClick,
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .offset(y = (-4).dp)
                    .padding(bottom = 30.dp),
                fontSize = scaledSp(18, 2f),
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    private fun showTripDescription(viewModel: LostPropertyTaxiFormViewModel) {
        TextAreaField(state = viewModel.tripDescriptionState)
    }

    @Composable
    private fun showPaymentType(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        DropdownField(
            horizontalPadding = 16.dp,
            sheetState = screenState,
            state = viewModel.paymentTypeState
        )
    }

    @Composable
    private fun showPickUpLocation(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        DropdownField(
            topPadding = 8.dp,
            horizontalPadding = 16.dp,
            sheetState = screenState,
            state = viewModel.pickUpLocationState
        )
    }

    @Composable
    private fun showDropOffLocation(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        DropdownField(
            horizontalPadding = 16.dp,
            sheetState = screenState,
            state = viewModel.dropOffLocationState
        )
    }

    @Composable
    private fun showDriverLicense(viewModel: LostPropertyTaxiFormViewModel) {
        // Unlike the other text fields, this one uses an explicit onSurface 22sp style instead of
        // formInput.
        FormTextField(
            horizontalPadding = 16.dp,
            textStyle = TextStyle(
                color = MaterialTheme.colors.onSurface,
                fontSize = scaledSp(22, 2f),
                fontWeight = FontWeight.Medium,
                lineHeight = scaledSp(28, 2f)
            ),
            state = viewModel.driverLicenseState,
            visualTransformation = NumberFormatTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            )
        )
    }

    @Composable
    private fun showReceipt(viewModel: LostPropertyTaxiFormViewModel) {
        CheckboxField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 10.dp),
            horizontalPadding = 16.dp,
            state = viewModel.receiptState
        )
    }

    @Composable
    private fun showGarageSearch(screen: FormViewModel, screenState: BottomSheetScreenState) {
        val viewModel = screen as LostPropertyTaxiFormViewModel
        Column {
            Text(
                text = stringResource(2131821045),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 24.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = MaterialTheme.colors.primary,
                    fontSize = scaledSp(25, 2f),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaledSp(27, 2f)
                )
            )
            showGarageSearchField(screen)
            Text(
                text = stringResource(2131821044),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 24.dp),
                style = TextStyle(
                    color = MaterialTheme.colors.onSurface,
                    fontSize = scaledSp(19, 2f),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = scaledSp(26, 2f)
                )
            )
            // Passes the sheet's availableHeight, so the find-garage section can stretch to the
            // bottom of the sheet.
            showFindGarageButton(screenState.availableHeight) { viewModel.onFindGarageClick() }
        }
    }

    @Composable
    private fun showGarageDetails(screen: FormViewModel) {
        // The cast throws unless the view model is LostPropertyTaxiFormViewModel.
        val viewModel = screen as LostPropertyTaxiFormViewModel
        val garage = viewModel.garage
        // Nothing is shown until the view model holds a garage.
        if (garage != null) {
            // This cast throws unless the composition runs inside FormActivity, so this screen
            // must be hosted by that activity.
            val activity = LocalContext.current as FormActivity
            Column {
                InfoCard(
                    modifier = Modifier,
                    topPadding = 28.dp,
                    bottomPadding = 100.dp,
                    isExpanded = true
                ) {
                    GarageInfo(garage = garage, viewModel = viewModel, activity = activity)
                }
            }
        }
    }
}
