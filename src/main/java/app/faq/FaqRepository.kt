/*
 * Builds the address from a string-resource pattern, the dynamic content host and the language
 * code, downloads it with a client made for each call, and decodes the JSON.
 */
package app.faq

import android.content.Context
import app.text.getLanguageCode
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.DynamicContent
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq.FaqModel
import http.HttpClientFactory
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json

/**
 * Fetches the frequently asked questions (JSON) in the app's language from the dynamic content
 * host.
 */
class FaqRepository(
    private val context: Context,
    private val client: HttpClientFactory
) {

    /**
     * Keys that FaqModel does not declare are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun fetchFaq(): FaqModel {
        val url = context.getString(R.string.faq_url, DynamicContent.getHost(), getLanguageCode())
        // use closes the client after each fetch. Network and decode errors are not caught here
        // and reach the caller.
        val content = client.create().use { it.get(url).bodyAsText() }
        return json.decodeFromString(FaqModel.serializer(), content)
    }
}
