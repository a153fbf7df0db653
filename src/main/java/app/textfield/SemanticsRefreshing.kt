/*
 * Sets the accessibility content description "Refreshing" on whatever semantics node this block is
 * applied to.
 */
package app.textfield

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object SemanticsRefreshing : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Refreshing"
    }
}
