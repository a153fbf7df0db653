/*
 * Renders a FormScreen for RodentConditionViewModel by routing its fields into shared field
 * widgets. showContent passes the view model, plus bottom-sheet state where a widget needs it,
 * through five composable helpers. showPreview obtains a view model from the composition's
 * ViewModelStoreOwner, through a Hilt factory when the owner offers a default one, and hands it to
 * showScreen.
 */
package rodent

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FormField
import app.ui.field.FieldCard
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody

class ScreenRenderer: FormScreen<RodentConditionViewModel>() {

    /**
     * Calls the helpers in a fixed order; renderTitle and renderAvatar take only the view model
     * because their widgets receive no screen state.
     */
    @Composable
    override fun showContent(formViewModel: RodentConditionViewModel, screenState: BottomSheetScreenState) {
        renderHeader(
            viewModel = formViewModel,
            state = screenState
        )

        renderDescription(
            viewModel = formViewModel,
            state = screenState
        )

        renderActions(
            viewModel = formViewModel,
            state = screenState
        )

        renderTitle(viewModel = formViewModel)

        renderAvatar(viewModel = formViewModel)
    }

    @Composable
    override fun showPreview() {
        // Throws IllegalStateException with this message when no owner is provided in the
        // composition.
        val local = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Null unless the owner supplies a default factory, which is then wrapped in a Hilt
        // factory for the current Context.
        val remember = (local as? HasDefaultViewModelProviderFactory)?.let {
            HiltViewModelFactory(LocalContext.current, it.defaultViewModelProviderFactory)
        }
        // Follows the same check as the factory: the owner's default creation extras, or
        // CreationExtras.Empty otherwise.
        val defaultState = if (local is HasDefaultViewModelProviderFactory) {
            local.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val defaultExtras = defaultState
        val owner = local
        // Returns the instance already stored in the owner for this class, or creates one with the
        // factory and extras above.
        val viewModel = viewModel(
            RodentConditionViewModel::class.java,
            owner,
            factory = remember,
            extras = defaultExtras
        )
        showScreen(
            viewModel = viewModel,
        )
    }

    /**
     * Shows the location field.
     */
    @Composable
    fun renderHeader(viewModel: RodentConditionViewModel, state: BottomSheetScreenState) {
        FormField(
            screenState = state,
            field = viewModel.addressField
        )
    }

    @Composable
    fun renderAvatar(viewModel: RodentConditionViewModel) {
        // showFieldBody gets contactFields with 16dp padding on every side.
        showFieldBody(
            modifier = Modifier.padding(16.dp),
            model = viewModel.contactFields
        )
    }

    @Composable
    fun renderTitle(viewModel: RodentConditionViewModel) {
        // descriptionField fills the text slot and the attachments the photo slot.
        renderFieldWithPhoto(
            fieldText = viewModel.descriptionField,
            fieldPhoto = viewModel.attachmentField,
        )
    }

    @Composable
    fun renderDescription(viewModel: RodentConditionViewModel, state: BottomSheetScreenState) {
        // The two card helpers differ only in the field: locationTypeField here,
        // problemDetailsField in renderActions.
        FieldCard(
            screenState = state,
            field = viewModel.locationTypeField
        )
    }

    @Composable
    fun renderActions(viewModel: RodentConditionViewModel, state: BottomSheetScreenState) {
        FieldCard(
            screenState = state,
            field = viewModel.problemDetailsField
        )
    }
}
