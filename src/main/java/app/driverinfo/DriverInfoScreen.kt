package app.driverinfo

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FieldCard
import app.ui.field.FormField
import app.ui.field.TimeTransitionCard
import app.ui.field.fieldToggle
import app.ui.field.showFieldBody

/**
 * Taxi/FHV driver complaint form, on the fields DriverInfoState holds: the location, the problem
 * type, the time observed, the taxi check toggle and the contact card. DriverInfoState keeps no
 * field models for the driver and vehicle texts (medallion, driver name, plate, permit, licence,
 * description, car service), the vehicle type or the payment type, only their setters, so the
 * section under the taxi check toggle stays empty until it does.
 */
class DriverInfoScreen : FormScreen<DriverInfoState>() {

    @Composable
    override fun showContent(
        state: DriverInfoState,
        sheetState: BottomSheetScreenState,
    ) {
        // Top-level pieces compose in this order, which sets their vertical order on screen.
        Header(state)
        ObjectFieldCard(state, sheetState)
        SectionHeader(state, sheetState)
        ObservedTime(state, sheetState)
        DriverInfoSection(state)
        Footer(state)
    }

    @Composable
    fun Header(
        state: DriverInfoState,
    ) {
        // The title itself is FormScreen's; the request type's other name goes under it.
        state.subTitleState.value?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }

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
        // The preview resolves DriverInfoState through Hilt, so a preview needs the Hilt graph
        // available.
        showScreen(hiltViewModel<DriverInfoState>())
    }
}
