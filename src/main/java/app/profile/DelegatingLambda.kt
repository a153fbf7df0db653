/*
 * Composable that picks what to draw by kind: 0 shows the profile InfoScreen, and any other value
 * shows an AddressField. The casts fail if target and arguments don't match the kind.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.field.AddressField
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel

class DelegatingLambda(
    val kind: Int, val target: Any, val arguments: Any) {

    @Composable
    fun invoke() {
        if (kind == 0) (target as UserProfileScreen).InfoScreen(arguments as UserProfileViewModel) else AddressField(target as Modifier, arguments as FieldAddressModel)
    }
}
