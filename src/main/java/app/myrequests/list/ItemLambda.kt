package app.myrequests.list

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import app.complaint.ComplaintStub

// Kind 0 maps a row index to its content type; any other kind clears focus and runs an action
class ItemLambda(
    val kind: Int,
    val target: Any?,
    val action: Any?
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects the index as a number and the list in the action field; a wrong
                // type throws a cast error.
                val index = (it as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val item = (action as List<ComplaintStub>)[index]
                return (target as NoOpLambda).invoke(item)
            }
            else -> {
                // The keyboard scope is only cast, never used; focus is cleared before the action
                // runs.
                it as KeyboardActionScope
                (target as FocusManager).clearFocus(false)
                @Suppress("UNCHECKED_CAST")
                (action as () -> Unit).invoke()
                return Unit
            }
        }
    }
}
