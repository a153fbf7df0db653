/*
 * Retries a request at most once, and only when the response is a server error.
 */
package servicerequest

import io.ktor.client.plugins.HttpRequestRetry

internal object RetryConfigurator : (HttpRequestRetry.Configuration) -> Unit {
    override fun invoke(retryConfig: HttpRequestRetry.Configuration) {
        retryConfig.retryOnServerErrors(1)
        retryConfig.maxRetries = 1
    }
}
