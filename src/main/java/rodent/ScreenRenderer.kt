package rodent

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.AddressForm
import app.ui.field.FormField
import app.ui.field.FormFieldScreen
import app.ui.field.renderFieldWithPhoto

class ScreenRenderer: FormScreen<RodentConditionViewModel>() {

    @Composable
    override fun showContent(formViewModel: RodentConditionViewModel, screenState: BottomSheetScreenState) {
        // These calls run in this order, so moving a call changes which field is emitted first.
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
        // Fails with this message when no ViewModelStoreOwner is provided, instead of building a
        // view model without one.
        val local = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val remember = d2.a_2.a(local)
        // Owners with a default factory supply their own creation extras; every other owner gets
        // empty extras.
        val defaultState = if (local is HasDefaultViewModelProviderFactory) {
            local.getDefaultViewModelCreationExtras()
        } else {
            CreationExtras.Empty
        }
        val defaultExtras = defaultState
        val owner = local
        val viewModel = h2.b_2.a(
            RodentConditionViewModel::class.java,
            owner,
            remember,
            defaultExtras
        )
        showScreen(
            formViewModel = viewModel as RodentConditionViewModel,
        )
    }

    /**
     * Shows problemDetailsState, which is separate from the problemDetailsField shown by
     * renderActions.
     */
    @Composable
    fun renderHeader(viewModel: RodentConditionViewModel, state: BottomSheetScreenState) {
        FormField(
            field = state,
            state = viewModel.problemDetailsState
        )
    }

    @Composable
    fun renderAvatar(viewModel: RodentConditionViewModel) {
        AddressForm.showStyledField(
            padding = 16.dp,
            state = viewModel.avatarField
        )
    }

    @Composable
    fun renderTitle(viewModel: RodentConditionViewModel) {
        // descriptionField fills the photo slot and titleField the text slot.
        renderFieldWithPhoto(
            verticalPadding = 16.dp,
            photoFormField = viewModel.descriptionField,
            textFormField = viewModel.titleField,
        )
    }

    @Composable
    fun renderDescription(viewModel: RodentConditionViewModel, state: BottomSheetScreenState) {
        FormFieldScreen.renderFieldCard(
            field = state,
            state = viewModel.locationTypeField
        )
    }

    @Composable
    fun renderActions(viewModel: RodentConditionViewModel, state: BottomSheetScreenState) {
        // Only this card passes a vertical padding; renderDescription passes none.
        FormFieldScreen.renderFieldCard(
            verticalPadding = 16.dp,
            field = state,
            state = viewModel.problemDetailsField
        )
    }
}
