/*
 * Wraps FieldComponents.FieldPhotoPicker as a callable object bound to one photo field model.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import app.field.FieldPhotoModel

internal class FieldStateContent(val field: FieldPhotoModel) {
    @Composable
    operator fun invoke() {
        FieldComponents.FieldPhotoPicker(field)
    }
}
