/*
 * Wraps a no-argument lambda so invoking this object runs that lambda.
 */
package app.textfield

class DismissCallback(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
