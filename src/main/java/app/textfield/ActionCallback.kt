/*
 * Wraps a no-argument lambda as a function object that runs it on invoke.
 */
package app.textfield

class ActionCallback(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
