package app.ui.field

import androidx.compose.runtime.Composable
import app.complaint.AddressType
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import app.textfield.BottomSheetScreenState as TextFieldState

class AddressStateContent(
    val modifier: androidx.compose.ui.Modifier, val fieldModel: FieldAddressModel, val fieldState: TextFieldState,
) {

    @Composable
    operator fun invoke(addressType: AddressType) {
        // A subway station gets the stateful line picker, a park the static park row, and every
        // other type the default address layout.
        when (addressType) {
            AddressType.SUBWAY -> {
                SubwayLineField(modifier, fieldState, fieldModel)
            }
            AddressType.PARK -> {
                AddressField(modifier, fieldModel)
            }
            else -> {
                renderFieldItem(modifier, fieldModel)
            }
        }
    }
}
