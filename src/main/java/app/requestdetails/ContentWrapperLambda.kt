/*
 * Re-invokes one of two composables with captured arguments so Compose can restart that call
 * alone. Variant 0 casts target to RequestDetailsScreen and calls renderAttachments. Any other
 * variant passes target as the Modifier to TimePickerSection. The casts assume the constructor
 * arguments match the chosen variant; a mismatch throws ClassCastException.
 */
package app.requestdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.data.Complaint
import app.field.FieldDateTimeModel
import app.textfield.BottomSheetScreenState
import app.styleables.LabelStyle
import androidx.compose.ui.Modifier

internal class ContentWrapperLambda(
    private val target: Any,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed parameter received here is ignored. Flags come from the captured value with
        // 1 ORed in, then pass through updateChangedFlags.
        val updatedFlags = updateChangedFlags(flags or 1)
        when (variant) {
            0 -> (target as RequestDetailsScreen).renderAttachments(
                first as String,
                second as ArrayList<Complaint>,
                third as (Int) -> Unit,
                composer,
                updatedFlags
            )
            else -> TimePickerSection(
                target as Modifier,
                first as LabelStyle,
                second as BottomSheetScreenState,
                third as FieldDateTimeModel,
                composer,
                updatedFlags
            )
        }
    }
}
