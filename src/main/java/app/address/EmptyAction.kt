/*
 * Callable that does nothing, for slots needing a no-argument action.
 */
package app.address

object EmptyAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
