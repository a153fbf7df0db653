/*
 * Holds the response-exception handler that HttpClientConfigurator hands to Ktor's
 * HttpResponseValidator.
 */
package network.client

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.statement.bodyAsText

internal object ClientDefaults {

    /**
     * Response validation installed on every client.
     */
    val defaults: (HttpCallValidator.Config) -> Unit = {
        it.handleResponseExceptionWithRequest { exception, _ ->
            val clientException = exception as? ClientRequestException ?: return@handleResponseExceptionWithRequest
            // Reached only for ClientRequestException, which Ktor raises for 4xx responses; every
            // other exception leaves the handler early.
            clientException.response.bodyAsText()
        }
    }
}
