/*
 * Lays out a date-and-time field inside a flow row: a FieldHeader with the item's label, hint,
 * enabled flag and info callback, then a weighted row that holds a tappable date box and a
 * tappable time box. Both boxes read item.date. Taps are reported through item.onDateChange and
 * item.onTimeChange, each called with null. When the runtime invokes it, it either skips on
 * unchanged flags or rebuilds the header and the row in one pass, opening the row node before its
 * children and closing it with endNode last.
 */
package app.ui.field

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.field.FieldDateTimeModel
import app.text.DateFormats
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.header.FieldHeader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateTimeInfoRow(val item: FieldDateTimeModel, val textStyle: TextStyle) : Function3<FlowRowScope, Composer, Int, Unit> {
    /**
     * With no scope bits set in flags, composer.changed(scope) decides: 4 marks the scope changed
     * and 2 unchanged. The group is skipped only when the masked value is 18 and composer.skipping
     * is true.
     */
    override fun invoke(scope: FlowRowScope, composer: Composer, flags: Int) {
        var changed = flags
        if ((flags and 0xe) == 0) {
            changed = flags or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val spacing = 5f
            FieldHeader.show(item.label, androidx.compose.foundation.layout.f_2.h(companion, 0f, spacing, 1), item.hint, false, item.isEnabled, textStyle, null, item.onInfoClick, composer, 48, 72)
            // weight(1f, true) makes the row fill whatever width is left in its flow-row line.
            val rowModifier = with(scope) { companion.weight(1f, true) }
            // Row node holding the date box and the time box
            val measurePolicy = A.y0_2.b(A.d_2.b, h0.b_2.a_2.j, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, rowModifier)
            val factory = G0.g_2.a_2.b_4
            if (composer.applier == null) {
                A.E0_2.l()
            }
            // This reusable node must be closed by the endNode at the end of this branch; when
            // inserting a new node is created with factory, otherwise the existing one is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            B0.e_2.r(G0.g_2.a_2.g_5, composer, measurePolicy)
            B0.e_2.r(G0.g_2.a_2.f_3, composer, localMap)
            val setKeyHash = G0.g_2.a_2.j
            // The key hash is written only on first insertion or when the remembered value
            // differs, so unchanged recompositions skip this write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                H.H0_2.d(keyHash, composer, keyHash, setKeyHash)
            }
            B0.e_2.r(G0.g_2.a_2.d_4, composer, materialized)
            // A null date still shows the current date in the same pattern, while the time box
            // stays empty.
            val str = item.date?.let {
                DateFormats.formatWithPattern(it, "E, MMM d")
            } ?: DateFormats.formatWithPattern(Date(), "E, MMM d")
            val typography = M.g4_2.b
            val dateStyle = AppTypography.valueText(composer.consume(typography), composer)
            val minWidth = 100f
            val verticalPadding = 2f
            val dateBase = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.g_2.s(companion, minWidth, 0f, 2), 0f, verticalPadding, 1)
            val colorScheme = M.U_2.a_5
            composer.consume(colorScheme)
            val corner = 8f
            // The date box has a minimum width of 100 and takes the picker background with corner
            // values (8, 0, 0, 8), mirrored by (0, 8, 8, 0) on the time box.
            val dateClickable = androidx.compose.foundation.b_2.c(A.w0_2.k(androidx.compose.foundation.a_2.b(dateBase, AppColors.PickerBackground, G.g_2.c(corner, 0f, 0f, corner, 6)), G.g_2.c(corner, 0f, 0f, corner, 6)), false, null, { item.onDateChange(null) }, 7)
            val horizontalPadding = 4f
            val innerVerticalPadding = 12f
            val modifier = androidx.compose.foundation.layout.f_2.g(dateClickable, horizontalPadding, innerVerticalPadding)
            M.d4_2.b(str, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle, composer, 0, 0, 65532)
            // A gap of 5 separates the boxes, the same value used for the header's padding.
            A.E0_2.a(composer, androidx.compose.foundation.layout.g_2.n(companion, spacing))
            val str2 = item.date?.let {
                // A 12-hour US format: 14:05 renders as 02:05 PM.
                SimpleDateFormat("hh:mm a", Locale.US).format(it)
            } ?: ""
            val timeStyle = AppTypography.valueText(composer.consume(typography), composer)
            val timeBase = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.g_2.s(companion, minWidth, 0f, 2), 0f, verticalPadding, 1)
            composer.consume(colorScheme)
            val modifier2 = androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.b_2.c(A.w0_2.k(androidx.compose.foundation.a_2.b(timeBase, AppColors.PickerBackground, G.g_2.c(0f, corner, corner, 0f, 9)), G.g_2.c(0f, corner, corner, 0f, 9)), false, null, { item.onTimeChange(null) }, 7), horizontalPadding, innerVerticalPadding)
            M.d4_2.b(str2, modifier2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer, 0, 0, 65532)
            composer.endNode()
        }
    }
}
