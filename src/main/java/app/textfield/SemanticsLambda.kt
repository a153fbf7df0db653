/*
 * A semantics lambda that sets no properties on its receiver, kept as one shared object.
 */
package app.textfield

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    // Sets no semantics properties.
  }
}
