package app.ui.field

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import state.TextFieldState

class AddressTransitionContent(
    val modifier: androidx.compose.ui.Modifier, val fieldModel: FieldAddressModel, val fieldState: TextFieldState,
) : Function2<V.l_2, Int, Unit> {

    override fun invoke(composer: V.l_2, flags: Int) {
        // Skips only when no parameter changed (masked flags equal 2) and the composer allows
        // skipping.
        if (flags and 0xb != 2 || !composer.v()) {
            // The transition is keyed on addressType, so a type change animates with the 600 ms
            // spec.
            t.l_2.a(fieldModel.addressType, null, AddressTransitionSpec, null, "Address Transition", null, d0.d_2.c(984049803, composer, AddressStateContent(modifier, fieldModel, fieldState)), composer, 1597824, 42)
        } else {
            composer.A()
        }
    }
}
