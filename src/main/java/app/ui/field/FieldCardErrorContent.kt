package app.ui.field

import M.i3_2
import animation.Elevations

class FieldCardErrorContent(
    val text: String?, val showError: Boolean, val isEnabled: Boolean, val epoch: Float, val iconColor: Long,
    val iconSize: Float, val iconSpace: Float, val iconModifier: androidx.compose.ui.Modifier, val shape: o0.a0_2,
    val border: Long, val cornerRadius: Float, val content: d0.a_2,
) : Function3<t.A_2, V.l_2, Int, Unit> {

    override fun invoke(scope: t.A_2, composer: V.l_2, changed: Int) {
        // Blank text counts as empty, so whitespace-only errors hide the error text.
        val isEmpty = text == null || S9.s_2.E0(text)
        val visible = !isEmpty
        composer.N(-1754579811)
        // A tint is only set when an error is shown or an enabled field has text; with text it
        // uses the theme colour at full alpha, otherwise iconColor at epoch alpha.
        val defaultTintColor = if (showError || (isEnabled && !isEmpty)) A0.t_2.a(if (!isEmpty) (composer.n(M.U_2.a_5) as M.T_2).b() else iconColor, if (!isEmpty) 1f else epoch) else null
        composer.E()
        val measurePolicy = A.p_2.a(A.d_2.c, h0.b_2.a_2.m, composer, 0)
        val compositeKeyHash = composer.G()
        val localMap = composer.C()
        val materialized = androidx.compose.ui.c_2.c(composer, androidx.compose.ui.Modifier.Companion)
        val constructor = G0.g_2.a_2.b_4
        // Composing a node requires an applier; without one this call fails early.
        if (composer.x() == null) A.E0_2.l()
        composer.u()
        // While inserting, the node is created; otherwise the existing node is reused.
        if (composer.o()) composer.p(constructor) else composer.D()
        B0.e_2.r(G0.g_2.a_2.g_5, composer, measurePolicy)
        B0.e_2.r(G0.g_2.a_2.f_3, composer, localMap)
        // The composite key hash is only rewritten on insert or when it changed, avoiding
        // redundant updates.
        if (composer.o() || composer.f() != compositeKeyHash) {
            H.H0_2.d(compositeKeyHash, composer, compositeKeyHash, G0.g_2.a_2.j)
        }
        B0.e_2.r(G0.g_2.a_2.d_4, composer, materialized)
        i3_2.a(androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.Modifier.Companion, 0.0f, iconSpace, 0.0f, 0.0f, 13).then(iconModifier), shape, border, 0L, defaultTintColor, Elevations.animate(iconSize, 0.0f, composer), d0.d_2.c(-826189452, composer, DispatchLambda(content, 0)), composer, 1572864, 8)
        androidx.compose.animation.a_2.c(visible, null, null, null, "FieldCard Error", d0.d_2.c(1986985304, composer, ErrorTextLambda(text)), composer, 1769478, 14)
        // The trailing spacer is only added for a positive cornerRadius; zero or negative adds
        // nothing.
        if (cornerRadius.compareTo(0.0f) > 0) {
            A.E0_2.a(composer, androidx.compose.foundation.layout.g_2.n(androidx.compose.ui.Modifier.Companion, cornerRadius))
        }
        composer.K()
    }
}
