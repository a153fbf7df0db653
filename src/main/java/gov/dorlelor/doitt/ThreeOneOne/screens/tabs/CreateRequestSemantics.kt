/*
 * Semantics block that gives its node one fixed accessibility content description; the companion
 * keeps a single shared instance to reuse.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class CreateRequestSemantics : (SemanticsPropertyReceiver) -> Unit {
    
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) {
        receiver.contentDescription = "Create Service Request"
    }

     constructor()

    companion object {
        val instance: CreateRequestSemantics = CreateRequestSemantics()
    }
}
