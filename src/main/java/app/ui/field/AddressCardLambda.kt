/*
 * Holds one AddressCard call's arguments and replays the call, ignoring the incoming flags and
 * passing captured with bit 0 set instead.
 */
package app.ui.field

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel

// Restarts AddressCard with updated changed flags.
class AddressCardLambda(
    val modifier: androidx.compose.ui.Modifier, val fieldModel: FieldAddressModel, val errorModel: FieldAddressModel,
    val isEnabled: Boolean, val captured: Int,
) : Function2<V.l_2, Int, Unit> {

    override fun invoke(composer: V.l_2, flags: Int) {
        // For example, captured 4 is passed to V.x_2.a as 5.
        AddressCard(modifier, fieldModel, errorModel, isEnabled, composer, V.x_2.a(captured or 1))
    }
}
