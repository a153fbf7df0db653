/*
 * Draws three image option rows, each a clickable text label followed by animated content and
 * spacing, all driven by one state object whose k() value picks the current row. Each function
 * first merges the caller's changed flags with its own checks of the column scope and the state.
 * It skips drawing when the flags show nothing new; otherwise it reads k() to decide whether its
 * row is enabled and whether its content shows. The click action is cached in the composer and
 * rebuilt only when the state bits report a change. Afterwards each function registers an updater
 * built from its arguments, and for row three that updater calls renderOptionThree again.
 */
package app.imageoption

import A.E0_2
import A.t_2
import A8.a_2
import B1.m0_2
import M.d4_2
import M.f4_2
import M.g4_2
import M.s0_2
import V.l_2
import V.o0_2
import androidx.compose.ui.e_2
import theme.TextStyles

/** Image option rows; a row is clickable until its index is the one stored in imageId. */
object StateContent {
    /**
     * Row for index 2: imageId.k() equal to 2 disables its click and shows
     * ImageOptionContent.optionOne.
     */
    fun renderOptionOne(imageId: o0_2, composer: l_2, changed: Int) {
        val columnScope = t_2.a
        val current = composer.s(1246822667)
        // Bits 0xe track the column scope. If the caller left them zero, M decides between 4 and
        // 2; otherwise the caller's bits are kept.
        var dirty = if ((changed and 0xe) == 0) {
            (if (current.M(columnScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x70 do the same for imageId, adding 32 when M reports it and 16 otherwise.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (current.M(imageId)) 32 else 16)
        }
        // Skips drawing only when the masked flags equal 18 and v() is true. With changed 0 and
        // both M calls false, dirty is 2 or 16 = 18, which masks to 18, so A() runs. If M(imageId)
        // gives 32, dirty is 34, which masks to 2, and the row redraws.
        if ((dirty and 0x5b) == 18 && current.v()) {
            current.A()
        } else {
            val label = m0_2.F(current, 2131821144)
            val textStyle = TextStyles.optionLabel(current.n(g4_2.b) as f4_2, current)
            val modifier = e_2.a_2.a
            val fullWidth = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
            val enabled = imageId.k() != 2
            current.N(1411890532)
            // The cached click action is replaced when imageId's bits read 32 or when f() returns
            // l_2.a_2.a, so an unchanged state keeps the old object.
            val stateChanged = (dirty and 0x70) == 32
            var remembered = current.f()
            if (stateChanged || remembered === l_2.a_2.a) {
                remembered = ImageOptionOneSelector(imageId, 0)
                current.F(remembered)
            }
            val onClick = remembered as a_2<*>
            current.W(false)
            d4_2.b(label, androidx.compose.foundation.b_2.c(fullWidth, enabled, null, onClick, 6), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyle, current, 0, 0, 65532)
            // Visibility is the exact opposite of the enabled check. The flags pass the column
            // scope bits on with 0x180000 added.
            androidx.compose.animation.a_2.c(imageId.k() == 2, null, null, null, null, ImageOptionContent.optionOne, current, (dirty and 0xe) or 0x180000, 30)
            // Row one places a single spacer, before s0_2; the other two rows add a second one
            // after it.
            E0_2.a(current, androidx.compose.foundation.layout.g_2.n(modifier, 16f))
            s0_2.a(null, 0L, 3f, 0f, current, 384, 11)
        }
        // Whether the row was drawn or skipped, the scope from Y(), when present, gets an updater
        // holding the caller's changed value, not dirty.
        val scope = current.Y()
        if (scope != null) {
            scope.d = ImageOptionOneUpdater(imageId, changed)
        }
    }

    fun renderOptionTwo(imageId: o0_2, composer: l_2, changed: Int) {
        val columnScope = t_2.a
        val current = composer.s(146961189)
        var dirty = if ((changed and 0xe) == 0) {
            (if (current.M(columnScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (current.M(imageId)) 32 else 16)
        }
        if ((dirty and 0x5b) == 18 && current.v()) {
            current.A()
        } else {
            val label = m0_2.F(current, 2131821146)
            val textStyle = TextStyles.optionLabel(current.n(g4_2.b) as f4_2, current)
            val modifier = e_2.a_2.a
            val fullWidth = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
            // Row for index 0: enabled while k() is not 0, with optionTwo shown when it is 0.
            val enabled = imageId.k() != 0
            current.N(1008799006)
            val stateChanged = (dirty and 0x70) == 32
            var remembered = current.f()
            if (stateChanged || remembered === l_2.a_2.a) {
                // Same caching rule as row one, with ImageOptionTwoSelector as the click action.
                remembered = ImageOptionTwoSelector(imageId, 0)
                current.F(remembered)
            }
            val onClick = remembered as a_2<*>
            current.W(false)
            d4_2.b(label, androidx.compose.foundation.b_2.c(fullWidth, enabled, null, onClick, 6), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyle, current, 0, 0, 65532)
            androidx.compose.animation.a_2.c(imageId.k() == 0, null, null, null, null, ImageOptionContent.optionTwo, current, (dirty and 0xe) or 0x180000, 30)
            val spacing = 16f
            E0_2.a(current, androidx.compose.foundation.layout.g_2.n(modifier, spacing))
            s0_2.a(null, 0L, 3f, 0f, current, 384, 11)
            // The closing spacer reuses the same 16f value as the one before s0_2.
            E0_2.a(current, androidx.compose.foundation.layout.g_2.n(modifier, spacing))
        }
        val scope = current.Y()
        if (scope != null) {
            scope.d = ImageOptionTwoUpdater(imageId, changed)
        }
    }

    fun renderOptionThree(imageId: o0_2, composer: l_2, changed: Int) {
        val columnScope = t_2.a
        val current = composer.s(-344156705)
        var dirty = if ((changed and 0xe) == 0) {
            (if (current.M(columnScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (current.M(imageId)) 32 else 16)
        }
        if ((dirty and 0x5b) == 18 && current.v()) {
            current.A()
        } else {
            val label = m0_2.F(current, 2131821142)
            val textStyle = TextStyles.optionLabel(current.n(g4_2.b) as f4_2, current)
            val modifier = e_2.a_2.a
            val fullWidth = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
            // Row for index 1: enabled while k() is not 1.
            val enabled = imageId.k() != 1
            current.N(-156718406)
            val stateChanged = (dirty and 0x70) == 32
            var remembered = current.f()
            if (stateChanged || remembered === l_2.a_2.a) {
                // Variant 0 of MultiStepSupplier is the click action; it calls j(1) on imageId.
                remembered = MultiStepSupplier(imageId, 0)
                current.F(remembered)
            }
            val onClick = remembered as a_2<*>
            current.W(false)
            d4_2.b(label, androidx.compose.foundation.b_2.c(fullWidth, enabled, null, onClick, 6), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyle, current, 0, 0, 65532)
            androidx.compose.animation.a_2.c(imageId.k() == 1, null, null, null, null, ImageOptionContent.optionThree, current, (dirty and 0xe) or 0x180000, 30)
            val spacing = 16f
            E0_2.a(current, androidx.compose.foundation.layout.g_2.n(modifier, spacing))
            s0_2.a(null, 0L, 3f, 0f, current, 384, 11)
            E0_2.a(current, androidx.compose.foundation.layout.g_2.n(modifier, spacing))
        }
        val scope = current.Y()
        if (scope != null) {
            // ImageOptionThreeUpdater calls back into this function with the lowest flag bit set.
            scope.d = ImageOptionThreeUpdater(imageId, changed)
        }
    }
}
