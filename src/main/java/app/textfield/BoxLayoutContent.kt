/*
 * Wraps a stored composable lambda in a Column as a no-argument composable function, passing the
 * current composer and flags 0.
 */
package app.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

class BoxLayoutContent(
    private val content: ComposableLambda,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            content(currentComposer, 0)
        }
    }
}
