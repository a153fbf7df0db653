/*
 * Callable whose invoke does nothing, used as a click handler that absorbs taps.
 */
package app.address

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
