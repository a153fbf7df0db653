/*
 * Runs one of four actions chosen by kind. Kind 0 handles a multiple permission result by
 * re-reading each matching state and then forwarding the map. Kind 1 registers configuration
 * callbacks on the application context for the life of a disposable effect. Kind 2 calls two
 * functions in a row; the secondary constructor stores after in first and before in second, so
 * second runs first. Other kinds store half a line's height in dp.
 */
package app.permissions

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda
import platform.ConfigurationCallbacks
import text.LineBounds

/**
 * One-argument callback; [kind] selects the action it performs.
 */
@Suppress("UNCHECKED_CAST")
class PermissionResultLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /** Calls [before], then [after], with the same argument. */
    constructor(before: (Any?) -> Any?, after: (Any?) -> Any?) : this(2, after, before)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val permissionsResult = arg as Map<String, Boolean>
                val state = first as MultiPermissionState
                // Refresh every requested permission that got an answer
                for (permission in permissionsResult.keys) {
                    // Keys with no matching state are skipped; a denied answer still triggers a
                    // refresh, since only a null value is ignored.
                    val permissionState = state.permissionStates.firstOrNull { it.permission == permission }
                    if (permissionState != null && permissionsResult[permission] != null) {
                        permissionState.refreshPermissionStatus()
                    }
                }
                (second as (Map<String, Boolean>) -> Unit)(permissionsResult)
                return Unit
            }

            1 -> {
                val scope = arg as DisposableEffectScope
                val context = first as Context
                val callbacks = second as ConfigurationCallbacks
                // Registering and unregistering on the same application context keeps the pair
                // balanced across disposal.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return scope.onDispose {
                    context.applicationContext.unregisterComponentCallbacks(callbacks)
                }
            }

            2 -> {
                (second as (Any?) -> Any?)(arg)
                (first as (Any?) -> Any?)(arg)
                return Unit
            }

            else -> {
                val bounds = arg as LineBounds
                val height = bounds.bottom - bounds.top
                // For top 10 and bottom 50 pixels the height is 40; at density 2 that is 20 dp, so
                // 10 dp is stored.
                val halfHeight = with(second as Density) { height.toDp() } / 2
                (first as MutableState<Dp>).value = halfHeight
                return Unit
            }
        }
    }
}
