/*
 * Lays out the status sheet as a column that chains padding with a scroll modifier. The column
 * holds an optional header row built from the fields of information, followed by whatever
 * form.showActionButton emits. The row is emitted only when showInfoIcon, showCloseIcon or a
 * non-blank title calls for it. Inside the row, the info icon with its 8f gap, the title and the
 * close icon each depend on their own field. Nodes follow the same start, create-or-reuse and
 * setter steps; composer.K() ends the row and then the column, and each composer.N is paired with
 * a composer.E.
 */
package app.address

import A.C0_2
import A.E0_2
import A.w0_2
import B1.m0_2
import H.H0_2
import M.d4_2
import M.f4_2
import M.g4_2
import M.n1_2
import M.s0_2
import androidx.compose.ui.Modifier
import app.textfield.BottomSheetScreenState
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import app.icons5.InfoIcon
import kotlin.jvm.internal.Lambda
import app.theme.infoTitleStyle
import app.theme.closeIconTint
import app.theme.infoIconTint

/**
 * Body of the status bottom sheet: an optional row with info icon, title and close icon,
 * followed by the form's action button.
 */
class StatusSheetBody(
    val information: FormRequestStatus.Information,
    val form: FormScreen,
    val viewModel: FormViewModel,
    val sheetState: BottomSheetScreenState
) : Lambda<Unit>(2), Function2<V.l_2, Int, Unit> {

    override fun invoke(composer: V.l_2, changed: Int) {
        // With changed = 2, the 0xb mask gives 2, and if composer.v() is true only composer.A()
        // runs. Any other masked value builds the body.
        if ((changed and 0xb) == 2 && composer.v()) {
            composer.A()
        } else {
            val modifier = Modifier
            val spacing = 16f
            // The column's modifier chains f_2.g with spacing and 22f, then passes it to A.Q_2.G
            // with the value from A.Q_2.D(0, 1, composer).
            val scrollModifier = A.Q_2.G(
                androidx.compose.foundation.layout.f_2.g(modifier, spacing, 22f),
                A.Q_2.D(0, 1, composer)
            )
            val columnPolicy = A.p_2.a(A.d_2.c, h0.b_2.a_2.m, composer, 0)
            val keyHash = composer.G()
            val localMap = composer.C()
            val columnModifier = androidx.compose.ui.c_2.c(composer, scrollModifier)
            val constructor = G0.g_2.a_2.b_4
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
            val setMeasurePolicy = G0.g_2.a_2.g_5
            B0.e_2.r(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = G0.g_2.a_2.f_3
            B0.e_2.r(setLocalMap, composer, localMap)
            val setKeyHash = G0.g_2.a_2.j
            // As with every node, the key hash setter is applied only when composer.o() is true or
            // composer.f() differs from the composer.G() value read before the node started.
            if (composer.o() || composer.f() != keyHash) {
                H0_2.d(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = G0.g_2.a_2.d_4
            B0.e_2.r(setModifier, composer, columnModifier)
            // This group wraps the optional header row. It is closed by composer.E() just before
            // showActionButton whether or not the row is shown, so both paths leave the group
            // stack balanced.
            composer.N(-1033550418)
            // The three fields are read once, so the row check and the per-item checks below see
            // the same values.
            val showInfoIcon = information.showInfoIcon
            val title = information.title
            val showCloseIcon = information.showCloseIcon
            // The header row is only shown when it has something to display
            if (showInfoIcon || showCloseIcon || title != null && !title.isBlank()) {
                val centerVertically = h0.b_2.a_2.k
                val rowPolicy = A.y0_2.b(A.d_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.G()
                val rowLocalMap = composer.C()
                val rowModifier = androidx.compose.ui.c_2.c(composer, modifier)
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
                B0.e_2.r(setMeasurePolicy, composer, rowPolicy)
                B0.e_2.r(setLocalMap, composer, rowLocalMap)
                if (composer.o() || composer.f() != rowKeyHash) {
                    H0_2.d(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                B0.e_2.r(setModifier, composer, rowModifier)
                val rowScope = C0_2.a
                // The info icon and its 8f gap share one group. With showInfoIcon false, neither
                // is emitted and the title comes first in the row.
                composer.N(1309484300)
                if (showInfoIcon) {
                    n1_2.a(
                        InfoIcon.getInfoIcon(),
                        m0_2.F(composer, 2131820683),
                        null,
                        infoIconTint(composer.n(M.U_2.a_5) as M.T_2),
                        composer,
                        0,
                        4
                    )
                    E0_2.a(composer, androidx.compose.foundation.layout.g_2.n(modifier, 8f))
                }
                composer.E()
                composer.N(1309499883)
                // Inside the row the title is drawn whenever it is non-null. With showInfoIcon
                // true and title " ", the row appears and the blank text is still laid out.
                if (title != null) {
                    val typography = composer.n(g4_2.b) as f4_2
                    composer.N(-232182667)
                    // The title style starts from infoTitleStyle() and overrides only the color,
                    // which comes from c() of the scheme read through M.U_2.a_5.
                    val titleStyle = P0.F_2.a(
                        typography.infoTitleStyle(),
                        (composer.n(M.U_2.a_5) as M.T_2).c(),
                        0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    composer.E()
                    // The title's modifier passes 1.0f and true to rowScope.b, and 8f as the third
                    // offset of f_2.j.
                    val titleModifier = androidx.compose.foundation.layout.f_2.j(
                        rowScope.b(androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), 1.0f, true),
                        0.0f, 0.0f, 8f, 0.0f, 11
                    )
                    d4_2.b(
                        title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65532
                    )
                }
                composer.E()
                // The close icon receives H.C0_2(viewModel, 5) through
                // androidx.compose.foundation.b_2.c and is aligned with h0.b_2.a_2.j.
                if (showCloseIcon) {
                    val closeIcon = O.f_2.a()
                    val closeTint = closeIconTint(composer.n(M.U_2.a_5) as M.T_2)
                    n1_2.a(
                        closeIcon,
                        null,
                        rowScope.a(
                            androidx.compose.foundation.b_2.c(
                                w0_2.k(modifier, G.g_2.a), false, null, H.C0_2(viewModel, 5), 7
                            ),
                            h0.b_2.a_2.j
                        ),
                        closeTint,
                        composer,
                        48,
                        0
                    )
                }
                // Ends the row node. The two spacing gaps and the s0_2.a call with 3f come after
                // it in the column, still inside the optional group.
                composer.K()
                E0_2.a(composer, androidx.compose.foundation.layout.g_2.n(modifier, spacing))
                s0_2.a(null, 0L, 3f, 0.0f, composer, 384, 11)
                E0_2.a(composer, androidx.compose.foundation.layout.g_2.n(modifier, spacing))
            }
            composer.E()
            // Emitted in every case, after the optional header, with 70 as its first argument.
            form.showActionButton(70, composer, viewModel, sheetState)
            composer.K()
        }
    }
}
