/*
 * Both kinds read their inputs from first and second and cast them to the types they need. Kind 0
 * sets the multiple permission launcher and returns the dispose result that clears it. Other kinds
 * restore date picker state from a saved list, adding the selection filter and locale held in
 * first and second.
 */
package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope
import datepicker.DatePickerStateHolder
import datepicker.DateSelectionFilter
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback; [kind] selects the action it performs.
 * Kind 0 attaches a launcher to a [MultiPermissionState] until disposal,
 * any other kind rebuilds a date picker state from its saved values.
 */
@Suppress("UNCHECKED_CAST")
class ScopedActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as DisposableEffectScope
                val state = first as MultiPermissionState
                state.permissionLauncher = second as ActivityResultLauncher<Array<String>>
                // After disposal the launcher is null, so launchMultiplePermissionRequest throws
                // until it is set again.
                return scope.onDispose { state.permissionLauncher = null }
            }

            else -> {
                val values = arg as List<*>
                // The list holds start millis, end millis, first year, last year and display mode
                // at indices 0 to 4; a shorter list throws.
                val selectedStartMillis = values[0] as Long?
                val selectedEndMillis = values[1] as Long?
                val yearRange = IntRange(values[2] as Int, values[3] as Int)
                val displayMode = values[4] as Int
                return DatePickerStateHolder(
                    selectedStartMillis,
                    selectedEndMillis,
                    yearRange,
                    displayMode,
                    first as DateSelectionFilter,
                    second as Locale
                )
            }
        }
    }
}
