/*
 * Re-invokes FieldPhotoComponents.photoField for the stored state, passing the stored changed
 * flags with the lowest bit set.
 */
package app.ui.field

import androidx.compose.runtime.Composer
import app.field.FieldPhotoModel

internal class FieldStateWrapper(val state: FieldPhotoModel, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        FieldPhotoComponents.photoField(state, composer, V.x_2.a(changed or 1))
    }
}
