/*
 * Wraps a context-taking handler as a no-argument callback for one fixed context.
 */
package app.ui.today

import android.content.Context

class ContextActionCallback(
    val onClick: (Context) -> Unit,
    val context: Context
): () -> Unit {
    override fun invoke() {
        onClick(context)
    }
}
