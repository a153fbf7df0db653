/*
 * Fetches parking meters near a point, and taxi garage details for a medallion, each only when
 * NetworkRequester reports location services. Meters come from one hand-built HTTPS GET that is
 * sent with a timeout and decoded leniently into ParkingMeterResponse. Garage details come from
 * AssetFinder and are copied into a TaxiGarage.
 */
package parking

import app.servicerequest2.AssetFinder
import com.google.android.gms.maps.model.LatLng
import app.di.InjectingApplication
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.ParkingMeterAsset
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models.ParkingMeterResponse
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models.TaxiGarage
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.DefaultJson
import kotlinx.serialization.json.Json
import location.LocationUnavailableException
import network.client.NetworkRequester

/**
 * Repository for fetching parking meter and taxi garage data.
 */
class ParkingMeterRepository(
    private val context: InjectingApplication,
    private val client: NetworkRequester
) : AssetRepository {
    /**
     * Extends the Ktor default Json settings; without ignoreUnknownKeys, any response field not in
     * the model would make decoding fail.
     */
    private val json = Json(DefaultJson) {
        // ignore unrecognized keys
        ignoreUnknownKeys = true
    }

    /**
     * Fetches parking meters near a location.
     * @param location The location to search around (lat/lng)
     * @param distanceFt Search radius in feet
     * @return the meters of the response
     */
    override suspend fun fetchMeters(location: LatLng, distanceFt: Int): List<Any> {
        // This is checked before the request is built, so no network call is made when location
        // services are off.
        if (!NetworkRequester.hasLocationServices(context)) throw LocationUnavailableException()
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url.protocol = URLProtocol.HTTPS
            url.host = ParkingMeterAsset.getHost()
            url.encodedPath = ParkingMeterAsset.getMeters()
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            header(context.getString(R.string.nyc_api_key), ParkingMeterAsset.getKey())
            parameter("env-name", "PROD")
            parameter("api-version", ParkingMeterAsset.getVersion())
            // The radius is in feet, matching the units parameter below; for example, 500 asks for
            // meters within 500 feet of the point.
            parameter("distance", distanceFt)
            parameter("longitude", location.longitude)
            parameter("latitude", location.latitude)
            parameter("orderByFields", "Meter_Number")
            parameter("units", "esriSRUnit_Foot")
            // This filter asks for meters whose On_Street, From_Street, To_Street and Borough are
            // all non-null.
            parameter("where", "(On_Street<>null) AND (From_Street<>null) AND (To_Street<>null) AND (Borough<>null)")
        }

        // The 15000 ms timeout and the lenient Json instance are handed to NetworkRequester along
        // with the request.
        val response = client.requestWithTimeout(request, 15000L, json)
        return response.body<ParkingMeterResponse>().meters
    }

    /**
     * Fetches taxi garage info for a given medallion number.
     * @param medallion The medallion number to look up
     * @return the garage info
     */
    override suspend fun fetchTaxiGarage(medallion: String): TaxiGarage {
        if (!NetworkRequester.hasLocationServices(context)) throw LocationUnavailableException()
        val assetFinder = AssetFinder()
        val garage = assetFinder.findGarage(medallion)
        // The first four garage fields are asserted non-null with !!, so a garage missing any of
        // them throws NullPointerException; lastUpdated is passed as is.
        return TaxiGarage(
            garage.medallion!!,
            garage.name!!,
            garage.address!!,
            garage.phone!!,
            garage.lastUpdated
        )
    }
}
