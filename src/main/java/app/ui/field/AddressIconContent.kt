/*
 * Draws the field's icon only when getIcon returns one, at 30dp and shifted 6dp left and 4dp up;
 * Color.Unspecified as tint leaves the vector's own colours untouched.
 */
package app.ui.field

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel

@Composable
internal fun AddressIconContent(field: FieldAddressModel) {
    field.getIcon()?.let {
        Icon(
            imageVector = it, contentDescription = field.line2.plus(" Line"),
            modifier = Modifier
                .size(30.dp)
                .offset(x = (-6).dp, y = (-4).dp),
            tint = Color.Unspecified,
        )
    }
}
