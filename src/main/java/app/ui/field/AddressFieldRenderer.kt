package app.ui.field

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import state.TextFieldState

// Restarts AddressFieldCard with updated changed flags.
class AddressFieldRenderer(
    val modifier: androidx.compose.ui.Modifier, val shape: o0.a0_2,
    val isEnabled: Boolean, val captured: Long, val captured2: Float, val captured3: Float,
    val captured4: Float, val captured5: Float, val captured6: TextFieldState, val captured7: FieldAddressModel,
    val captured8: Int,
) : Function2<V.l_2, Int, Unit> {

    override fun invoke(composer: V.l_2, flags: Int) {
        // Bit 0 added to the captured flags forces the restarted AddressFieldCard to recompose.
        AddressFieldCard(modifier, shape, isEnabled, captured, captured2, captured3, captured4, captured5, captured6, captured7, composer, V.x_2.a(captured8 or 1))
    }
}
