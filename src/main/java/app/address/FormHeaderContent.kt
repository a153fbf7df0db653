/*
 * Draws the sheet header as three nested layout nodes: an outer node from A.p_2.a, a box built
 * from g_2.d(…, 1.0f) and g_2.e(…, 120f) that holds SheetTopBar.TopBar and the header painter, and
 * a text node inside that box. The text node holds the title from viewModel.titleState and, when
 * one is present, the subtitle from viewModel.subTitleState. Every node is emitted with the same
 * steps: read the policy, key hash, local map and modifier, call composer.u(), call
 * composer.p(constructor) when composer.o() is true or composer.D() otherwise, then apply the
 * setters. The three composer.K() calls at the end close these nodes innermost first, so adding or
 * removing a node means changing them to match.
 */
package app.address

import A.E0_2
import H.H0_2
import M.d4_2
import M.f4_2
import M.g4_2
import androidx.compose.ui.Modifier
import bottomsheet.SheetTopBar
import kotlin.jvm.internal.Lambda
import app.theme.AppShapes
import app.theme.sheetTitleStyle
import app.theme.subtitleBackground
import ui.ThemeUtils

/** Header of the form sheet: top bar, header image, title and optional subtitle. */
class FormHeaderContent(
    val spacing: Float,
    val headerContent: FormScreen.BottomSheetContent,
    val viewModel: FormViewModel
) : Lambda<Unit>(2), Function2<V.l_2, Int, Unit> {

    override fun invoke(composer: V.l_2, changed: Int) {
        // Mask 0xb keeps bits 0, 1 and 3. With changed = 2 the result is 2, so if composer.v() is
        // also true only composer.A() runs and nothing is emitted. With changed = 3 the result is
        // 3 and the whole header is built.
        if ((changed and 0xb) == 2 && composer.v()) {
            composer.A()
        } else {
            val modifier = Modifier
            val verticalArrangement = A.d_2.c
            val startAlignment = h0.b_2.a_2.m
            val columnPolicy = A.p_2.a(verticalArrangement, startAlignment, composer, 0)
            val keyHash = composer.G()
            val localMap = composer.C()
            val columnModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val constructor = G0.g_2.a_2.b_4
            // When composer.x() returns null, the call ends with NullPointerException after
            // E0_2.l(), before any node is started.
            if (composer.x() == null) {
                E0_2.l()
                throw NullPointerException()
            }
            composer.u()
            if (composer.o()) {
                composer.p(constructor)
            } else {
                composer.D()
            }
            // The same setter values are reused for all three nodes. Each one is applied after the
            // node is started and before its children are emitted.
            val setMeasurePolicy = G0.g_2.a_2.g_5
            B0.e_2.r(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = G0.g_2.a_2.f_3
            B0.e_2.r(setLocalMap, composer, localMap)
            val setKeyHash = G0.g_2.a_2.j
            // The key hash setter runs only when composer.o() is true or composer.f() differs from
            // the composer.G() value read before the node started; otherwise it is skipped.
            if (composer.o() || composer.f() != keyHash) {
                H0_2.d(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = G0.g_2.a_2.d_4
            B0.e_2.r(setModifier, composer, columnModifier)
            // Emitted first in the outer node, before the box. This is the only place the spacing
            // field is used.
            E0_2.a(composer, androidx.compose.foundation.layout.g_2.n(modifier, spacing))
            // The image further down fills this box through g_2.c(modifier, 1.0f), so changing the
            // 120f here also changes the size of the image's area.
            val boxModifier = androidx.compose.foundation.layout.g_2.e(
                androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), 120f
            )
            val boxPolicy = A.h_2.e(h0.b_2.a_2.a, false)
            val boxKeyHash = composer.G()
            val boxLocalMap = composer.C()
            val materializedBoxModifier = androidx.compose.ui.c_2.c(composer, boxModifier)
            if (composer.x() == null) {
                E0_2.l()
                throw NullPointerException()
            }
            composer.u()
            if (composer.o()) {
                composer.p(constructor)
            } else {
                composer.D()
            }
            B0.e_2.r(setMeasurePolicy, composer, boxPolicy)
            B0.e_2.r(setLocalMap, composer, boxLocalMap)
            if (composer.o() || composer.f() != boxKeyHash) {
                H0_2.d(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            B0.e_2.r(setModifier, composer, materializedBoxModifier)
            val boxScope = androidx.compose.foundation.layout.c_2.a
            // startPadding is also passed to e_2.c for the image, and topPadding to f_2.g for the
            // subtitle background, so changing either value moves those items too.
            val startPadding = 5f
            val topPadding = 6f
            // headerContent is passed straight to the top bar. Nothing else in this class reads
            // it.
            SheetTopBar.TopBar(
                androidx.compose.foundation.layout.f_2.j(modifier, startPadding, topPadding, 0.0f, 0.0f, 12),
                0, null, 0L, null, headerContent, composer, 6, 30
            )
            val headerPainter = L0.b_2.a(composer, 2131165350)
            val contentScale = E0.j_2.a_2.c
            // The header image is dimmed in dark theme
            val imageAlpha = if (ThemeUtils.isDarkTheme(composer)) 0.4f else 1.0f
            v.Q_2.a(
                headerPainter,
                null,
                androidx.compose.foundation.layout.e_2.c(
                    boxScope.a(androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), h0.b_2.a_2.i),
                    0.0f, startPadding, 1
                ),
                null,
                contentScale,
                imageAlpha,
                null,
                composer,
                24632,
                72
            )
            // The text node sits inside the box after the top bar and the image. It gets 38f as
            // the first offset of f_2.j and is aligned with h0.b_2.a_2.g.
            val textColumnModifier = boxScope.a(
                androidx.compose.foundation.layout.f_2.j(modifier, 38f, 0.0f, 0.0f, 0.0f, 14),
                h0.b_2.a_2.g
            )
            // Uses A.d_2.d, where the outer node uses A.d_2.c, and passes 6 instead of 0.
            val textColumnPolicy = A.p_2.a(A.d_2.d, startAlignment, composer, 6)
            val textColumnKeyHash = composer.G()
            val textColumnLocalMap = composer.C()
            val materializedTextColumnModifier = androidx.compose.ui.c_2.c(composer, textColumnModifier)
            if (composer.x() == null) {
                E0_2.l()
                throw NullPointerException()
            }
            composer.u()
            if (composer.o()) {
                composer.p(constructor)
            } else {
                composer.D()
            }
            B0.e_2.r(setMeasurePolicy, composer, textColumnPolicy)
            B0.e_2.r(setLocalMap, composer, textColumnLocalMap)
            if (composer.o() || composer.f() != textColumnKeyHash) {
                H0_2.d(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
            }
            B0.e_2.r(setModifier, composer, materializedTextColumnModifier)
            // The title and subtitle are read from the view model on every run of the body. The
            // title is drawn even when it is blank.
            val title = viewModel.titleState.value
            val typographyLocal = g4_2.b
            d4_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.n(typographyLocal) as f4_2).sheetTitleStyle(),
                composer, 0, 0, 65534
            )
            val subtitle = viewModel.subTitleState.value
            // A null or blank subtitle takes the else branch. For example, subtitle " " is blank,
            // so a 24f gap is emitted in place of the subtitle and its 10f gap.
            if (subtitle != null && !subtitle.isBlank()) {
                // Each composer.N is closed by a composer.E in the same branch. The inner group
                // opened next closes once the style is built, and this outer group closes after
                // the 10f gap.
                composer.N(525649282)
                composer.n(typographyLocal)
                composer.N(-451364015)
                val fontSize = E0_2.p(12, 2.0f, composer)
                val colorSchemeLocal = M.U_2.a_5
                val subtitleColor = (composer.n(colorSchemeLocal) as M.T_2).c()
                val fontWeight = U0.l_2.h
                // fontSize from E0_2.p(12, 2.0f, composer) is passed twice to P0.F_2, and the
                // color is c() of the scheme read through M.U_2.a_5.
                val subtitleStyle = P0.F_2(subtitleColor, fontSize, fontWeight, null, null, 0L, 0, fontSize, 16646136)
                composer.E()
                val subtitleModifier = androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, 2f, 0.0f, 0.0f, 13)
                composer.n(colorSchemeLocal)
                val subtitleBackground = androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.a_2.b(
                        subtitleModifier,
                        subtitleBackground,
                        AppShapes.subtitleShape
                    ),
                    topPadding,
                    3f
                )
                d4_2.b(
                    subtitle, subtitleBackground, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    subtitleStyle, composer, 0, 0, 65532
                )
                E0_2.a(composer, androidx.compose.foundation.layout.g_2.n(modifier, 10f))
                composer.E()
            } else {
                // This branch opens and closes its own group, so the composer's group stack stays
                // balanced whichever branch runs.
                composer.N(526317425)
                E0_2.a(composer, androidx.compose.foundation.layout.g_2.n(modifier, 24f))
                composer.E()
            }
            composer.K()
            composer.K()
            composer.K()
        }
    }
}
