package app.textfield

/**
 * Shared do-nothing callback for places where an action is required but nothing should happen.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
