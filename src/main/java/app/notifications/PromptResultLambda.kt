package app.notifications

import V.o0_2

class PromptResultLambda(
    val listener: PermissionSettingsScreen.PermissionResultHandler,
    val retryOnFail: Boolean,
    val onRetry: () -> Unit,
    val attemptCount: o0_2,
): (Boolean) -> Unit
{
    override fun invoke(granted: Boolean) {
        // The listener always hears the result first. A denial then either retries or increments
        // attemptCount, never both.
        listener(granted)
        if (!granted) {
            if (retryOnFail) {
                onRetry()
            } else {
                attemptCount.j(attemptCount.k() + 1)
            }
        }
    }
}
