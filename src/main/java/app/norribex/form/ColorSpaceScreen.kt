package app.norribex.form

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.address.FormScreen
import app.address.FormViewModel
import app.textfield.BottomSheetScreenState
import app.ui.field.AddressForm
import app.ui.field.FormField
import app.ui.field.FormFieldScreen
import app.ui.field.renderFieldWithOptions
import app.ui.field.renderFieldWithPhoto
import app.viewmodel.RememberViewModelStore

/**
 * Each draw function renders one viewModel state as a form field.
 */
class ColorSpaceScreen : FormScreen() {

    @Composable
    fun drawSwatch(viewModel: NorriBexViewModel, sheetScreenState: BottomSheetScreenState) {

        FormField(
            screenController = sheetScreenState,
            errorMessageState = viewModel.locationTypeState
        )
    }

    @Composable
    fun drawTitle(viewModel: NorriBexViewModel) {
        viewModel.businessNameState.renderFieldWithOptions()
    }

    @Composable
    fun drawIcon(viewModel: NorriBexViewModel) {
        AddressForm.showStyledField(state = viewModel.icon)
    }

    @Composable
    fun drawValue(viewModel: NorriBexViewModel) {
        viewModel.descriptionState.renderFieldWithPhoto(
            information = viewModel.value,
        )
    }

    @Composable
    fun drawPrimary(viewModel: NorriBexViewModel, sheetScreenState: BottomSheetScreenState) {
        FormFieldScreen.renderFieldCard(
            screenController = sheetScreenState,
            state = viewModel.typeState
        )
    }

    @Composable
    fun drawSecondary(viewModel: NorriBexViewModel, sheetScreenState: BottomSheetScreenState) {
        FormFieldScreen.renderFieldCard(
            screenController = sheetScreenState,
            state = viewModel.problemTypeState
        )
    }

    @Composable
    override fun showContent(viewModel: FormViewModel, sheetScreenState: BottomSheetScreenState) {
        // Throws ClassCastException for any other FormViewModel subtype.
        val norriBexViewModel = viewModel as NorriBexViewModel
        // Composables emit in call order, so this sequence sets the on-screen order:
        // locationTypeState, typeState, businessNameState, problemTypeState, descriptionState,
        // icon.
        drawSwatch(viewModel = norriBexViewModel, sheetScreenState = sheetScreenState)
        drawPrimary(viewModel = norriBexViewModel, sheetScreenState = sheetScreenState)
        drawTitle(norriBexViewModel)
        drawSecondary(viewModel = norriBexViewModel, sheetScreenState = sheetScreenState)
        drawValue(norriBexViewModel)
        drawIcon(norriBexViewModel)
    }

    @Composable
    override fun showPreview() {
        // Fails with IllegalStateException when no owner is provided in the composition.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModelStore = viewModelStoreOwner.RememberViewModelStore()
        // Owners without a default factory fall back to empty creation extras.
        val defaultExtras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // Returns the instance already in the owner's store for this class, creating one only when
        // none exists.
        val viewModel = viewModel(
            modelClass = NorriBexViewModel::class.java,
            viewModelStoreOwner = viewModelStoreOwner,
            factory = viewModelStore,
            extras = defaultExtras
        )
        // The preview goes through showScreen, not showContent directly.
        showScreen(viewModel = viewModel)
    }
}
