/*
 * Semantics block that marks a node as an accessibility heading and places it in the traversal
 * order.
 */
package app.ui.today

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.traversalIndex

object SemanticsConfigBlock : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.heading()
    // In Compose, nodes with lower traversalIndex values are visited first among their siblings.
    receiver.traversalIndex = 4f
  }
}
