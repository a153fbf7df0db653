package location

import com.google.android.gms.maps.model.LatLng

/**
 * The device's position for the address lookups ([api.ApiClientImp] reads it from the fused
 * location provider).
 */
interface LocationService {
    /** The current position, or null when none arrives within [timeoutMillis]. */
    suspend fun currentLatLng(timeoutMillis: Long): LatLng?
}
