/*
 * Builds the driver complaint form as a FormScreen over DriverInfoState. showContent calls one
 * helper per section in a fixed order, and that order is the order in which the fields appear on
 * screen. Each helper reads the current value of one field holder from the state and hands it to a
 * shared field renderer, mostly with 16 dp of side padding. The sections that take the bottom
 * sheet state get it passed in, while the description, driver texts and contact block are rendered
 * without it.
 */
package app.driverinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.field.FieldOptionModel
import app.textfield.BottomSheetScreenState
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.TimeTransitionCard
import app.ui.field.fieldToggle
import app.ui.field.renderFieldWithOptions
import app.ui.field.showFieldBody

/**
 * Taxi/FHV driver complaint form, on the fields DriverInfoState holds: the location, the complaint
 * and problem types, the time observed, the description, the vehicle and payment types, the taxi
 * check toggle over the driver and vehicle texts the request uses, and the contact card.
 */
class DriverInfoScreen : FormScreen<DriverInfoState>() {

    @Composable
    override fun showContent(
        state: DriverInfoState,
        sheetState: BottomSheetScreenState,
    ) {
        Header(state)
        ObjectFieldCard(state, sheetState)
        // The drop-off field has no helper of its own and goes straight to FormField, between the
        // address and the complaint type.
        FormField(modifier = Modifier.padding(horizontal = 16.dp), screenState = sheetState, field = state.dropOffFlow.value)
        OptionCard(state.complaintTypeFlow.value, sheetState)
        SectionHeader(state, sheetState)
        ObservedTime(state, sheetState)
        // The description goes through renderFieldWithOptions rather than a card, so it takes no
        // sheet state.
        renderFieldWithOptions(Modifier.padding(horizontal = 16.dp), field = state.descriptionFlow.value)
        OptionCard(state.vehicleTypeFlow.value, sheetState)
        OptionCard(state.paymentTypeFlow.value, sheetState)
        DriverInfoSection(state)
        Footer(state)
    }

    @Composable
    fun Header(
        state: DriverInfoState,
    ) {
        // The title itself is FormScreen's; the request type's other name goes under it.
        state.subTitleState.value?.let {
            // Nothing is drawn when the subtitle is null.
            Text(
                text = it,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }

    @Composable
    fun OptionCard(field: FieldOptionModel, sheetState: BottomSheetScreenState) =
        FieldCard(modifier = Modifier.padding(horizontal = 16.dp), screenState = sheetState, field = field)

    @Composable
    fun SectionHeader(
        state: DriverInfoState,
        sheetState: BottomSheetScreenState,
    ) = FieldCard(
        modifier = Modifier.padding(horizontal = 16.dp),
        screenState = sheetState,
        field = state.optionFlow.value,
    )

    @Composable
    fun ObservedTime(
        state: DriverInfoState,
        sheetState: BottomSheetScreenState,
    ) = TimeTransitionCard(
        modifier = Modifier.padding(horizontal = 16.dp),
        screenState = sheetState,
        field = state.dateTimeFlow.value,
    )

    @Composable
    fun DriverInfoSection(
        state: DriverInfoState,
    ) = fieldToggle(
        modifier = Modifier.padding(horizontal = 16.dp),
        field = state.taxiValidationFlow.value,
    ) {
        Column {
            // One text field is rendered per entry, in the map's iteration order of values, and
            // these calls pass no padding modifier.
            for (text in state.driverTextFlows.values) renderFieldWithOptions(field = text.value)
        }
    }

    @Composable
    fun ObjectFieldCard(
        state: DriverInfoState,
        sheetState: BottomSheetScreenState,
    ) = FormField(
        modifier = Modifier.padding(horizontal = 16.dp),
        screenState = sheetState,
        field = state.addressField,
    )

    @Composable
    fun Footer(
        state: DriverInfoState,
    ) = showFieldBody(
        modifier = Modifier.padding(16.dp),
        model = state.contactFields,
    )

    @Composable
    override fun showPreview() {
        // The preview obtains its state from Hilt and passes it to showScreen.
        showScreen(hiltViewModel<DriverInfoState>())
    }
}
