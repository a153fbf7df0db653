/*
 * Sets the HttpTimeout plugin's request timeout to the value HttpClientConfigurator received for
 * the client.
 */
package network.client

import io.ktor.client.plugins.HttpTimeout

class TimeoutInstaller(private val timeoutMillis: Long) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {

    /**
     * Sets the request timeout of the [HttpTimeout] plugin.
     */
    override fun invoke(pluginConfig: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        with(pluginConfig) {
            requestTimeoutMillis = timeoutMillis
        }
    }
}
