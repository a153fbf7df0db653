/*
 * Applies a LookupConfig to a Ktor client config: redirects, optional engine settings, a request
 * timeout, lenient JSON content negotiation, the lookup response validator and, in debug mode, a
 * retry policy. It also copies config.debug into the process-wide HttpClientFactory.debugEnabled,
 * so the most recently configured client decides whether responses are printed.
 */
package servicerequest

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRedirect
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import servicerequest.LookupConfig as ClientConfig

/**
 * HTTP transport configuration built from a [ClientConfig].
 */
internal class HttpTransport(private val config: ClientConfig) : (HttpClientConfig<*>) -> Unit {
    override operator fun invoke(client: HttpClientConfig<*>) {
        // Debug output of responses, see [HttpClientFactory.debugEnabled].
        HttpClientFactory.debugEnabled = config.debug

        // Leaves status checking to the validator installed below instead of Ktor's default
        // exceptions.
        client.expectSuccess = false

        client.install(HttpRedirect) {
            client.followRedirects = config.followRedirects
        }

        // When no configurator is set, the engine config is left as it was.
        if (config.engineConfigurator != null) {
            client.engine { config.engineConfigurator?.invoke(this) }
        }

        client.install(HttpTimeout) {
            val timeoutMillis = config.timeoutMillis
            requestTimeoutMillis = timeoutMillis
        }
        client.install(ContentNegotiation, ContentNegotiationInstaller)
        client.HttpResponseValidator(HttpClientFactory.validatorInstaller)
        // Retries are installed only when debug is on.
        if (config.debug) {
            client.install(HttpRequestRetry, RetryConfigurator)
        }
    }
}
