package servicerequest

import A.t0_2
import A.w0_2
import B1.m0_2
import T7.w_2
import exceptions.ConfigurationException
import kotlin.reflect.typeOf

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
     * Production always uses the live host and ignores config.host; other environments use
     * config.host when it is not null, else their default host.
     */
    val host: String = (when (config.environment) {
        ClientConfig.Environment.NON_PROD -> config.host ?: "preview-host.example"
        ClientConfig.Environment.PRODUCTION -> "live-host.example"
        else -> config.host ?: "sandbox-host.example"
    })

    val apiKey: String

    init {
        // A non-production config that names the live host, in any letter case, is rejected, so
        // non-production traffic cannot reach the live host.
        if (config.environment != ClientConfig.Environment.PRODUCTION &&
            host.equals("live-host.example", ignoreCase = true)) {
            throw ConfigurationException("Invalid host for ${config.environment} environment")
        }
        // Null and empty keys fail alike, so no request is ever built without the header value.
        if (config.apiKey == null || config.apiKey!!.isEmpty()) {
            throw ConfigurationException("apiKey is missing")
        }
        apiKey = config.apiKey!!
    }

    fun buildLookupRequest(serviceRequestNums: ArrayList<String>): O7.d_2 {
        val requestBuilder = O7.d_2()

        val urlBuilder = requestBuilder.a
        urlBuilder.d(T7.K_2.d)
        urlBuilder.c(this.host)

        // Add the API-specific headers
        m0_2.u(requestBuilder, "Ocp-Apim-Subscription-Key", this.apiKey)


        // Build the url for either a list or single item lookup
        if (serviceRequestNums.size != 1) {
            // Any count other than one, including an empty list, goes to the list endpoint with a
            // JSON body.
            requestBuilder.b(w_2.c)
            w0_2.Q(urlBuilder, "public/api/GetServiceRequestList")

            // Replace any Content-Type header with the JSON content type
            val contentType = T7.e_2.a_2.a.toString()
            val headers = requestBuilder.c
            headers.j(contentType)
            val contentTypeValues = headers.g("Content-Type")
            contentTypeValues.clear()
            contentTypeValues.add(contentType)

            val jsonToPost = CrmLookupPost(serviceRequestNums)
            lateinit var bodyElement: la.j_2
            // bodyElement is assigned only inside this callback; if the callback has not run
            // before the read below, the lateinit access throws.
            ma.G_2(la.c_2.d) { bodyElement = it }.z(CrmLookupPost.serializer(), jsonToPost)
            requestBuilder.d = bodyElement
            val bodyType = typeOf<la.j_2>()
            requestBuilder.a(t0_2.V(la.j_2::class, bodyType, H8.w_2.d(bodyType)))
        } else {
            requestBuilder.b(w_2.b)
            // Exactly one entry here, so last() is that entry and becomes the srnumber parameter.
            val sreq = serviceRequestNums.last()
            w0_2.Q(urlBuilder, "public/api/GetServiceRequest")
            m0_2.y(requestBuilder, "srnumber", sreq)
        }

        return requestBuilder
    }
}
