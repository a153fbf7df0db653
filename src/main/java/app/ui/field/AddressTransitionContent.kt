/*
 * Cross-fades between address layouts whenever fieldModel.type changes, using
 * AddressTransitionSpec and drawing each type through a fresh AddressStateContent.
 */
package app.ui.field

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import app.textfield.BottomSheetScreenState as TextFieldState

class AddressTransitionContent(
    val modifier: androidx.compose.ui.Modifier, val fieldModel: FieldAddressModel, val fieldState: TextFieldState,
) {

    @Composable
    operator fun invoke() {
        // Each state gets its own addressType, so the layout that is fading out keeps showing the
        // previous type.
        AnimatedContent(fieldModel.type, transitionSpec = { AddressTransitionSpec(this) }, label = "Address Transition") { addressType ->
            AddressStateContent(modifier, fieldModel, fieldState)(addressType)
        }
    }
}
