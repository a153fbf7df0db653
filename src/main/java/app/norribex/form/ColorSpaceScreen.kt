/*
 * Lays out a form screen from six view-model fields and provides a preview that builds its own
 * view model. showContent calls the draw functions in a fixed order. Each draw function passes one
 * field or state getter of NorriBexViewModel to a field widget, and the widgets that take it also
 * receive the bottom-sheet state. showPreview gets the view model from the composition's
 * ViewModelStoreOwner through a Hilt factory, then calls showScreen with it.
 */
package app.norribex.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FormField
import app.ui.field.FieldCard
import app.ui.field.renderFieldWithOptions
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

class ColorSpaceScreen : FormScreen<NorriBexViewModel>() {

    /**
     * Passes addressField, together with the sheet state, to FormField.
     */
    @Composable
    fun drawSwatch(viewModel: NorriBexViewModel, sheetScreenState: BottomSheetScreenState) {

        FormField(
            screenState = sheetScreenState,
            field = viewModel.addressField
        )
    }

    /**
     * Uses the business-name state from the view model as the field for renderFieldWithOptions.
     */
    @Composable
    fun drawTitle(viewModel: NorriBexViewModel) {
        renderFieldWithOptions(field = viewModel.getBusinessNameState())
    }

    @Composable
    fun drawIcon(viewModel: NorriBexViewModel) {
        showFieldBody(model = viewModel.contactFields)
    }

    /**
     * Pairs the description state with attachmentField in a single renderFieldWithPhoto call.
     */
    @Composable
    fun drawValue(viewModel: NorriBexViewModel) {
        renderFieldWithPhoto(
            fieldText = viewModel.getDescriptionState(),
            fieldPhoto = viewModel.attachmentField,
        )
    }

    /**
     * drawPrimary and drawSecondary differ only in the state they give FieldCard: location type
     * here, problem type in drawSecondary.
     */
    @Composable
    fun drawPrimary(viewModel: NorriBexViewModel, sheetScreenState: BottomSheetScreenState) {
        FieldCard(
            screenState = sheetScreenState,
            field = viewModel.getLocationTypeState()
        )
    }

    @Composable
    fun drawSecondary(viewModel: NorriBexViewModel, sheetScreenState: BottomSheetScreenState) {
        FieldCard(
            screenState = sheetScreenState,
            field = viewModel.getProblemTypeState()
        )
    }

    @Composable
    override fun showContent(viewModel: NorriBexViewModel, sheetScreenState: BottomSheetScreenState) {
        val norriBexViewModel = viewModel
        // Composables emit in call order, so this sequence sets the on-screen order: address,
        // location type, business name, problem type, description with photos, contact.
        drawSwatch(viewModel = norriBexViewModel, sheetScreenState = sheetScreenState)
        drawPrimary(viewModel = norriBexViewModel, sheetScreenState = sheetScreenState)
        drawTitle(norriBexViewModel)
        drawSecondary(viewModel = norriBexViewModel, sheetScreenState = sheetScreenState)
        drawValue(norriBexViewModel)
        drawIcon(norriBexViewModel)
    }

    @Composable
    override fun showPreview() {
        // error throws IllegalStateException when the composition provides no owner.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // If the owner exposes a default factory, it is wrapped in HiltViewModelFactory; otherwise
        // the factory stays null and viewModel() uses its own default.
        val viewModelStore = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.let {
            HiltViewModelFactory(LocalContext.current, it.defaultViewModelProviderFactory)
        }
        // Extras follow the same check, and owners without defaults get CreationExtras.Empty.
        val defaultExtras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // viewModel() returns the instance already stored in the owner for this class if there is
        // one, so recompositions reuse the same view model.
        val viewModel = viewModel(
            modelClass = NorriBexViewModel::class.java,
            viewModelStoreOwner = viewModelStoreOwner,
            factory = viewModelStore,
            extras = defaultExtras
        )
        showScreen(viewModel = viewModel)
    }
}
