/*
 * Turns a list of service request numbers into a ready-to-send Ktor request for the lookup API.
 * The constructor resolves the host from the configured environment, rejects a non-production
 * setup that points at the live host, and requires an API key; both values then go into every
 * request built. A single number becomes a GET with an srnumber query parameter, while any other
 * count becomes a POST whose JSON body wraps the numbers in CrmLookupPost.
 */
package servicerequest

import exceptions.ConfigurationException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod as w_2
import io.ktor.http.URLProtocol
import io.ktor.http.path
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import servicerequest.LookupConfig as ClientConfig

/**
 * Builds lookup requests for the service request API.
 *
 *   Authentication:   Ocp-Apim-Subscription-Key header + subscription key
 *
 * Endpoints:
 *   public/api/GetServiceRequest      (single, srnumber parameter)
 *   public/api/GetServiceRequestList  (list, JSON body)
 */
class CrmFetcher(config: ClientConfig) {

    /**
     * Only PRODUCTION ignores config.host; the other environments use it when set and fall back to
     * their own default otherwise.
     */
    val host: String = (when (config.environment) {
        ClientConfig.Environment.NON_PROD -> config.host ?: "preview-host.example"
        ClientConfig.Environment.PRODUCTION -> "live-host.example"
        else -> config.host ?: "sandbox-host.example"
    })

    val apiKey: String

    /**
     * The live host is rejected outside PRODUCTION, compared ignoring case, so a NON_PROD host of
     * "LIVE-HOST.example" throws too.
     */
    init {
        if (config.environment != ClientConfig.Environment.PRODUCTION &&
            host.equals("live-host.example", ignoreCase = true)) {
            throw ConfigurationException("Invalid host for ${config.environment} environment")
        }
        // A null or empty key fails construction, so apiKey is never empty afterwards.
        if (config.apiKey == null || config.apiKey!!.isEmpty()) {
            throw ConfigurationException("apiKey is missing")
        }
        apiKey = config.apiKey!!
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun buildLookupRequest(serviceRequestNums: ArrayList<String>): HttpRequestBuilder {
        val requestBuilder = HttpRequestBuilder()

        val urlBuilder = requestBuilder.url
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.host = this.host

        // Add the API-specific headers
        requestBuilder.header("Ocp-Apim-Subscription-Key", this.apiKey)


        // Build the url for either a list or single item lookup
        if (serviceRequestNums.size != 1) {
            // Any count but one takes the list endpoint, including an empty list, which posts an
            // empty SRNumbers array.
            requestBuilder.method = w_2.Post
            urlBuilder.path("public/api/GetServiceRequestList")

            // Replace any Content-Type header with the JSON content type
            val contentType = ContentType.Application.Json.toString()
            val headers = requestBuilder.headers
            headers.set("Content-Type", contentType)

            val jsonToPost = CrmLookupPost(serviceRequestNums)
            lateinit var bodyElement: JsonElement
            // The body goes out as a JSON tree of the post.
            bodyElement = Json.encodeToJsonElement(CrmLookupPost.serializer(), jsonToPost)
            // Explicit JsonElement type info lets content negotiation serialize the tree as is;
            // for ["1234567890", "0123456780"] the body is
            // {"SRNumbers":["1234567890","0123456780"]}.
            val bodyType = typeOf<JsonElement>()
            requestBuilder.setBody(bodyElement, typeInfoImpl(bodyType.javaType, JsonElement::class, bodyType))
        } else {
            requestBuilder.method = w_2.Get
            val sreq = serviceRequestNums.last()
            urlBuilder.path("public/api/GetServiceRequest")
            requestBuilder.parameter("srnumber", sreq)
        }

        return requestBuilder
    }
}
