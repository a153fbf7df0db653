package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.textfield.BottomSheetScreenState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel

// Restarts FormField with updated changed flags.
class AddressFieldRenderer(
    val modifier: androidx.compose.ui.Modifier, val shape: Shape,
    val isEnabled: Boolean, val captured: Color, val captured2: Dp, val captured3: Dp,
    val captured4: Dp, val captured5: Dp, val captured6: BottomSheetScreenState, val captured7: FieldAddressModel,
    val captured8: Int,
) {

    @Composable
    operator fun invoke() {
        // Bit 0 added to the captured flags forces the restarted FormField to recompose.
        FormField(modifier, shape, isEnabled, captured, captured2, captured3, captured4, captured5, captured6, captured7)
    }
}
