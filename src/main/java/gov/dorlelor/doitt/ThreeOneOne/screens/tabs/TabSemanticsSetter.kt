/*
 * Stateless semantics block that sets SemanticsProperties.m to Unit on its receiver; the companion
 * keeps one shared instance.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TabSemanticsSetter : (SemanticsPropertyReceiver) -> Unit {
    
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) {
        receiver.set(SemanticsProperties.m, Unit)
    }

     constructor()

    companion object {
        val instance: TabSemanticsSetter = TabSemanticsSetter()
    }
}
