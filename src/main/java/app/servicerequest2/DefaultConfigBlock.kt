/*
 * A no-op block that leaves every ClientConfig value at its default.
 */
package app.servicerequest2

object DefaultConfigBlock : (ClientConfig) -> Unit {
    override fun invoke(p1: ClientConfig) {}
}
