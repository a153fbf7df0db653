/*
 * A singleton Int callback that ignores its argument and does nothing.
 */
package app.requestdetails

internal object ConsumeIntLambda : Function1<Int, Unit> {
    override fun invoke(p1: Int) { }
}
