/*
 * Renders a photo field as one column: a padded row holding the field's label and, for fields that
 * are not required, a caption-styled marker, followed by a gap and FieldPhotoComponents.photoStrip
 * for the same state. The caller's modifier is chained after the column's own padding. Nodes are
 * opened and closed in nesting order, so the row is finished before the photo strip is added to
 * the column.
 */
package app.ui.field

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.field.FieldPhotoModel
import app.theme.AppTypography

internal class FieldLabelContent(val modifier: Modifier, val state: FieldPhotoModel) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The content is not re-run when the flags report no change and the composer permits
        // skipping.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val sidePadding = 8f
            // The column's own padding (8, 16, 8, 0) comes first, and the caller's modifier is
            // chained after it with then.
            val columnModifier = androidx.compose.foundation.layout.f_2.j(companion, sidePadding, 16f, sidePadding, 0f, 8).then(modifier)
            // Column node: title row followed by the photos
            val columnPolicy = A.p_2.a(A.d_2.c, h0.b_2.a_2.m, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
            val factory = G0.g_2.a_2.b_4
            if (composer.applier == null) {
                A.E0_2.l()
            }
            // The column node is created when inserting and reused otherwise; its endNode is the
            // last call in this branch.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = G0.g_2.a_2.g_5
            B0.e_2.r(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = G0.g_2.a_2.f_3
            B0.e_2.r(setLocalMap, composer, columnLocalMap)
            val setKeyHash = G0.g_2.a_2.j
            // The key hash is rewritten only on insertion or when the remembered value no longer
            // matches.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                H.H0_2.d(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = G0.g_2.a_2.d_4
            B0.e_2.r(setModifier, composer, columnMaterialized)
            val innerPadding = 6f
            val rowModifier = androidx.compose.foundation.layout.f_2.j(companion, innerPadding, 0f, innerPadding, 0f, 10)
            // Row node: title and the optional marker
            val rowPolicy = A.y0_2.b(A.d_2.a, h0.b_2.a_2.k, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
            if (composer.applier == null) {
                A.E0_2.l()
            }
            // The row node nested in the column uses the same factory and the same setter values
            // as the column.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            B0.e_2.r(setMeasurePolicy, composer, rowPolicy)
            B0.e_2.r(setLocalMap, composer, rowLocalMap)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                H.H0_2.d(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            B0.e_2.r(setModifier, composer, rowMaterialized)
            val rowScope = A.C0_2.a
            val typography = M.g4_2.b
            val titleStyle = AppTypography.labelText(composer.consume(typography), composer)
            // The label gets 8 of end padding, which keeps it apart from the optional marker that
            // follows.
            M.d4_2.b(state.label, androidx.compose.foundation.layout.f_2.j(rowScope.b(companion, 1f, true), 0f, 0f, sidePadding, 0f, 11), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532)
            // The marker is shown only when isRequired is false, and its text is loaded from a
            // string resource.
            if (!state.isRequired) {
                val str = B1.m0_2.F(composer, 2131820975)
                val optionalStyle = AppTypography.captionText(composer.consume(typography), composer)
                val modifier2 = androidx.compose.foundation.layout.f_2.j(companion, 0f, 0f, sidePadding, 0f, 11)
                M.d4_2.b(str, modifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, optionalStyle, composer, 48, 0, 65532)
            }
            // The row is closed before the gap and the photo strip, so both become children of the
            // column and not of the row.
            composer.endNode()
            // The value 26 sets the gap between the title row and the photos.
            A.E0_2.a(composer, androidx.compose.foundation.layout.g_2.n(companion, 26f))
            FieldPhotoComponents.photoStrip(null, 0L, null, state, composer, 4096)
            composer.endNode()
        }
    }
}
