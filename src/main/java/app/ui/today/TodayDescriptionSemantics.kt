/*
 * Sets the content description to "Today, " plus the provider's text, read on each call. A
 * provider returning "Monday" yields "Today, Monday".
 */
package app.ui.today

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class TodayDescriptionSemantics(private val description: () -> String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Today, " + description()
    }
}
