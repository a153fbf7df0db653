package app.scope

/** A scope that CallbackDispatcher (kind 3) binds a callback to as a [ScopedCallback]. */
class Scope2

/**
 * Pairs a callback with the scope it is bound to; both are fixed at construction.
 */
class ScopedCallback(val scope: Scope2, val callback: (Any?) -> Any?)
