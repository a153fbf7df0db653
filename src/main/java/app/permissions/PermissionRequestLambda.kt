/*
 * Runs one of two actions chosen by kind. Kind 0 handles a single permission result, re-reading
 * the status before passing the granted flag to the callback. Any other kind puts a content
 * description and a click action on a semantics receiver, where target is the description text and
 * callback the click handler.
 */
package app.permissions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback acting on [target] and [callback]; [kind] selects the action it performs.
 */
@Suppress("UNCHECKED_CAST")
class PermissionRequestLambda(
    val target: Any?,
    val callback: Function<*>,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val granted = arg as Boolean
                (target as ComposePermissionState).refreshPermissionStatus()
                (callback as (Boolean) -> Unit)(granted)
                return Unit
            }

            else -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = target as String
                val action = callback as () -> Unit
                receiver.onClick(label = null) {
                    action()
                    // Returning true reports the click as handled.
                    true
                }
                return Unit
            }
        }
    }
}
