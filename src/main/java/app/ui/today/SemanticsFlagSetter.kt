/*
 * Used as a semantics block, this sets the experimental InvisibleToUser flag so that accessibility
 * services skip the node, which is why the opt-in is needed.
 */
package app.ui.today

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsFlagSetter : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.InvisibleToUser] = Unit
    }
}
