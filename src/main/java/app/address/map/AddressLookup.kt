/*
 * Resolves free text or a coordinate into a sorted list of NycAddress values, and checks a chosen
 * address against a building lookup. Text and coordinate searches share the same filters, each of
 * which rebuilds the list. filterBySpecs keeps entries by address kind and polygon membership.
 * filterByZones sends entries inside bronxPolygon back through the address service.
 * removeDuplicates collapses repeats. Hard-coded airport entries can short-circuit or replace
 * results. Most failures surface as thrown exceptions, often the one chosen by
 * validateAddressSpecs, rather than as an empty list.
 */
package app.address.map

import android.app.Application
import app.dalvobex.SortComparator
import app.servicerequest.ServiceConfigurator
import app.servicerequest2.ClientConfig
import app.servicerequest2.ServiceRequestClient
import com.google.maps.android.PolyUtil
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import geocoding.AddressWrapperException
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs
import gov.dorlelor.doitt.nyc311.address.model.AddressResponse
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import kotlin.math.pow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import location.LocationService
import location.LocationUnavailableException
import location.PlayServicesUnavailableException
import network.client.NetworkRequester

internal class AddressLookup(
    private val context: Application,
    private val locationService: LocationService,
    private val playServicesChecker: NetworkRequester,
) : AddressRepo {
    /**
     * Lenient parser passed to requestWithTimeout, so fields in the address-service reply that
     * AddressResponse does not declare are skipped instead of failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    // Squared distance in degrees within which a reverse-geocoded result counts as near the requested point.
    private val nearbyRadiusSquared = 0.001666729002331354.pow(2.0)

    /**
     * Fixed JFK entry, returned when its name is typed or a point or place falls inside
     * airportPolygon; the fields it leaves out take the NycAddress constructor defaults.
     */
    private val jfkAirport = NycAddress(
        street = "John F Kennedy Airport",
        cityName = "Jamaica",
        zip = "11430",
        latitude = 40.64797088837594,
        longitude = -73.78924813876715,
    )

    private val laGuardiaAirport = NycAddress(
        street = "LaGuardia Airport",
        cityName = "East Elmhurst",
        zip = "11369",
        latitude = 40.77442082548683,
        longitude = -73.87729410513894,
    )
    /**
     * Unlike the other two airport entries, this one sets formattedAddress and state itself,
     * because it lies outside New York, and sets request to null.
     */
    private val newarkAirport = NycAddress(
        street = "Newark Liberty International Airport (EWR)",
        cityName = "Newark",
        zip = "07114",
        latitude = 40.6895314,
        longitude = -74.1744624,
        formattedAddress = "Newark Liberty International Airport (EWR), 3 Brewster Rd, Newark, NJ 07114, USA",
        state = "NJ",
        request = null,
    )

    /**
     * Returns normally when the address has no buildingId or the lookup finds no building, and
     * throws UnserviceableAddressException when a building comes back.
     */
    override suspend fun assertServiceability(address: NycAddress) {
        // Without a building id there is nothing to look up, so no client is created and no
        // request is sent.
        val buildingId = address.buildingId ?: return
        val client =
            ServiceRequestClient(ServiceConfigurator(context))
        val building = client.lookupBuilding(buildingId.toInt())
        if (building != null) {
            throw UnserviceableAddressException(address.describeAddress(), building.id)
        }
    }

    /**
     * Returns, but does not throw, the exception that describes why a search found nothing.
     * Callers throw it themselves. Coordinate searches pass exactMatch true and text searches pass
     * false. Example: exactRequired, nycOnly and includeWestchester all set with exactMatch false
     * gives AddressNotServiceableException(1). The same specs with exactMatch true give
     * NotExactNycException.
     */
    override fun validateAddressSpecs(addressSpecs: AddressSpecs, exactMatch: Boolean): Exception {
        return if (addressSpecs.exactRequired) {
            if (addressSpecs.nycOnly) {
                if (addressSpecs.includeWestchester || addressSpecs.includeNassau) {
                    // exactMatch only matters when NYC-only specs also allow Westchester or
                    // Nassau; otherwise the branch ignores it.
                    if (exactMatch) {
                        NotExactNycException()
                    } else {
                        AddressNotServiceableException(1)
                    }
                } else {
                    NotExactNycException()
                }
            } else {
                AddressParseException("Not Exact", null)
            }
        } else if (addressSpecs.nycOnly) {
             if (addressSpecs.includeWestchester || addressSpecs.includeNassau) {
                if (exactMatch) {
                    NotFoundException(1)
                } else {
                    AddressNotServiceableException(1)
                }
            } else {
                 AddressServiceException("Not Found In NYC", null)
            }
        } else {
            NotFoundException(1)
        }
    }

    override suspend fun searchByCoordinates(
        latitude: Double,
        longitude: Double,
        addressSpecs: AddressSpecs,
        maxResults: Int,
    ): List<NycAddress> {
        // When airports are accepted, a point inside one of the three airport polygons returns
        // that single fixed entry, skipping geocoding and every filter below; the first matching
        // polygon wins.
        if (addressSpecs.airportAccepted) {
            when {
                PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.airportPolygon, false) -> return listOf(jfkAirport)
                PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.parkPolygon, false) -> return listOf(laGuardiaAirport)
                PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.statenIslandPolygon, false) -> return listOf(newarkAirport)
            }
        }
        // Rejects the point before any geocoding when NYC-only specs apply and it is outside
        // bronxPolygon and outside every extra region the specs enable. Example: includeNassau set
        // and the point inside longIslandPolygon passes. A point outside all of them throws
        // AddressNotServiceableException(3) if either extra region is enabled, else
        // NotInNycException.
        if (addressSpecs.nycOnly &&
            !PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.bronxPolygon, false) &&
            (!addressSpecs.includeWestchester || !PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.northernBoundaryPolygon, false)) &&
            (!addressSpecs.includeNassau || !PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.longIslandPolygon, false))
        ) {
            if (addressSpecs.includeWestchester || addressSpecs.includeNassau) {
                throw AddressNotServiceableException(3)
            } else {
                throw NotInNycException()
            }
        }
        // Geocoder is only used after confirming location services, so the device check fails with
        // PlayServicesUnavailableException rather than a geocoder error.
        ensurePlayServices()
        // Exceptions from the Geocoder call are wrapped in AddressWrapperException. A null result
        // is turned into the validateAddressSpecs exception outside the try, so that one is thrown
        // unwrapped.
        val addresses = try {
            @Suppress("DEPRECATION")
            Geocoder(context).getFromLocation(latitude, longitude, maxResults)?.map(::NycAddress)
        } catch (e: Exception) {
            throw AddressWrapperException(e)
        } ?: throw validateAddressSpecs(addressSpecs, true)
        val deduplicated = removeDuplicates(filterBySpecs(addresses, addressSpecs))
        val withinDistance = deduplicated.filter {
            val latDelta = latitude - it.latitude
            val lonDelta = longitude - it.longitude
            // Compares squared planar degree distance with the squared radius, so no square root
            // is needed. Example: offsets of 0.001 in both axes give 0.000002, under the roughly
            // 0.00000278 limit, and are kept. Offsets of 0.0015 give 0.0000045 and are dropped.
            latDelta * latDelta + lonDelta * lonDelta <= nearbyRadiusSquared
        }
        if (withinDistance.isEmpty()) {
            throw validateAddressSpecs(addressSpecs, true)
        }
        // filterByZones can swap entries for address-service results that were never spec-filtered
        // or deduplicated, so both steps run again on its output.
        val filteredForZones = removeDuplicates(filterBySpecs(filterByZones(withinDistance, addressSpecs), addressSpecs))
        if (filteredForZones.isEmpty()) {
             throw validateAddressSpecs(addressSpecs, true)
        }
        return filteredForZones.sortedWith(NycAddressComparator<NycAddress>())
    }

    /**
     * Lookup order is: airport names first, then the address service alone for plain NYC-only
     * specs, or the geocoder plus zone filtering otherwise. The merged list is then spec-filtered,
     * airport-corrected, deduplicated and sorted.
     */
    override suspend fun searchByText(text: String, addressSpecs: AddressSpecs, maxResults: Int): List<NycAddress> {
        // Lowercasing here lets matchAirport compare against its lowercase literals only.
        val airports = if (addressSpecs.airportAccepted) matchAirport(text.lowercase()) else null
        if (airports != null) {
            // Airport hits return after this short suspension instead of immediately.
            delay(100)
            return airports
        }

        // Only NYC-only specs with neither Westchester nor Nassau skip the geocoder and query the
        // address service directly with the raw text.
        val addresses = if (addressSpecs.nycOnly && !addressSpecs.includeWestchester && !addressSpecs.includeNassau) {
            requestAddressLookup(text)
        } else {
            ensurePlayServices()
            // A null geocoder result becomes an empty list here, so it ends in the empty-result
            // exception below rather than a null error.
            val geocoded = coroutineScope { geocodeLocationName(text, maxResults).orEmpty() }
            filterByZones(filterBySpecs(geocoded, addressSpecs), addressSpecs)
        }
        // Places that land inside an airport polygon are replaced by the matching fixed airport
        // entry. Unchanged entries pass through as they are, and the polygon order matches
        // searchByCoordinates.
        val correctedAddresses = filterBySpecs(addresses, addressSpecs).map { address ->
            if (addressSpecs.airportAccepted && address.isPlace()) {
                val latitude = address.latitude
                val longitude = address.longitude
                when {
                    PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.airportPolygon, false) -> jfkAirport
                    PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.parkPolygon, false) -> laGuardiaAirport
                    PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.statenIslandPolygon, false) -> newarkAirport
                    else -> address
                }
            } else {
                address
            }
        }
        // Correction can turn several places into the same airport entry, so deduplication comes
        // after it.
        val deduplicatedAddresses = removeDuplicates(correctedAddresses)
        if (deduplicatedAddresses.isEmpty()) {
            // exactMatch is false here, so for example NYC-only specs with Nassau enabled and
            // exactRequired unset yield AddressNotServiceableException(1) rather than
            // NotFoundException(1).
            throw validateAddressSpecs(addressSpecs, false)
        }
        // Text results use SortComparator, while coordinate results use
        // NycAddressComparator.
        return deduplicatedAddresses.sortedWith(SortComparator(1))
    }

    /**
     * Searches at the device's current position with maxResults 1 and returns the first result.
     * Location, service and empty-result failures arrive as exceptions from the calls below.
     */
    override suspend fun getCurrentLocationAddress(addressSpecs: AddressSpecs): NycAddress? {
        return geocodeCurrentLocation(addressSpecs, 1).firstOrNull()
    }

    private fun ensurePlayServices() {
        // Shared guard for both geocoder paths and for the address-service request, so they all
        // fail the same way when location services are missing.
        if (!NetworkRequester.hasLocationServices(context)) {
            throw PlayServicesUnavailableException()
        }
    }

    private suspend fun getCurrentLatLng(): LatLng {
        ensurePlayServices()
        // A null position from locationService is turned into LocationUnavailableException instead
        // of being returned.
        return locationService.currentLatLng(10000L)
            ?: throw LocationUnavailableException()
    }

    /**
     * Reuses the full coordinate search, so airport shortcuts, region checks and distance
     * filtering all apply to the device position too.
     */
    private suspend fun geocodeCurrentLocation(specs: AddressSpecs, maxResults: Int): List<NycAddress> {
        val location = getCurrentLatLng()
        return searchByCoordinates(location.latitude, location.longitude, specs, maxResults)
    }

    // Addresses inside the NYC boundary are resolved again through the address service.
    private suspend fun filterByZones(addresses: Iterable<NycAddress>, specs: AddressSpecs): List<NycAddress> {
        // Entries inside bronxPolygon are collected for re-resolution, and entries outside it are
        // kept only if the specs allow that region. Any others are dropped.
        val nycAddresses = ArrayList<NycAddress>()
        val filteredAddresses = ArrayList<NycAddress>()
        for (address in addresses) {
            val latitude = address.latitude
            val longitude = address.longitude
            // Output order puts kept outside entries first and service results after them. Each
            // inside entry may become zero, one or several service results.
            if (PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.bronxPolygon, false)) {
                nycAddresses.add(address)
            } else if (!specs.nycOnly || (specs.includeWestchester && PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.northernBoundaryPolygon, false)) || (specs.includeNassau && PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.longIslandPolygon, false))
            ) {
                filteredAddresses.add(address)
            }
        }
        // Each inside entry costs one sequential address-service request, so a list of n such
        // entries makes n network calls.
        val fullAddressesFromNames = fetchAddressesForNames(nycAddresses)
        filteredAddresses.addAll(fullAddressesFromNames)
        return filteredAddresses
    }

    /**
     * Looks up each entry by its formatted text in order and concatenates the results. An
     * exception from any request stops the loop and propagates.
     */
    private suspend fun fetchAddressesForNames(addressNames: List<NycAddress>): List<NycAddress> {
        val addresses = ArrayList<NycAddress>()
        for (item in addressNames) {
            addresses.addAll(requestAddressLookup(item.buildFormattedAddress()))
        }
        return addresses
    }

    private suspend fun requestAddressLookup(text: String): List<NycAddress> {
        ensurePlayServices()
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url.protocol = URLProtocol.HTTPS
            // Host, path, key header name and key value all come from string resources, so the
            // endpoint changes without code edits.
            url.host = context.getString(R.string.address_host)
            url.encodedPath = context.getString(R.string.address_path)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            header(context.getString(R.string.header_api_key), context.getString(R.string.api_key))
            parameter("input", text)
        }
        // The same playServicesChecker instance performs the HTTP call with a 15000L timeout
        // argument and the lenient json parser.
        val response = playServicesChecker.requestWithTimeout(request, 15000L, json)
        val addressResponse = response.body<AddressResponse>()
        // Each returned address is changed in place so its request field carries the request that
        // came with it in the response.
        return addressResponse.addressData.map {
            it.address.apply {
                this.request = it.request
            }
        }
    }


    private fun geocodeLocationName(text: String, maxResults: Int): List<NycAddress>? {
        // Any failure in the geocoder call or the corrections below, including a null feature
        // name, is rethrown as AddressWrapperException.
        try {
            @Suppress("DEPRECATION")
            val rawAddresses = Geocoder(context).getFromLocationName(text, maxResults) ?: return null
            val correctedAddresses = ArrayList<Address>()
            for (address in rawAddresses) {
                // Results whose subLocality equals featureName are kept unchanged. All others may
                // get intersection fields filled in and are dropped if they still lack a house
                // number, street and sub-locality.
                if (address.subLocality != address.featureName) {
                    if (address.thoroughfare.isNullOrBlank()) {
                        if (address.subLocality.isNullOrBlank()) {
                            // Intersections come back as "street & cross street" in the feature name.
                            val splitNames = address.featureName.let {
                                // Splits on the first " & " only. Example: "Broadway & W 42nd St"
                                // becomes thoroughfare "Broadway" and subLocality "W 42nd St".
                                if (it.contains(" & ")) {
                                    it.split(" & ", limit = 2)
                                } else {
                                    listOf(it)
                                }
                            }
                            // A feature name without " & " gives one part, so the fields stay
                            // blank and the emptiness check below drops the result.
                            if (splitNames.size == 2) {
                                address.thoroughfare = splitNames[0]
                                address.subLocality = splitNames[1]
                            }
                        }
                    }
                    if (address.subThoroughfare.isNullOrBlank() && address.thoroughfare.isNullOrBlank() && address.subLocality.isNullOrBlank()) {
                        continue
                    }
                }
                correctedAddresses.add(address)
            }
            return correctedAddresses.map(::NycAddress)
        } catch (e: Exception) {
            throw AddressWrapperException(e)
        }
    }

    /**
     * Branches are tried in order, so the plural "airport" words return all three airports before
     * any single-code check. Example: "jfk terminal 4" contains "jfk" and returns JFK only. Text
     * matching nothing returns null, so the caller goes on to a normal search.
     */
    private fun matchAirport(lowercaseText: String): List<NycAddress>? {
        return when {
            lowercaseText == "airport" || lowercaseText == "airports" || lowercaseText == "air" -> listOf(
                jfkAirport,
                laGuardiaAirport,
                newarkAirport
            )

            lowercaseText == "jfk" || lowercaseText.contains("jfk") -> listOf(jfkAirport)
            lowercaseText.contains("kennedy air") -> listOf(jfkAirport)
            lowercaseText.contains("john f kennedy") -> listOf(jfkAirport)

            lowercaseText == "lga" || lowercaseText.contains("lga") -> listOf(laGuardiaAirport)
            lowercaseText.contains("laguardia air") -> listOf(laGuardiaAirport)
            lowercaseText.contains("la guardia air") -> listOf(laGuardiaAirport)

            // "newark airport" reaches this group and matches "newark air".
            lowercaseText == "ewr" || lowercaseText.contains("ewr") -> listOf(newarkAirport)
            lowercaseText.contains("newark lib") -> listOf(newarkAirport)
            lowercaseText.contains("newark air") -> listOf(newarkAirport)
            lowercaseText.contains("newark int") -> listOf(newarkAirport)
            else -> null
        }
    }

    /**
     * Keeps an entry when its kind is allowed and, for NYC-only specs, it lies in bronxPolygon or
     * an enabled extra region. Places inside an airport polygon are kept if airports are accepted,
     * even when the earlier tests reject them.
     */
    private fun filterBySpecs(addresses: Iterable<NycAddress>, specs: AddressSpecs): List<NycAddress> {
        val filteredAddresses = ArrayList<NycAddress>()
        for (address in addresses) {
            val houseNumber = address.houseNumber.orEmpty()
            var dashCount = 0
            // Counts dashes in the house number. A missing number counts as empty, with zero
            // dashes.
            for (char in houseNumber) {
                if (char == '-') {
                    dashCount++
                }
            }
            // Plain addresses need fewer than two dashes: "12-34" passes and "1-2-3" does not.
            // Intersections, places and blockfaces depend only on their spec flags.
            var matches = (dashCount < 2 && address.isAddress())
                || (address.isIntersection() && specs.intersectionAccepted)
                || (address.isPlace() && specs.landmarkAccepted)
                || (address.isBlockface() && specs.blockfaceAccepted)

            val longitude = address.longitude
            val latitude = address.latitude
            // The region check only narrows entries that already matched by kind. It never admits
            // an entry whose kind was rejected.
            if (matches && specs.nycOnly) {
                matches = PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.bronxPolygon, false)
                if (!matches && (specs.includeWestchester && PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.northernBoundaryPolygon, false) ||
                        specs.includeNassau && PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.longIslandPolygon, false))
                ) {
                    matches = true
                }
            }
            // This airport exception runs after the region check, so an accepted airport place
            // outside New York still passes.
            if (!matches && address.isPlace() && specs.airportAccepted) {
                if (PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.airportPolygon, false)
                    || PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.parkPolygon, false)
                    || PolyUtil.containsLocation(latitude, longitude, NycZoneBoundaries.statenIslandPolygon, false)
                ) {
                    matches = true
                }
            }
            if (matches) {
                filteredAddresses.add(address)
            }
        }
        return filteredAddresses
    }

    /**
     * Keeps the first entry for each key and drops later ones, so input order decides which
     * duplicate survives.
     */
    private fun removeDuplicates(
        addresses: List<NycAddress>
    ): List<NycAddress> {
        // The key is a Triple of houseNumber, houseNumber.orEmpty() and getShortAddress(). A null
        // and a blank house number give different keys even when the short address matches.
        return addresses.distinctBy {
                val houseNumber = it.houseNumber
                val streetName = it.houseNumber.orEmpty()
                Triple(houseNumber, streetName, it.getShortAddress())
        }
    }

}
