/*
 * Configures each Ktor client that NetworkRequester builds: non-2xx responses throw, requests time
 * out after timeoutMillis, bodies use the given Json, and ClientDefaults validates responses.
 */
package network.client

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

import kotlinx.serialization.json.Json

class HttpClientConfigurator(private val timeoutMillis: Long, private val logging: Json) : (HttpClientConfig<*>) -> Unit {

    override fun invoke(clientConfig: HttpClientConfig<*>) {
        with(clientConfig) {

            // Makes non-2xx responses throw, so the validator's handler sees them.
            expectSuccess = true

            install(HttpTimeout, TimeoutInstaller(timeoutMillis))

            install(ContentNegotiation, LoggingInstaller(logging))

            HttpResponseValidator(ClientDefaults.defaults)
        }
    }
}
