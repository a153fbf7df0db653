package app.textfield

/**
 * Shared no-op callback for places that need an action but do nothing.
 */
internal val EmptyActionLambda: () -> Unit = {} // No-op callback.
