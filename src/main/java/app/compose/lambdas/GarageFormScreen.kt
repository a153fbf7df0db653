/*
 * Renders the lost-property taxi form by filling two slots of FormScreen: content and footer. Both
 * slots read from one LostPropertyTaxiFormViewModel. The content slot stacks field composables in
 * a fixed order, and each one binds a single view model field. The footer slot holds the medallion
 * search. Typing goes to onTaxiMedallionChange and a search action calls searchCarGroup. The view
 * model's request status then decides whether the footer shows and whether the search field spins.
 * Once taxiGarage is non-null, the garage card appears below the search.
 */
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
import androidx.compose.foundation.text.KeyboardActions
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
import androidx.compose.material.TextButton
import app.textfield.BottomSheetScreenState
import app.textfield.SearchField
import app.ui.field.FieldCard
import app.ui.field.FieldAddressContentLambda
import app.ui.field.TimeTransitionCard
import app.ui.theme.FieldCardCornerRadius
import app.ui.theme.fieldCardShape
import androidx.compose.ui.unit.Dp
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import app.ui.field.fieldToggle
import app.ui.field.renderFieldWithOptions
import app.ui.field.showFieldBody
import app.ui2.AppCard
import app.status.LoadingType
import app.address.FormScreen
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import app.theme.inputTextStyle as formInput
import ui.scaledSp

/**
 * GarageFormScreen — Compose screen for the taxi garage form.
 */
class GarageFormScreen : FormScreen<LostPropertyTaxiFormViewModel>() {

    // ── Content slot — Overrides FormScreen.showContent ─────────────────────

    @Composable
    override fun showContent(
        screen: LostPropertyTaxiFormViewModel,
        screenState: BottomSheetScreenState
    ) {
        val viewModel = screen
        // The call order sets the top-to-bottom layout of the form: header, pick-up and drop-off
        // times, trip details, car group section, then contact (FormScreen adds the submit
        // button).
        showHeader(viewModel)
        // The pick-up card binds pickUpTime, and the next call binds dropOffTime, so these two
        // lines keep the two times in trip order.
        showPickUpDate(viewModel, screenState)
        showPickUpTime(viewModel, screenState)
        showTripDetails(viewModel, screenState)
        showVehicleSection(viewModel)
        showSubmitSection(viewModel)
    }

    // ── Footer slot — Overrides FormScreen.showFooter ────────────────────────

    @Composable
    override fun showFooter(
        screen: LostPropertyTaxiFormViewModel,
        screenState: BottomSheetScreenState
    ) {
        // The garage search and details show once the request status is Success, and stay while a
        // medallion lookup loads or fails, so its loading indicator and error show. Other Loading or
        // failure states hide this slot, and it animates in and out when the status changes.
        val status = screen.getRequestStatus()
        // The safe casts turn any status of another type into null, and null never equals LOOKUP,
        // so each clause falls to false unless its type matches. Success shows the slot, as do
        // Loading(LOOKUP) and Error(LOOKUP). Loading with any other transaction hides it.
        AnimatedVisibility(
            visible = status is FormRequestStatus.Success ||
                (status as? FormRequestStatus.Loading)?.transaction == LoadingType.LOOKUP ||
                (status as? FormRequestStatus.Error)?.transaction == LoadingType.LOOKUP,
            label = "Animate Garage Content"
        ) {
            // The search comes first, and the garage card below it only adds height once a garage
            // has been found.
            Column {
                showGarageSearch(screen, screenState)
                showGarageDetails(screen)
            }
        }
    }

    @Composable
    override fun showPreview() {
        // Renders the whole screen for the preview, using a view model obtained through Hilt
        // rather than one passed in.
        showScreen(hiltViewModel<LostPropertyTaxiFormViewModel>())
    }

    @Composable
    fun showHeader(viewModel: LostPropertyTaxiFormViewModel) {
        // The heading of the lost item fields (FormScreen shows the form's title above it).
        Text(
            text = stringResource(2131821022),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.h6
        )
    }

    @Composable
    fun showVehicleSection(viewModel: LostPropertyTaxiFormViewModel) {
        // The car group toggle heads the section and reveals its fields while on.
        fieldToggle(
            modifier = Modifier.padding(horizontal = 16.dp),
            field = viewModel.taxiGroup
        ) {
            // Each of the four fields is preceded by a 4dp divider, so one divider also sits above
            // the first field. The column uses the theme's surface color as its background.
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
        // The submit button is FormScreen's; the contact card sits above it.
        showFieldBody(modifier = Modifier.padding(16.dp), model = viewModel.getContactFields())
    }

    @Composable
    fun showPickUpTime(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        // The trip's second date and time: the drop-off.
        TimeTransitionCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            screenState = screenState,
            field = viewModel.dropOffTime
        )
    }

    @Composable
    fun showTripDetails(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        // The item location picker heads the group, which holds the pickup and drop-off
        // addresses, the item type and details, and the description, in that order.
        FieldCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            screenState = screenState,
            field = viewModel.itemLocation
        )
        // The 25dp top and 9dp bottom padding set the address, item and description group apart
        // from the location card above it and the car group section below it.
        Column(Modifier.padding(PaddingValues(0.dp, 25.dp, 0.dp, 9.dp))) {
            showPickUpLocation(viewModel, screenState)
            showDropOffLocation(viewModel, screenState)
            showPaymentType(viewModel, screenState)
            showTripDescription(viewModel)
        }
    }

    @Composable
    fun showDriverName(viewModel: LostPropertyTaxiFormViewModel) {
        // Binds taxiLicense with the shared form input style and a Next action key, like the
        // medallion field that comes before it.
        renderFieldWithOptions(
            style = MaterialTheme.typography.formInput(),
            field = viewModel.taxiLicense,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
    }

    @Composable
    fun showGarageSearchField(screen: LostPropertyTaxiFormViewModel) {
        val viewModel = screen
        // The search field is at least 220dp wide and otherwise half the box's width. On a
        // 400dp-wide box, half is 200dp, which is raised to 220dp. On a 600dp box, it is 300dp.
        // Either way, it is centered.
        Box(Modifier.fillMaxWidth()) {
            // The loading flag follows the request status being Loading. Submitting the field
            // starts the car group lookup.
            SearchField(
                value = viewModel.taxiMedallion.value,
                placeholder = stringResource(2131821098),
                modifier = Modifier
                    .widthIn(min = 220.dp)
                    .fillMaxWidth(0.5f)
                    .align(Alignment.Center),
                loading = viewModel.getRequestStatus() is FormRequestStatus.Loading,
                onValueChange = { viewModel.onTaxiMedallionChange(it) },
                onClear = { viewModel.onTaxiMedallionChange("") },
                onSearch = { viewModel.searchCarGroup() },
                textFieldConfig = KeyboardOptions(imeAction = ImeAction.Search),
                toggleConfig = KeyboardActions(onSearch = { viewModel.searchCarGroup() })
            )
        }
        // The error is read straight from the field on each recomposition, so the message
        // disappears as soon as the view model clears it.
        val error = viewModel.taxiMedallion.error
        if (error != null) {
            // The message is centered below the search box in the theme's error color, with the
            // same bold 18 size used for the find-garage text.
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
        // Binds the same taxiMedallion field whose value the footer's search field shows, so this
        // field and the search operate on one value.
        renderFieldWithOptions(
            style = MaterialTheme.typography.formInput(),
            field = viewModel.taxiMedallion,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
    }

    @Composable
    fun showPickUpDate(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        // Binds pickUpTime in a TimeTransitionCard that gets screenState, the same way the
        // drop-off card is set up.
        TimeTransitionCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            screenState = screenState,
            field = viewModel.pickUpTime
        )
    }

    @Composable
    fun showFindGarageButton(availableHeight: Float, onClick: () -> Unit) {
        // Density converts the pixel gap measured below into dp, because spacerHeight is kept in
        // dp.
        val density = LocalDensity.current
        // The state is keyed on availableHeight, so a new height resets the spacer to 20dp and the
        // fitting loop starts again from that floor.
        var spacerHeight by remember(availableHeight) { mutableStateOf(20.dp) }
        Spacer(Modifier.height(spacerHeight))
        // Grows the spacer so that this section ends at the bottom of the available height
        Column(
            Modifier.onGloballyPositioned { coordinates ->
                val bottom = coordinates.positionInRoot().y + coordinates.size.height
                // availableHeight is compared with root coordinates in pixels, so it must be given
                // in pixels as well.
                val freeSpace = with(density) { (availableHeight - bottom).toDp() }
                // Example at density 2: availableHeight is 2000px and the section ends at 1700px.
                // That leaves 150dp of free space, so the spacer grows from 20dp to 170dp. On the
                // next placement the bottom is 2000px, the free space is 0, and the height stays.
                // If the section overflows, the spacer shrinks, but never below 20dp.
                spacerHeight = maxOf(20.dp, spacerHeight + freeSpace)
            }
        ) {
            // The text above the button repeats the bold 18 size, centered across the full width.
            Text(
                text = stringResource(2131821043),
                modifier = Modifier.fillMaxWidth(),
                fontSize = scaledSp(18, 2f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The caller supplies onClick. The -4dp offset draws the button up toward the text
            // above it, and the 30dp bottom padding leaves room below it.
            TextButton(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .offset(y = (-4).dp)
                    .padding(bottom = 30.dp)
            ) {
                Text(
                    text = stringResource(2131821124),
                    fontSize = scaledSp(18, 2f),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    @Composable
    private fun showTripDescription(viewModel: LostPropertyTaxiFormViewModel) {
        // The description gets renderFieldWithOptions' defaults, with no padding, style or
        // keyboard options, unlike the other text fields here.
        renderFieldWithOptions(field = viewModel.description)
    }

    @Composable
    private fun showPaymentType(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        // What was lost: the item type, then its details (whose choices follow the type).
        FieldCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            screenState = screenState,
            field = viewModel.problemType
        )
        // problemDetails goes directly under problemType, with the same padding and the same sheet
        // state.
        FieldCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            screenState = screenState,
            field = viewModel.problemDetails
        )
    }

    @Composable
    private fun showPickUpLocation(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        // The pickup address card takes 8dp of top padding, which is less than the drop-off card,
        // since the group's 25dp padding already sits above it.
        showAddressCard(viewModel.pickupAddressModel, padTop = 8.dp)
    }

    @Composable
    private fun showDropOffLocation(viewModel: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        // The drop-off address card uses 16dp of top padding to separate it from the pickup card
        // above.
        showAddressCard(viewModel.dropOffAddressModel, padTop = 16.dp)
    }

    /** A trip address: the address card's row (AddressField), which opens the map the model is set from. */
    @Composable
    private fun showAddressCard(model: FieldAddressModel, padTop: Dp) {
        // The row is built on each composition of showAddressCard and is invoked as the card's
        // content below.
        val row = FieldAddressContentLambda(Modifier, model, false)
        // The card gets enabled = false and no error text. Its visibility comes from
        // model.isVisible, so the model alone decides whether the address shows.
        FieldCard(
            shape = fieldCardShape(FieldCardCornerRadius), enabled = false, color = MaterialTheme.colors.surface,
            padStart = 16.dp, padEnd = 16.dp, error = null, visible = model.isVisible, padTop = padTop
        ) { row.invoke() }
    }

    @Composable
    private fun showDriverLicense(viewModel: LostPropertyTaxiFormViewModel) {
        // Binds paymentAmount with a larger 22 medium style instead of the form input style.
        // NumberPassword limits the keyboard to digits. Done is used here, while the two fields
        // above use Next.
        renderFieldWithOptions(
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(
                color = MaterialTheme.colors.onSurface,
                fontSize = scaledSp(22, 2f),
                fontWeight = FontWeight.Medium,
                lineHeight = scaledSp(28, 2f)
            ),
            field = viewModel.paymentAmount,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            )
        )
    }

    @Composable
    private fun showReceipt(viewModel: LostPropertyTaxiFormViewModel) {
        // The two-option field for paymentType fills the width, with 8dp horizontal padding, which
        // is narrower than the 16dp used by the text fields above it.
        DualOptionField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 10.dp),
            field = viewModel.paymentType
        )
    }

    @Composable
    private fun showGarageSearch(screen: LostPropertyTaxiFormViewModel, screenState: BottomSheetScreenState) {
        val viewModel = screen
        // From top to bottom: a primary-colored title, the medallion search field, an explanatory
        // text, and the find-garage section.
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
            // This takes only the view model, because the search field reads its state directly
            // from it.
            showGarageSearchField(screen)
            // The explanatory text sits between the search field and the find-garage section,
            // centered in the onSurface color.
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
            // LostPropertyTaxiFormViewModel has no find-garage action yet, so the link does nothing.
            showFindGarageButton(screenState.sheetMaxHeight) {}
        }
    }

    @Composable
    private fun showGarageDetails(screen: LostPropertyTaxiFormViewModel) {
        val viewModel = screen
        // taxiGarage is read once per composition, so the card appears or disappears when the view
        // model's value changes.
        val garage = viewModel.taxiGarage
        if (garage != null) {
            // This is an unchecked cast, so the screen has to be hosted in a FormActivity, or this
            // line throws while composing.
            val activity = LocalContext.current as FormActivity
            Column {
                // The 100dp bottom padding leaves space under the garage card at the end of the
                // footer.
                AppCard(
                    modifier = Modifier.padding(top = 28.dp, bottom = 100.dp)
                ) {
                    // TaxiGarageContent is built from the garage, view model and activity, and its
                    // result is then invoked as this card's content.
                    TaxiGarageContent(garage = garage, viewModel = viewModel, activity = activity)()
                }
            }
        }
    }
}
