package app.servicerequest2

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import app.servicerequest2.HttpClientFactory as ClientDebug

internal class HttpClientSetup(
    private val config: ClientConfig,
    private val configBlock: (HttpCallValidator.Config.() -> Unit)?
) :
    (HttpClientConfig<*>) -> Unit {
    override fun invoke(p1: HttpClientConfig<*>) {
        ClientDebug.debugLogging = config.logging
        // Non-2xx responses throw, and findGarage maps them into its own exceptions.
        p1.expectSuccess = true
        p1.defaultRequest(DefaultRequestConfig(p1, config))
        // A base URL is used only when baseUrl is set; otherwise RequestFactory's host stays.
        config.baseUrl?.let {
            p1.defaultRequest { url(it) }
        }
        // HttpTimeout must be installed here for TimeoutPluginConfig's limit to apply.
        p1.install(HttpTimeout, TimeoutPluginConfig(config))
        p1.install(ContentNegotiation, JsonPluginInstaller)
        // Falls back to the shared default validator when no block was given
        p1.HttpResponseValidator(configBlock ?: ClientDebug.httpServiceRequestResponseValidator)
    }
}
