/*
 * A singleton no-argument callback whose invoke does nothing.
 */
package app.requestdetails

internal object EmptyActionLambda : Function0<Unit> {
    override fun invoke() { }
}
