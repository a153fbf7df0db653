/*
 * Keyboard action that hands the current time, in epoch milliseconds, to the screen state's
 * timestamp.
 */
package app.profile

import androidx.compose.foundation.text.KeyboardActionScope

internal class TimestampLambda(
    val screen: UserProfileScreen) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        screen.state.timestamp.update(System.currentTimeMillis())
    }
}
