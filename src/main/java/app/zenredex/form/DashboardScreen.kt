package app.zenredex.form

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import androidx.compose.material.MaterialTheme
import app.textfield.BottomSheetScreenState
import app.theme.codeStyle
import app.ui.field.FieldAlert
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.TimeTransitionCard
import app.ui.field.fieldGroup
import app.ui.field.renderFieldWithOptions
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

class DashboardScreen : FormScreen<ZenreDexFormViewModel>() {


   @Composable
   override fun showContent(screen: ZenreDexFormViewModel, state: BottomSheetScreenState) {
      // Sections are called in this fixed order, so it sets the on-screen order of the content;
      // moving a call moves that section, and the header is rendered last, not first.
      renderItems(screen, state)
      renderBanner(screen, state)
      renderEmptyState(screen)
      renderDialog(screen, state)
      renderSection(screen, state)
      renderFooter(screen)
      renderContent(screen)
      renderHeader(screen)
   }

   @Composable
   override fun showPlaceholder(screen: ZenreDexFormViewModel, state: BottomSheetScreenState) {
      // While the placeholder shows, only the alert is rendered, with its message read from
      // alertState.value (through getAlertState) so it recomposes when that state changes.
      renderProgress(screen)
   }

   @Composable
   override fun showPreview() {
      // The preview obtains the view model through Hilt, so it needs a Hilt-enabled host to run.
      showScreen(hiltViewModel<ZenreDexFormViewModel>())
   }


   // ------
   // Header
   // ------

   @Composable
   fun renderTitle(screen: ZenreDexFormViewModel) {
      // The code style is built from MaterialTheme.typography, so it follows whatever typography
      // the surrounding composition provides.
      renderFieldWithOptions(style = MaterialTheme.typography.codeStyle(), modifier = Modifier.padding(horizontal = 12.dp), field = screen.getLicenseNumberState())
   }


   // ------
   // Cards
   // ------

   @Composable
   fun renderItems(screen: ZenreDexFormViewModel, state: BottomSheetScreenState) {
      FormField(screenState = state, field = screen.addressField)
   }

   @Composable
   fun renderBanner(screen: ZenreDexFormViewModel, state: BottomSheetScreenState) {
      FieldCard(modifier = Modifier.padding(vertical = 16.dp), screenState = state, field = screen.getLocationTypeState())
   }

   @Composable
   fun renderEmptyState(screen: ZenreDexFormViewModel) {
      renderFieldWithOptions(modifier = Modifier.padding(vertical = 16.dp), field = screen.getLocationDetailsState())
   }

   @Composable
   fun renderDialog(screen: ZenreDexFormViewModel, state: BottomSheetScreenState) {
      FieldCard(modifier = Modifier.padding(vertical = 16.dp), screenState = state, field = screen.getProblemTypeState())
   }

   @Composable
   fun renderSection(screen: ZenreDexFormViewModel, state: BottomSheetScreenState) {
      TimeTransitionCard(modifier = Modifier.padding(vertical = 16.dp), screenState = state, field = screen.getDateTimeState())
   }

   @Composable
   fun renderFooter(screen: ZenreDexFormViewModel) {
      renderFieldWithPhoto(modifier = Modifier.padding(vertical = 16.dp), fieldText = screen.getDescriptionState(), fieldPhoto = screen.attachmentField)
   }

   @Composable
   fun renderContent(screen: ZenreDexFormViewModel) {
      // The tile model is read from licenseNumberStatus.value inside composition, so a change to
      // that state recomposes this group; horizontal padding is zero here and in the content
      // padding, so the title sits flush with the group edges.
      fieldGroup(field = screen.licenseNumberStatus.value, horizontalArrangement = PaddingValues(horizontal = 0.dp, vertical = 9.dp), alignment = PaddingValues(start = 0.dp, top = 22.dp, end = 0.dp, bottom = 25.dp)) {
         // The title is only rendered here, as the body of the field group, not from showContent
         // directly.
         renderTitle(screen)
      }
   }

   @Composable
   fun renderHeader(screen: ZenreDexFormViewModel) {
      showFieldBody(model = screen.contactFields)
   }


   // ------
   // State
   // ------

   @Composable
   fun renderProgress(screen: ZenreDexFormViewModel) {
      FieldAlert(field = screen.getAlertState())
   }

}
