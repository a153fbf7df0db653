/*
 * Lays out the form's fields in a fixed order from the view model's field states: address,
 * violation type, description with photos, the recurring-problem toggle, then contact details. The
 * preview obtains its view model through Hilt and passes it to showScreen.
 */
package app.zendavex.form

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.fieldToggle
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

/**
 * Form screen for illegal parking reports ([ZendaVexViewModel]), laid out as the placard parking
 * form ([ZendaVexScreen]) is, without its alert.
 */
class ZendaVexFormScreen : FormScreen<ZendaVexViewModel>() {
  @Composable
  override fun showPreview() {
    val viewModel: ZendaVexViewModel = hiltViewModel()
    showScreen(viewModel)
  }

  @Composable
  override fun showContent(
    screen: ZendaVexViewModel,
    sheetState: BottomSheetScreenState
  ) {
    // Only the address field and the violation type are given the sheet state.
    FormField(field = screen.addressField, screenState = sheetState)
    FieldCard(field = screen.violationType, screenState = sheetState)
    renderFieldWithPhoto(fieldText = screen.description, fieldPhoto = screen.attachmentField)
    fieldToggle(field = screen.recurringProblemState.value) {}
    showFieldBody(model = screen.contactFields)
  }
}
