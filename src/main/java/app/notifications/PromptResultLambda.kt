/*
 * Handles a permission result. The listener always receives it; a denial then either calls onRetry
 * or, when retrying is off, increments the shared attempt counter.
 */
package app.notifications

import androidx.compose.runtime.MutableIntState

class PromptResultLambda(
    val listener: PermissionSettingsScreen.PermissionResultHandler,
    val retryOnFail: Boolean,
    val onRetry: () -> Unit,
    val attemptCount: MutableIntState,
): (Boolean) -> Unit
{
    override fun invoke(granted: Boolean) {
        listener(granted)
        if (!granted) {
            if (retryOnFail) {
                onRetry()
            } else {
                attemptCount.intValue += 1
            }
        }
    }
}
