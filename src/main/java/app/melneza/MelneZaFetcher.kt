/*
 * Downloads the link list over HTTPS as JSON and decodes it into a MelneZa. fetchLinks builds a
 * GET request whose host comes from DynamicContent and whose path is a string resource formatted
 * with the current language code. It sends the request through a freshly created client that is
 * closed after the call, then hands the body text to the shared Json decoder.
 */
package app.melneza

import android.content.Context
import http.HttpClientFactory as RequestClient
import app.text.getLanguageCode
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.DynamicContent
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.links.MelneZa
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath

class MelneZaFetcher(
    private val context: Context,
    private val client: RequestClient
) {

    /**
     * Built on first use through JsonProvider, so the JsonSettings options apply to every decode.
     */
    private val json by lazy(JsonProvider)

    suspend fun fetchLinks(): MelneZa {
        val info = arrayOf(getLanguageCode())
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.method = HttpMethod.Get
        requestBuilder.url.protocol = URLProtocol.HTTPS
        requestBuilder.url.host = DynamicContent.getHost()
        // The language code fills the format argument of the path resource, so each language
        // requests its own path.
        requestBuilder.url.encodedPath = context.getString(R.string.URI_DYNAMIC_CONTENT_LANG, *info)
        requestBuilder.header(HttpHeaders.ContentType, ContentType.Application.Json)
        // use closes the client once the request returns, including when it throws.
        val response = client.create(15000L).use { it.request(requestBuilder) }
        return fromJson(response.body())
    }

    private fun fromJson(content: String): MelneZa {
        return json.decodeFromString(MelneZa.serializer(), content)
    }
}
