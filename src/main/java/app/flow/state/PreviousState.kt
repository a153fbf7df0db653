package app.flow.state

/**
 * A flow value together with the value emitted before it; previous is null for the first one.
 */
data class PreviousState<T>(val previous: T?, val current: T)
