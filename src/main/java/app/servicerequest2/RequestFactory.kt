/*
 * Turns a medallion into a GET request builder aimed at a host and path chosen once from
 * ClientConfig.
 */
package app.servicerequest2

import app.exceptions.MissingMedallionException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath

internal class RequestFactory(config: ClientConfig) {
    private val licenseField = "license_number"
    /**
     * config.path overrides the default resource path when set.
     */
    private val path: String = config.path ?: "/resource/dg7a-jiz2.json"
    /**
     * PRODUCTION always uses the fixed host; other environments use config.host, falling back to
     * that same host when it is null.
     */
    private val host: String =
        if (config.environment == ClientConfig.Environment.PRODUCTION) "data.cityofnewyork.us"
        else (config.host ?: "data.cityofnewyork.us")

    @Throws(MissingMedallionException::class)
    fun buildRequest(medallion: String): HttpRequestBuilder {
        // A blank or whitespace-only medallion throws MissingMedallionException. Otherwise "  ab12
        // " is trimmed to "ab12" and sent as license_number=AB12 over HTTPS.
        val medallion = medallion.trim()
        if (medallion.isEmpty()) {
            throw MissingMedallionException("Missing Medallion")
        }

        return HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url {
                host = this@RequestFactory.host
                protocol = URLProtocol.HTTPS
                encodedPath = this@RequestFactory.path
                parameters.append(licenseField, medallion.uppercase())
            }
        }
    }
}
