/*
 * A singleton no-argument function that does nothing; instance is the object itself.
 */
package app.textfield

object NoOpAction : () -> Unit {
    val instance: NoOpAction = this

    override fun invoke() {
    }
}
