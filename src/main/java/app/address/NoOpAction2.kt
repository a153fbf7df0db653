/*
 * Singleton callback whose invoke does nothing when called.
 */
package app.address

/** No-op action. */
internal object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
