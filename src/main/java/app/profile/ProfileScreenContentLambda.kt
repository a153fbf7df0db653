/*
 * Holds every argument of one ValidatedTextField call and, when invoked during composition, makes
 * that call on the screen with the arguments unchanged.
 */
package app.profile

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.flow.StateFlow

internal class ProfileScreenContentLambda(
    val screen: UserProfileScreen,
    val firstState: StateFlow<String>,
    val lastState: StateFlow<Boolean>,
    val emailState: StateFlow<Int>,
    val changedFlags: Int,
    val flags: Int,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val onValueChange: (String) -> Unit,
    val onSubmit: () -> Unit
) {

    @Composable
    fun invoke() {
        // Arguments go through in constructor order. changedFlags and flags are both Int, so
        // swapping them still compiles but passes the wrong values.
        screen.ValidatedTextField(
            firstState,
            lastState,
            emailState,
            changedFlags,
            flags,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            onValueChange,
            onSubmit
        )
    }
}
