package http

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.serialization.json.Json
import network.client.HttpClientConfigurator

/**
 * Builds the Ktor clients the content repositories (terms, holidays) fetch with: OkHttp engine,
 * non-2xx answers thrown, a request timeout and JSON content negotiation (network.client).
 */
class HttpClientFactory {
    /**
     * Each call builds a new client, which the caller must close. The default timeout is 15 s.
     */
    fun create(timeoutMillis: Long = 15000L): HttpClient =
        HttpClient(OkHttp, HttpClientConfigurator(timeoutMillis, Json { ignoreUnknownKeys = true }))
}
