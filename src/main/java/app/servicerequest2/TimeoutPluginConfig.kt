/*
 * Sets the HTTP request timeout from config.timeoutMillis, the same value findGarage uses to
 * recognise a timeout message.
 */
package app.servicerequest2

import io.ktor.client.plugins.HttpTimeout

internal class TimeoutPluginConfig(private val config: ClientConfig) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(p1: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        p1.requestTimeoutMillis = config.timeoutMillis
    }
}
