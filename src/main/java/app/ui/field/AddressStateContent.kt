package app.ui.field

import app.complaint.AddressType
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import state.TextFieldState

class AddressStateContent(
    val modifier: androidx.compose.ui.Modifier, val fieldModel: FieldAddressModel, val fieldState: TextFieldState,
) : Function4<t.n_2, AddressType, V.l_2, Int, Unit> {

    override fun invoke(scope: t.n_2, addressType: AddressType, composer: V.l_2, changed: Int) {
        // Ordinal 1 selects stateful content, 2 static content, and every other ordinal the
        // default layout; each branch uses its own group key so switching types does not reuse
        // slots.
        when (addressType.ordinal) {
            1 -> {
                composer.N(1213673320)
                AddressStatefulContent(modifier, fieldState, fieldModel, composer, 512)
                composer.E()
            }
            2 -> {
                composer.N(1213670347)
                AddressStaticContent(modifier, fieldModel, composer, 64)
                composer.E()
            }
            else -> {
                composer.N(1213676718)
                AddressDefaultContent(modifier, fieldModel, composer, 64)
                composer.E()
            }
        }
    }
}
