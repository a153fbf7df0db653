package app.textfield

import android.content.Context

/**
 * Class to represent a callback with a context.
 */
class ContextCallbackAction(
    private val callback: (Context) -> Unit,
    private val context: Context
) : () -> Unit {
    /**
     * Invoke the callback with the context.
     */
    override operator fun invoke() {
        // Invoke the callback with the context
        callback(context)
    }
}
