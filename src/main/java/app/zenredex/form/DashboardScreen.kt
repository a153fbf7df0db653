package app.zenredex.form

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.theme.codeStyle
import app.theme.LocalTypography
import app.ui.field.FieldAlert
import app.ui.field.FieldGroupComposables
import app.ui.field.FormField
import app.ui.field.TimeTransitionCard
import app.ui.field.renderFieldCard
import app.ui.field.renderFieldWithOptions
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showStyledField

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
      // alertState.value so it recomposes when that state changes.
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
      // The code style is built from LocalTypography.current, so it follows whatever typography
      // the surrounding composition provides.
      renderFieldWithOptions(textStyle = LocalTypography.current.codeStyle(), horizontalPadding = 12.dp, model = screen.titleField(), themed = true)
   }


   // ------
   // Cards
   // ------

   @Composable
   fun renderItems(screen: ZenreDexFormViewModel, state: BottomSheetScreenState) {
      FormField(state = state, items = screen.itemFields())
   }

   @Composable
   fun renderBanner(screen: ZenreDexFormViewModel, state: BottomSheetScreenState) {
      renderFieldCard(verticalMargin = 16.dp, state = state, field = screen.bannerField())
   }

   @Composable
   fun renderEmptyState(screen: ZenreDexFormViewModel) {
      renderFieldWithOptions(verticalPadding = 16.dp, model = screen.emptyStateField())
   }

   @Composable
   fun renderDialog(screen: ZenreDexFormViewModel, state: BottomSheetScreenState) {
      renderFieldCard(verticalMargin = 16.dp, state = state, field = screen.dialogField())
   }

   @Composable
   fun renderSection(screen: ZenreDexFormViewModel, state: BottomSheetScreenState) {
      TimeTransitionCard(verticalMargin = 16.dp, state = state, items = screen.sectionField())
   }

   @Composable
   fun renderFooter(screen: ZenreDexFormViewModel) {
      renderFieldWithPhoto(verticalMargin = 16.dp, model = screen.footerModel(), field = screen.photoField())
   }

   @Composable
   fun renderContent(screen: ZenreDexFormViewModel) {
      // The tile model is read from tileState.value inside composition, so a change to that state
      // recomposes this group; horizontal padding is zero here and in the content padding, so the
      // title sits flush with the group edges.
      FieldGroupComposables.FieldGroup(model = screen.tileState.value, divider = true, showLabel = true, padding = PaddingValues(horizontal = 0.dp, vertical = 9.dp), contentPadding = PaddingValues(start = 0.dp, top = 22.dp, end = 0.dp, bottom = 25.dp)) {
         // The title is only rendered here, as the body of the field group, not from showContent
         // directly.
         renderTitle(screen)
      }
   }

   @Composable
   fun renderHeader(screen: ZenreDexFormViewModel) {
      showStyledField(content = screen.headerContent())
   }


   // ------
   // State
   // ------

   @Composable
   fun renderProgress(screen: ZenreDexFormViewModel) {
      FieldAlert(message = screen.alertState.value)
   }

}
