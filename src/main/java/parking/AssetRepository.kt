package parking

import com.google.android.gms.maps.model.LatLng
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models.TaxiGarage

/**
 * The lookups the asset forms make: parking meters near a place, and the garage a taxi
 * medallion belongs to. ParkingMeterRepository serves both.
 */
interface AssetRepository {
    /**
     * distanceFt is the radius around location. The elements come back untyped, as Any.
     */
    suspend fun fetchMeters(location: LatLng, distanceFt: Int): List<Any>

    suspend fun fetchTaxiGarage(medallion: String): TaxiGarage
}
