/*
 * Renders the parking report form from a PlacardParkingViewModel. showContent draws the address
 * field, the violation type card, the description with its photo, the recurring problem toggle and
 * the contact section. showPlaceholder draws only the alert held in formAlertState. The sheet
 * state that FormScreen passes in reaches only the address and violation type fields.
 */
package app.zendavex.form

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.field.FieldAlertModel
import app.field.FieldToggleModel
import app.textfield.BottomSheetScreenState
import app.ui.field.FieldAlert
import app.ui.field.FormField
import app.ui.field.FieldCard
import app.ui.field.fieldToggle
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

/**
 * Composable form screen for parking reports.
 */
class ZendaVexScreen: FormScreen<PlacardParkingViewModel>() {
  @Composable
  override fun showPreview() {
    // The preview uses a Hilt-provided view model; showScreen makes the sheet state.
    val viewModel: PlacardParkingViewModel = hiltViewModel()
    // showScreen receives only the view model and supplies the sheet state that later reaches
    // showContent or showPlaceholder.
    showScreen(viewModel)
  }

  @Composable
  override fun showContent(
    screen: PlacardParkingViewModel,
    sheetState: BottomSheetScreenState
  ) {
    val model: PlacardParkingViewModel = screen as PlacardParkingViewModel
    // Only this field and the violation type card take sheetState; the remaining fields render
    // without it.
    renderAddressField(model = model, sheetState = sheetState)
    this.renderViolationTypeField(model = model, sheetState = sheetState)
    this.renderDescriptionField(model = model)
    renderRecurringProblemToggle(model = model)
    this.renderHeader(model = model)
  }

  @Composable
  fun renderViolationTypeField(model: PlacardParkingViewModel, sheetState: BottomSheetScreenState) {
    FieldCard(field = model.violationTypeField, screenState = sheetState)
  }

  @Composable
  fun renderAddressField(model: PlacardParkingViewModel, sheetState: BottomSheetScreenState) {
    FormField(field = model.addressField, screenState = sheetState)
  }

  @Composable
  fun renderDescriptionField(model: PlacardParkingViewModel) {
    renderFieldWithPhoto(fieldText = model.descriptionField, fieldPhoto = model.attachmentField)
  }

  @Composable
  fun renderRecurringProblemToggle(model: PlacardParkingViewModel) {
    // The cast throws ClassCastException if the held value is not a FieldToggleModel, and the
    // trailing lambda adds no handling of its own.
    fieldToggle(
      field = model.recurringProblemState.value as FieldToggleModel) {}
  }

  @Composable
  fun renderHeader(model: PlacardParkingViewModel) {
    showFieldBody(model = model.contactFields)
  }

  @Composable
  override fun showPlaceholder(
    screen: PlacardParkingViewModel,
    sheetState: BottomSheetScreenState
  ) {
    this.renderErrorBanner(screen as PlacardParkingViewModel)
  }

  @Composable
  fun renderErrorBanner(model: PlacardParkingViewModel) {
    // As with the toggle, the cast throws if formAlertState holds a value of another type.
    FieldAlert(field = model.formAlertState.value as FieldAlertModel)
  }
}
