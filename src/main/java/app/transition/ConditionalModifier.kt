/*
 * Supplies a Modifier on each call: clipping to bounds while the owner's enabled flag is set,
 * otherwise the empty Modifier.
 */
package app.transition

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

class ConditionalModifier(
    val owner: TransitionModifier<Any, Any>
) : () -> Modifier {
    override fun invoke(): Modifier {
        return if (owner.enabled) {
            Modifier.clipToBounds()
        } else {
            Modifier
        }
    }
}
