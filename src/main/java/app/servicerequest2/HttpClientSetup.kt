package app.servicerequest2

import app.futures.StringBoundAction
import app.servicerequest2.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest

internal class HttpClientSetup(
    private val config: ClientConfig,
    private val configBlock: (HttpCallValidator.Config.() -> Unit)?
) :
    (HttpClientConfig<*>.() -> Unit) {
    override fun invoke(p1: HttpClientConfig<*>) {
        ClientDebug.debugLogging = config.logging
        // Non-2xx responses throw, and findGarage maps them into its own exceptions.
        p1.expectSuccess = true
        p1.defaultRequest(DefaultRequestConfig(p1, config))
        // A custom engine is used only when baseUrl is set; otherwise the default engine stays.
        config.baseUrl?.let {
            val url = StringBoundAction(it, 8)
            p1.engine(url)
        }
        // HttpTimeout must be installed here for TimeoutPluginConfig's limit to apply.
        p1.install(HttpTimeout, TimeoutPluginConfig(config))
        p1.install(ContentNegotiation, JsonPluginInstaller)
        // Falls back to the shared default validator when no block was given
        p1.HttpResponseValidator(configBlock ?: ClientDebug.installer)
    }
}
