/*
 * As the default request block, adds the subscription key header from config.apiKey to each
 * request and sets the client's followRedirects from config.expectSuccess.
 */
package app.servicerequest2

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header

internal class DefaultRequestConfig(
    private val client: HttpClientConfig<*>,
    private val config: ClientConfig
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(p1: DefaultRequest.DefaultRequestBuilder) {
        client.followRedirects = config.expectSuccess
        p1.header("Ocp-Apim-Subscription-Key", config.apiKey)
    }
}
