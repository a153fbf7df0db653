package app.zendavex.form

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.address.FormViewModel
import app.field.FieldAlertModel
import app.field.FieldToggleModel
import app.textfield.BottomSheetScreenState
import app.ui.field.FieldAlert
import app.ui.field.FormField
import app.ui.field.renderFieldCard
import app.ui.field.renderFieldWithPhoto
import app.ui.field.renderToggleField
import app.ui.field.showStyledField

/**
 * Composable form screen for parking reports.
 */
class ZendaVexScreen: FormScreen() {
  @Composable
  override fun showPreview() {
    // The preview uses a Hilt-provided view model and passes no sheet state.
    val viewModel: ParkViewModel = hiltViewModel()
    showScreen(viewModel, null)
  }

  @Composable
  override fun showContent(
    screen: FormViewModel,
    sheetState: BottomSheetScreenState
  ) {
    // This cast throws if the screen is given another form's view model.
    val model: ParkViewModel = screen as ParkViewModel
    // Fields appear in call order: address, violation type, description with photo, recurring
    // toggle, contact.
    renderAddressField(model = model, sheetState = sheetState)
    this.renderViolationTypeField(model = model, sheetState = sheetState)
    this.renderDescriptionField(model = model)
    renderRecurringProblemToggle(model = model)
    this.renderHeader(model = model)
  }

  @Composable
  fun renderViolationTypeField(model: ParkViewModel, sheetState: BottomSheetScreenState?) {
    renderFieldCard(field = model.violationType, sheetState=sheetState)
  }

  @Composable
  fun renderAddressField(model: ParkViewModel, sheetState: BottomSheetScreenState?) {
    FormField(field = model.addressField, sheetState = sheetState)
  }

  @Composable
  fun renderDescriptionField(model: ParkViewModel) {
    renderFieldWithPhoto(model.description, model.attachmentField)
  }

  @Composable
  fun renderRecurringProblemToggle(model: ParkViewModel) {
    // The cast fails if the state ever holds something other than a toggle model.
    renderToggleField(
      fieldState = model.recurringProblemState.value as FieldToggleModel)
  }

  @Composable
  fun renderHeader(model: ParkViewModel) {
    showStyledField(field = model.contactFields)
  }

  @Composable
  override fun showPlaceholder(
    screen: FormViewModel,
    sheetState: BottomSheetScreenState
  ) {
    // The placeholder only shows the form-level alert banner, not the form fields.
    this.renderErrorBanner(screen as ParkViewModel)
  }

  @Composable
  fun renderErrorBanner(model: ParkViewModel) {
    FieldAlert(fieldState = model.formAlertState.value as FieldAlertModel)
  }
}
