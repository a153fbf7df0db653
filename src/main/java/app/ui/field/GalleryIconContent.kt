/*
 * Draws the gallery icon at size 40 with the description "Gallery". Its tint is the active icon
 * color when selected and the inactive one otherwise, both derived from the value consumed from
 * M.U_2.a_5.
 */
package app.ui.field

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icons5.GalleryIcon
import app.theme.AppColors

internal class GalleryIconContent(val selected: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = GalleryIcon.getIcon()
            val tint: Long
            // Each branch passes its own constant to N before reading its color, and both paths
            // then reach the same E call.
            if (selected) {
                composer.N(152855888)
                tint = AppColors.activeIconColor(composer.consume(M.U_2.a_5))
            } else {
                composer.N(152856440)
                tint = AppColors.inactiveIconColor(composer.consume(M.U_2.a_5))
            }
            composer.E()
            M.n1_2.a(painter, "Gallery", androidx.compose.foundation.layout.g_2.n(Modifier, 40f), tint, composer, 432, 0)
        }
    }
}
