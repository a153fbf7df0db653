/*
 * Keyboard action that moves focus one step down, to the field below, whatever action fired it.
 */
package app.profile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class ResetProfileLambdaAlt(
    val state: FocusManager) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        state.moveFocus(FocusDirection.Down)
    }
}
