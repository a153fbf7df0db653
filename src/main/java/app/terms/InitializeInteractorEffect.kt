/*
 * Launched effect that turns the popup holder's flag on only when the screen is neither read-only
 * nor waiting for acceptance, and off in every other case.
 */
package app.terms

import kotlinx.coroutines.CoroutineScope

class InitializeInteractorEffect(
    private val screen: TermsScreen,
    private val isReadOnly: Boolean,
    private val mustAccept: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flag = this.screen.holder.isEnabled
        if (!this.isReadOnly && !this.mustAccept) {
            flag.value = true
        } else {
            flag.value = false
        }
    }
}
