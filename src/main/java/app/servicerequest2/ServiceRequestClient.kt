package app.servicerequest2

import app.servicerequest2.HttpClientFactory as ClientDebug
import exceptions.ConfigurationException
import exceptions.ServerException
import exceptions.ServiceRequestException
import exceptions.TimeoutException
import exceptions.UnknownException
import exceptions.ValidationException
import gov.dorlelor.doitt.nyc311.servicerequest.create.model.lookup.BuildingLookupResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.model.lookup.BuildingProgramModel
import gov.dorlelor.doitt.nyc311.servicerequest.create.model.lookup.Feature
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Response
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dep.FireHydrantRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive

/**
 * The 311 Service Request Client.
 *
 * Use this client to:
 *
 * - Create service requests by calling [sendRequest]
 * - Verify service requests by calling [verifyEmergencyStatus] (FireHydrant only)
 * - Check if an address is a managed building by calling [lookupBuilding]
 *
 * The service request client should be reused as much as possible.
 *
 * @param configBlock configuration to apply to this service request client.
 */
class ServiceRequestClient(configBlock: ClientConfig.() -> Unit) {

    private val scope: HttpClient
    private val requestFactory: ServiceRequestFactory

    /**
     * The 311 mobile client configuration.
     */
    val config: ClientConfig

    init {

        // initialize the config
        val clientConfig = ClientConfig()
        clientConfig.configBlock()
        config = clientConfig

        // validate the config
        if (config.apiKey.isNullOrEmpty()) {
            throw ConfigurationException("API Key is missing")
        }

        // Logging is installed only at construction, so switching debug flags later has no effect
        // on an existing client.
        val logging = config.debug || ClientDebug.debugLogging
        scope = HttpClient {
            // With expectSuccess, any non-2xx status throws during the call, so callers only ever
            // decode bodies from successful responses.
            expectSuccess = true
            install(ContentNegotiation) { json() }
            install(HttpSend)
            // One timeout value bounds connect, socket and the whole request; for example a
            // timeout of 10000 allows at most 10 seconds in total, not 10 seconds per phase.
            install(HttpTimeout) {
                connectTimeoutMillis = config.timeout
                requestTimeoutMillis = config.timeout
                socketTimeoutMillis = config.timeout
            }
            if (logging) {
                install(Logging) {
                    logger = Logger.DEFAULT
                    level = LogLevel.INFO
                }
            }
        }

        requestFactory = ServiceRequestFactory(config)
    }

    /**
     * Sends a [Request] to the 311 Mobile API and returns the response from the server.
     *
     * <code>
     * // build your request ...
     * val request = Request(program = "BIKE_RACK", channel = "Mobile", issueCode = "1")
     *
     * // submit the request and handle any [ServiceRequestException]
     * try {
     *      val response = serviceRequestClient.sendRequest(request)
     * } catch (ex: ServiceRequestException) { ... }
     * </code>
     *
     * @param request the request to send.
     * @param endpointHeaders a [Map] of endpoint specific headers (optional)
     * @return a [Response] from the server with the service request Id.
     * @throws [ValidationException] if the specified [request] is not valid.
     * @throws [ConfigurationException] if the specified config to this client is not valid.
     * @throws [TimeoutException] if the request times out after the timeout.
     * @throws [ServerException] if an unexpected error occurs.
     */
    suspend fun sendRequest(request: Request, endpointHeaders: Map<String, String>? = null): Response {

        // log
        if (config.debug) println("SDK-311: Request Started")
        val timeStart = System.currentTimeMillis()

        try {

            // validate the request
            val validation = request.validate()
            // A non-empty list of validation errors stops the call before any request is built or
            // sent.
            if (validation.isNotEmpty()) {
                if (config.debug) println("SDK-311: Request Failed - ValidationServiceRequestException")
                throw ValidationException(validation)
            }

            // build the request
            val httpRequest = requestFactory.buildRequest(request, endpointHeaders)
            // timeServer splits the timing: for example start=0, timeServer=15 and done=215 log
            // client=15ms and server=200ms.
            val timeServer = System.currentTimeMillis()

            // send it
            if (config.debug) println("SDK-311: Request sent to server")
            val json = scope
                .post(httpRequest)
                .body<Response>()

            // log
            if (config.debug) {
                val timeDone = System.currentTimeMillis()
                println("SDK-311: Request Done: OK, time=${timeDone - timeStart}ms, client=${timeServer - timeStart}ms, server=${timeDone - timeServer}ms")
            }

            return json

        } catch (ex: TimeoutCancellationException) {

            if (config.debug) println("SDK-311: Request Failed - TimeoutCancellationException: $ex")
            throw TimeoutException()

        } catch (ex: CancellationException) {

            // The caller's own cancellation goes on as it is. A coroutine timeout can surface as a
            // plain CancellationException; only this exact message, built from config.timeout, is
            // treated as a timeout, and any other cancellation becomes a ServerException.
            coroutineContext.ensureActive()
            if (ex.message.equals("Timed out waiting for ${config.timeout} ms", false)) {
                if (config.debug) println("SDK-311: Request Failed - CancellationException: $ex")
                throw TimeoutException()
            } else {
                if (config.debug) println("SDK-311: Request Failed - $ex")
                throw ServerException()
            }

        } catch (ex: ServiceRequestException) {

            if (config.debug) println("SDK-311: Request Failed - ServiceRequestException: $ex")
            throw ex

        } catch (ex: Exception) {

            if (config.debug) println("SDK-311: Request Failed - Exception: $ex")
            throw ServerException()
        }
    }


    /**
     * Fetches the emergency status for [Request.emergencyStatusId]; a request without an id
     * gets a response with the id "None".
     */
    @Throws(ConfigurationException::class, ServerException::class)
    suspend fun getEmergencyStatus(request: Request, endpointHeaders: Map<String, String>? = null): EmergencyStatusResponse {
        val timeStartMillis = System.currentTimeMillis()
        var timeServerMillis = timeStartMillis
        var emergencyStatusResponse: EmergencyStatusResponse
        val emergencyStatusId = request.emergencyStatusId
        // A request without an id never reaches the network and returns a response with inEffect
        // false and id "None".
        if (emergencyStatusId == null) {
            emergencyStatusResponse = EmergencyStatusResponse(false)
            emergencyStatusResponse.id = "None"
        } else {
            if (config.debug) println("SDK-311: Emergency Status: build request")
            var path = config.path ?: "/public/api/Status/"
            val emergencyServer = when (config.environment) {
                ClientConfig.Environment.STAGE -> config.host ?: "preprod-gateway.example"
                ClientConfig.Environment.PRODUCTION -> "prod-gateway.example"
                else -> config.host ?: "qa-gateway.example"
            }
            // Outside PRODUCTION a configured host pointing at the production gateway is rejected,
            // so test builds cannot hit production.
            if ((config.environment != ClientConfig.Environment.PRODUCTION) && emergencyServer.equals(
                    "prod-gateway.example",
                    ignoreCase = true
                )
            ) {
                throw ConfigurationException("Invalid host for ${config.environment} environment")
            } else {
                var builder = HttpRequestBuilder().apply {
                    method = HttpMethod.Get
                    url.protocol = URLProtocol.HTTPS
                    url.host = emergencyServer
                }
                // Exactly one slash joins path and id: "/public/api/Status/" with id 7 gives
                // "/public/api/Status/7", and "/x" gives "/x/7".
                val statusPath = request.emergencyStatusId?.let { id ->
                    if (path.endsWith("/")) path + id else "$path/$id"
                } ?: throw ServerException("Emergency Status Id must be provided for this request")

                builder.url.encodedPath = statusPath
                if (endpointHeaders != null) {
                    for ((key, value) in endpointHeaders) {
                        builder.header(key, value)
                    }

                }
                if (config.debug) {
                    println("SDK-311: Emergency Status: sent to server")
                    // timeServerMillis is only restamped in debug; otherwise it keeps
                    // timeStartMillis and is only read by debug logging.
                    timeServerMillis = System.currentTimeMillis()
                }
                val resp = scope.get(builder).body<EmergencyStatusResponse>()
                emergencyStatusResponse = resp

                // from here on timeServerMillis holds the server round trip duration
                if (config.debug) {
                    // After this line timeServerMillis is a duration, so the final log subtracts
                    // it from the total to get client time.
                    timeServerMillis = System.currentTimeMillis() - timeServerMillis
                    println("SDK-311: Emergency Status: returned from server: time=${timeServerMillis}ms")
                }

                // Fire hydrant requests have their emergency flag overwritten with the server
                // answer as a side effect.
                if(request is FireHydrantRequest) {
                    request.setEmergency(emergencyStatusResponse.inEffect)
                }

                // The returned id is always the requested id, whatever the server body contained.
                emergencyStatusResponse.id = emergencyStatusId

           }
        }

        if (config.debug) {
            val timeDoneMillis = System.currentTimeMillis()
            println("SDK-311: Emergency Status: id=${emergencyStatusResponse.id}, inEffect=${emergencyStatusResponse.inEffect}")
            println("SDK-311: Emergency Status: Done: time=${timeDoneMillis - timeStartMillis}ms, client=${(timeDoneMillis - timeStartMillis) - timeServerMillis}ms, server=${timeServerMillis}ms")
        }

        return emergencyStatusResponse
    }


    /**
     * Verifies the [Request.emergencyStatusId] of a [Request] object with the backend service.
     *
     * <code>
     * // build your request ...
     * val request = Request(program = "BIKE_RACK", channel = "Mobile", issueCode = "1")
     *
     * // submit the request and handle any [ServiceRequestException]
     * try {
     *      var emergencyStatusResponse  = serviceRequestClient.verifyEmergencyStatus(request)
     *      if(!emergencyStatusResponse.status) {
     *        // Emergency Status verification failed
     *      }
     * } catch (ex: ServiceRequestException) { ... }
     * </code>
     *
     * @param request the request to send.
     * @param endpointHeaders a [Map] of endpoint specific headers (optional)
     * @return an [EmergencyStatusResponse] from the server with status and flag if it is in effect.
     * @throws [ConfigurationException] if the specified config to this client is not valid.
     * @throws [TimeoutException] if the request times out after the timeout.
     * @throws [UnknownException] if an unexpected error occurs.
     */
    suspend fun verifyEmergencyStatus(request: Request, endpointHeaders: Map<String, String>? = null): EmergencyStatusResponse {

        if (config.debug) println("SDK-311: Emergency Status: verification")

        try{

            return getEmergencyStatus(request, endpointHeaders)

        } catch (ex: TimeoutCancellationException) {

            if (config.debug) println("SDK-311: Request Failed - TimeoutCancellationException: $ex")
            throw TimeoutException()

        } catch (ex: CancellationException) {

            // The caller's own cancellation goes on as it is, and the same timeout detection as in
            // sendRequest follows; here unexpected failures become
            // UnknownException rather than ServerException, while ConfigurationException and
            // ServerException from getEmergencyStatus pass through.
            coroutineContext.ensureActive()
            if (ex.message.equals("Timed out waiting for ${config.timeout} ms", false)) {
                if (config.debug) println("SDK-311: Request Failed - CancellationException: $ex")
                throw TimeoutException()
            } else {
                if (config.debug) println("SDK-311: Request Failed - Interrupted Exception $ex")
                throw ServerException()
            }

        } catch (ex: ServiceRequestException) {

            if (config.debug) println("SDK-311: Request Failed - ServiceRequestException: $ex")
            throw ex

        } catch (ex: Exception) {

            if (config.debug) println("SDK-311: Request Failed - Exception: $ex")
            throw UnknownException()
        }
    }

    /**
     * Looks up the specified [buildingId] to determine if the service request should be rejected.
     *
     * The method returns `null` if the building is NOT managed by one of the programs or the building could not be found.
     *
     * @param buildingId the id of the building or tax block.
     * @return a [BuildingProgramModel] if the building is managed by a program or `null` if the building is not found.
     * @throws UnknownException if the building lookup fails (e.g. service request timeout, etc.)
     */
    @Suppress("unused")
    suspend fun lookupBuilding(buildingId: Int): BuildingProgramModel? {

        // Only the first feature is inspected; a null or empty list, a missing code, or any code
        // other than "-1", "-2" and "0" means the building is not managed and yields null.
        fun toBuildingProgram(features: List<Feature>?): BuildingProgramModel? {

            return when (features?.firstOrNull()?.attributes?.code) {

                "-1" ->
                    BuildingProgramModel(
                        id = "LOFTBOARD",
                        name = "Loft Board",
                        message = "The Loft Board maintains the property at the address you provided.",
                        url = "https://info.city.example/housing-board",
                        phone = null,
                    )

                "-2" ->
                    BuildingProgramModel(
                        id = "DHS",
                        name = "Department of Homeless Services",
                        message = "Maintenance complaints for this location are not accepted via 311 Mobile app. Please call 311 for further assistance.",
                        url = null,
                        phone = null,
                    )

                "0" ->
                    BuildingProgramModel(
                        id = "NYCHA",
                        name = "New York City Housing Authority",
                        message = "The New York City Housing Authority (NYCHA) maintains the property at the address you provided. Call NYCHA's 24-Hour Customer Contact Center or visit the MyNYCHA website.",
                        url = "https://info.city.example/housing-residents",
                        phone = "555-555-0100",
                    )

                else -> null
            }
        }

        return try {

            val timeStart = System.currentTimeMillis()
            if (config.debug) println("SDK-311: Building Lookup")

            // The when has no else branch, so adding an Environment value breaks compilation here
            // until a path is chosen for it.
            val path = when (config.environment) {

                ClientConfig.Environment.NONPROD,
                ClientConfig.Environment.TEST,
                ClientConfig.Environment.STAGE -> "/YOUR_ARCGIS_ORG_ID/ArcGIS/rest/services/BMP_INFO_NON_PROD/FeatureServer/0/query"
                ClientConfig.Environment.PRODUCTION -> "/YOUR_ARCGIS_ORG_ID/ArcGIS/rest/services/bmp_info_PROD/FeatureServer/0/query"
            }

            val host = when (config.environment) {
                ClientConfig.Environment.NONPROD -> config.host ?: "services6.arcgis.com"
                ClientConfig.Environment.TEST -> config.host ?: "services6.arcgis.com"
                ClientConfig.Environment.STAGE -> config.host ?: "services6.arcgis.com"
                // PRODUCTION ignores config.host, so a custom host can never redirect production
                // lookups.
                ClientConfig.Environment.PRODUCTION -> "services6.arcgis.com"
            }

            val url = HttpRequestBuilder().apply {
                method = HttpMethod.Get
                this.url.protocol = URLProtocol.HTTPS
                this.url.host = host
                this.url.encodedPath = path
                // buildingId is an Int, so the where clause can only ever hold a number.
                parameter("where", "ID = $buildingId")
                parameter("outFields", "VALUE_")
                parameter("f", "pjson")
            }

            val timeServer = System.currentTimeMillis()

            // send request
            if (config.debug) println("SDK-311: Request sent to server")
            val json = scope.get(url).body<BuildingLookupResponse>()

            // log
            if (config.debug) {
                val timeDone = System.currentTimeMillis()
                println("SDK-311: Request Done: OK, time=${timeDone - timeStart}ms, client=${timeServer - timeStart}ms, server=${timeDone - timeServer}ms")
            }

            // return program
            toBuildingProgram(json.features)

        } catch (ex: CancellationException) {

            throw ex
        } catch (ex: ServiceRequestException) {

            // UnknownException and TimeoutException pass through; other ServiceRequestExceptions
            // become UnknownException.
            throw when (ex) {
                is UnknownException,
                is TimeoutException -> ex
                else -> UnknownException()
            }
        } catch (ex: Exception) {

            if (config.debug) println("SDK-311: Building Lookup Failed - Exception: $ex")
            throw UnknownException()
        }
    }
}
