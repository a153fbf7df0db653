package app.state

/** A store of state that CallbackDispatcher (kind 1) wraps in a [StateHolder]. */
class StateStore

/**
 * Holds the store it is given and adds no state of its own.
 */
class StateHolder(val store: StateStore)
