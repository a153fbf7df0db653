/*
 * Looks up a garage contact by medallion over HTTP. The constructor applies the caller's block to
 * a new ClientConfig, then builds a RequestFactory and an HttpClient from that config. findGarage
 * has RequestFactory build the request, decodes the JSON body into GarageServerObject entries, and
 * hands a non-empty list to toContact. Failures are rethrown as the AssetFinder exception types,
 * with console timing logs when config.logging is set.
 */
package app.servicerequest2

import app.exceptions.AssetFinderException
import app.exceptions.ContactNotFoundException
import app.exceptions.GenericAssetFinderException
import app.exceptions.MissingMedallionException
import app.exceptions.NotFoundAssetFinderException
import app.exceptions.TimeoutAssetFinderException
import app.model.Contact
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Field initializers run in order, so config must exist before requestFactory and httpClient read
 * it.
 */
internal class AssetFinder(block: ClientConfig.() -> Unit = DefaultConfigBlock) {
    val datePattern = "yyyy-MM-dd'T'HH:mm"
    private val config: ClientConfig = ClientConfig().also(block)
    private val requestFactory: RequestFactory = RequestFactory(config)
    /**
     * Passing this gives the response validator's error handler a reference to this AssetFinder.
     */
    private val httpClient: HttpClient = HttpClient(HttpClientSetup(config, ClientInitBlock(this)))

    @Throws(
        ContactNotFoundException::class,
        NotFoundAssetFinderException::class,
        GenericAssetFinderException::class,
        TimeoutAssetFinderException::class,
        MissingMedallionException::class
    )
    suspend fun findGarage(medallion: String): Contact {
        if (config.logging) println("SDK-311: Request Started")

        // Three timestamps split the logged time: start 1000, send 1005, done 1105 logs
        // time=105ms, client=5ms, server=100ms.
        val startTimestamp = System.currentTimeMillis()
        return try {
            val request = requestFactory.buildRequest(medallion)
            val serverStartTimestamp = System.currentTimeMillis()
            if (config.logging) println("SDK-311: Request sent to server")
            request.method = HttpMethod.Get
            val httpResponse = HttpStatement(request, httpClient).execute()
            // An entry missing any GarageServerObject field fails decoding, which falls into the
            // generic Exception branch.
            val garageServerObjects = httpResponse.body<List<GarageServerObject>>()
            // An empty array means no match and becomes NotFoundAssetFinderException.
            if (garageServerObjects.isNotEmpty()) {
                val contact = toContact(garageServerObjects)
                if (config.logging) {
                    val millis = System.currentTimeMillis()
                    println("SDK-311: Request Done: OK, " +
                            "time=${millis - startTimestamp}ms, " +
                            "client=${serverStartTimestamp - startTimestamp}ms, " +
                            "server=${millis - serverStartTimestamp}ms"
                    )
                }
                contact
            } else {
                if (config.logging) println("SDK-311: Request Failed - NotFoundAssetFinderException")
                throw NotFoundAssetFinderException("Garage NOT Found")
            }
        } catch (e: TimeoutCancellationException) {
            if (config.logging) println("SDK-311: Request Failed - TimeoutCancellationException: $e")
            throw TimeoutAssetFinderException()
        } catch (e: CancellationException) {
            // Only this exact message, built from the configured timeout, counts as a timeout; any
            // other cancellation becomes GenericAssetFinderException.
            if (e.message.equals("Timed out waiting for ${config.timeoutMillis} ms", ignoreCase = false)) {
                if (config.logging) println("SDK-311: Request Failed - CancellationException: $e")
                throw TimeoutAssetFinderException()
            }

            if (config.logging) println("SDK-311: Request Failed - $e")
            throw GenericAssetFinderException()
        } catch (e: AssetFinderException) {
            if (config.logging) println("SDK-311: Request Failed - AssetFinderException: $e")
            throw e
        } catch (e: Exception) {
            if (config.logging) println("SDK-311: Request Failed - Exception: $e")
            throw GenericAssetFinderException()
        }
    }

    /**
     * The list must be non-empty, since only index 0 is read; findGarage checks this before
     * calling.
     */
    @Throws(ContactNotFoundException::class)
    fun toContact(garageServerObjects: List<GarageServerObject>): Contact {
        var lastUpdatedDateTime: Date? = null
        // lastUpdated is set only when both parts are non-empty and parse; otherwise it stays
        // null.
        if (garageServerObjects[0].lastUpdatedDate.isNotEmpty() && garageServerObjects[0].lastUpdatedTime.isNotEmpty()) {
            // Only the text before the first T is kept, then joined with the separate time so the
            // result matches datePattern.
            val lastUpdatedDate = garageServerObjects[0].lastUpdatedDate.split("T")[0]
            try {
                val dateTime = lastUpdatedDate + "T" + garageServerObjects[0].lastUpdatedTime
                val dateFormat = SimpleDateFormat(datePattern)
                lastUpdatedDateTime = dateFormat.parse(dateTime)
            } catch (ignored: Exception) {}
        }

        val contact: Contact
        try {
            val medallion = garageServerObjects[0].licenseNumber
            val garage = garageServerObjects[0].baseName
            val garageAddress = garageServerObjects[0].baseAddress
            val garagePhoneNumber = garageServerObjects[0].basePhoneNumber
            contact = Contact()
            contact.medallion = medallion
            contact.name = garage
            contact.address = garageAddress
            contact.phone = garagePhoneNumber
            contact.lastUpdated = lastUpdatedDateTime
        } catch (e: Exception) {
            throw ContactNotFoundException("Contact NOT found")
        }

        return contact
    }

    /**
     * All six fields are non-null strings without defaults, so every JSON entry must carry each
     * one.
     */
    @Serializable
    @SerialName("gov.dorlelor.doitt.nyc311.servicerequest.create.AssetFinder.GarageServerObject")
    class GarageServerObject(
        @SerialName("license_number") val licenseNumber: String,
        @SerialName("base_name") val baseName: String,
        @SerialName("base_phone_number") val basePhoneNumber: String,
        @SerialName("base_address") val baseAddress: String,
        @SerialName("last_updated_date") val lastUpdatedDate: String,
        @SerialName("last_updated_time") val lastUpdatedTime: String,
    )
}
