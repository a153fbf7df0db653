/*
 * Holds the state object and the caller's original flags, so that invoking it draws row three
 * again through StateContent.renderOptionThree.
 */
package app.imageoption

import A8.p_2
import V.l_2
import V.o0_2
import V.x_2
import kotlin.jvm.internal.n_2
import n8.F_2

/** Re-runs [StateContent.renderOptionThree] when its restart scope is invalidated. */
class ImageOptionThreeUpdater(
    val imageId: o0_2,
    val changed: Int,
) : n_2<Any?>(2), p_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        val restartComposer = composer as l_2
        // Sets the lowest bit of the stored flags before passing them through x_2.a; the
        // changedFlags argument is never read.
        val updatedChanged = x_2.a(changed or 1)
        StateContent.renderOptionThree(imageId, restartComposer, updatedChanged)
        return F_2.a
    }
}
