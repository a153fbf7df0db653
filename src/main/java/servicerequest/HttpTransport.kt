package servicerequest

import K7.A_2
import K7.W_2

/**
 * HTTP transport configuration built from a [ClientConfig].
 */
internal class HttpTransport(private val config: ClientConfig) : (E7.d_2<*>) -> Unit {
    /**
     * Each invocation overwrites the shared debug flag, so the last configured client decides
     * whether every validator prints responses.
     */
    override operator fun invoke(client: E7.d_2<*>) {
        // Debug output of responses, see [HttpClientFactory.debugEnabled].
        HttpClientFactory.debugEnabled = config.debug

        client.g = false

        client.a(K7.f_2.b, K7.h_2 { _: K7.f_2.a_2 ->
            client.e = config.followRedirects
        })

        // When no configurator is set, client.d is left as it was.
        if (config.engineConfigurator != null) {
            client.d = E7.c_2(client.d) { engine: Any -> config.engineConfigurator?.invoke(engine) }
        }

        client.a(W_2.d) { timeout: W_2.a_2 ->
            val timeoutMillis = config.timeoutMillis
            W_2.a_2.a(timeoutMillis)
            timeout.a = timeoutMillis
        }
        client.a(L7.b_2.c, ContentNegotiationInstaller)
        A_2.a(client, HttpClientFactory.validatorInstaller)
        // Installed only when debug is on.
        if (config.debug) {
            client.a(M7.h_2.e, RetryConfigurator)
        }
    }
}
