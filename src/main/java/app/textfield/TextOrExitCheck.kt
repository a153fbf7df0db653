package app.textfield

import M.Text
import androidx.compose.runtime.Composable
import t.EnterExitState
import t.ExitTransition

// Holds either a text to show (kind 0) or an exit transition that decides whether exited content may be disposed.
internal class TextOrExitCheck(
    private val kind: Int,
    private val value: Any
) {
    /**
     * Casts value to String; a non-text instance throws here.
     */
    @Composable
    fun text() = Text(value as String)

    fun exitCheck(current: EnterExitState, target: EnterExitState): Boolean {
        // Disposal is allowed only when both states are PostExit and the exit flag is false.
        return current == EnterExitState.PostExit && target == EnterExitState.PostExit && !(value as ExitTransition).a().e
    }
}
