package app.transition

import A.w0_2
import androidx.compose.ui.Modifier

class ConditionalModifier(
    val owner: TransitionModifier<Any, Any>
) : () -> Modifier {
    /**
     * Falls back to the bare Modifier whenever owner is not enabled.
     */
    override fun invoke(): Modifier {
        return if (owner.enabled) {
            w0_2.l(Modifier)
        } else {
            Modifier
        }
    }
}
