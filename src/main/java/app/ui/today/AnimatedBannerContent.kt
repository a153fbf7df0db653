package app.ui.today

import H0.B0_2
import M.j2_2
import V.r1_2
import app.theme.accentColor
import app.theme.trackColor

/**
 * Draws a full track bar with a progress bar on top of it, both aligned center-end with 18 end
 * padding.
 */
class AnimatedBannerContent(
    val progressState: r1_2<Float>
) : (t.A_2, V.l_2, Int) -> Unit {
    override fun invoke(scope: t.A_2, composer: V.l_2, changed: Int) {
        // Bar height taken from 31.sp in the current density
        val height = (composer.n(B0_2.f_3) as b1.b_2).r(y0.c_2.n(31))
        val localColors = M.U_2.a_5
        val track = trackColor(composer.n(localColors) as M.T_2)
        val modifier = androidx.compose.ui.e_2.a_2.a
        val centerEnd = h0.b_2.a_2.f
        val boxScope = androidx.compose.foundation.layout.c_2.a
        val alignedModifier = boxScope.a(modifier, centerEnd)
        val endPadding = 18f
        j2_2.a(
            1.0f, 2, 0, 3078, track, 0L, composer,
            androidx.compose.foundation.layout.g_2.n(
                androidx.compose.foundation.layout.f_2.j(alignedModifier, 0.0f, 0.0f, endPadding, 0.0f, 11),
                height
            )
        )
        // Drawn second so the accent progress paints over the track. Reading progressState.value
        // here recomposes on each animation frame.
        j2_2.a(
            progressState.value, 1, 0, 3072, accentColor(composer.n(localColors) as M.T_2), 0L, composer,
            androidx.compose.foundation.layout.g_2.n(
                androidx.compose.foundation.layout.f_2.j(boxScope.a(modifier, centerEnd), 0.0f, 0.0f, endPadding, 0.0f, 11),
                height
            )
        )
    }
}
