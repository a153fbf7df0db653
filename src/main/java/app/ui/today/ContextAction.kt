/*
 * Binds a fixed Context to a (Context) -> Unit action, giving a no-argument callback.
 */
package app.ui.today

import android.content.Context

class ContextAction(private val action: (Context) -> Unit, private val context: Context) : () -> Unit {
    override fun invoke() = action(context)
}
