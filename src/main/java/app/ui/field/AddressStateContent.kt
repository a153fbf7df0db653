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
        // Every type gets the default address layout (the subway and park rows wait on their
        // picker activities).
        when (addressType) {
            else -> {
                renderFieldItem(modifier, fieldModel)
            }
        }
    }
}
