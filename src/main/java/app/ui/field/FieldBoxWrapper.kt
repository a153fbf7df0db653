/*
 * Re-invokes FieldPhotoComponents.photoBox with the stored box arguments and photo state, passing
 * the stored changed flags with the lowest bit set; the flags argument given to invoke is ignored.
 */
package app.ui.field

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.field.FieldPhotoModel

internal class FieldBoxWrapper(
    val modifier: Modifier,
    val color: Long,
    val shape: o0.a0_2,
    val enabled: Boolean,
    val contentColor: Long,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val paddingBottom: Float,
    val state: FieldPhotoModel,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        FieldPhotoComponents.photoBox(modifier, color, shape, enabled, contentColor, paddingStart, paddingTop, paddingEnd, paddingBottom, state, composer, V.x_2.a(changed or 1))
    }
}
