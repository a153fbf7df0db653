/*
 * Holds a modifier, an address model and an icon flag so that a later composable call can render
 * them through AddressField without any further arguments.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel

internal class FieldAddressContentLambda(
    private val modifier: Modifier,
    private val model: FieldAddressModel,
    private val showIcon: Boolean
) {
    @Composable
    fun invoke() {
        AddressField(modifier, model, showIcon)
    }
}
