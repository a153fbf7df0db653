/*
 * Lays out the homeless assistance report form and the emergency notice that goes with it. The
 * screen class fills the FormScreen hooks. showContent draws the form fields through small
 * helpers, each reading one value from the view model and passing it to a shared field renderer.
 * showPlaceholder draws only the alert. The bottom sheet state is passed on only to the helpers
 * and renderers that take it. EmergencyScreen stacks an icon over caller-supplied title and
 * description slots.
 */
package app.emergency

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FieldAlert
import app.ui.field.FormField
import app.ui.field.Screen
import app.ui.field.FieldCard
import app.ui.field.fieldToggle
import app.ui.field.renderFieldWithOptions
import app.ui.field.showFieldBody
import gov.dorlelor.doitt.ThreeOneOne.R

class HomelessAssistanceScreen : FormScreen<HomelessAssistanceFormViewModel>() {
    @Composable
    fun drawBanner(viewModel: HomelessAssistanceFormViewModel) {
        val field =
            viewModel.recurringProblemState.value
        // The trailing block is empty, so the toggle gets no extra content from this screen.
        fieldToggle(modifier = Modifier.padding(bottom = 16.dp), field = field) {}
    }

    @Composable
    fun drawButton(viewModel: HomelessAssistanceFormViewModel) {
        val state = viewModel.descriptionState.value
        renderFieldWithOptions(
            field = state,
            modifier = Modifier.padding(bottom = 16.dp)
        )
    }

    @Composable
    fun drawDetails(
        viewModel: HomelessAssistanceFormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        val model = viewModel.locationTypeState.value
        // Unlike the description and toggle fields, this card receives the sheet state along with
        // its field.
        FieldCard(screenState = sheetState, field = model)
    }

    @Composable
    fun drawMessage(viewModel: HomelessAssistanceFormViewModel) {
        // contactFields is read as is, not through .value, so the whole group object goes to
        // showFieldBody.
        val group = viewModel.contactFields
        showFieldBody(modifier = Modifier.padding(bottom = 16.dp), model = group)
    }

    @Composable
    fun drawProgress(viewModel: HomelessAssistanceFormViewModel) {
        val alert = viewModel.alertState.value
        FieldAlert(field = alert)
    }

    @Composable
    fun drawTop(
        viewModel: HomelessAssistanceFormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        FormField(
            screenState = sheetState, field = viewModel.addressField
        )
    }

    @Composable
    fun showDefaultContent(
        viewModel: HomelessAssistanceFormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        // Builds the notice with the lifebuoy icon and the two slots from EmergencyComposables,
        // with 16 dp of padding above and below.
        EmergencyScreen(
            modifier = Modifier
                .padding(vertical = 16.dp),
            iconRes = R.drawable.ic_lifebuoy,
            title = EmergencyComposables.titleStyle,
            description = EmergencyComposables.bodyStyle,
        )
    }

    @Composable
    override fun showContent(
        viewModel: HomelessAssistanceFormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        // The call order is the on-screen order from the top: address, location type, the Screen
        // block, description, recurring problem toggle, then contact fields. Moving a call moves
        // its field.
        drawTop(viewModel, sheetState)
        drawDetails(viewModel, sheetState)
        Screen(viewModel, sheetState)
        drawButton(viewModel)
        drawBanner(viewModel)
        drawMessage(viewModel)
    }

    @Composable
    override fun showPlaceholder(
        viewModel: HomelessAssistanceFormViewModel,
        sheetState: BottomSheetScreenState
    ) {
        // The placeholder shows only the alert field and none of the form inputs.
        drawProgress(viewModel)
    }

    @Composable
    override fun showPreview() {
        // Gets the view model through Hilt and passes it to showScreen.
        val viewModel = hiltViewModel<HomelessAssistanceFormViewModel>()
        showScreen(viewModel)
    }
}

/**
 * A form's emergency notice: the icon centred on top, then the title and the description, which
 * bring their own texts and styles.
 */
@Composable
fun EmergencyScreen(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: @Composable () -> Unit,
    description: @Composable ColumnScope.() -> Unit,
) {
    // horizontalAlignment centres the icon and any child narrower than the column. The texts in
    // the slots fill the full width themselves.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(painterResource(iconRes), contentDescription = null)
        Spacer(Modifier.height(16.dp))
        title()
        // Called inside the Column, which gives the description lambda its ColumnScope receiver.
        description()
    }
}
