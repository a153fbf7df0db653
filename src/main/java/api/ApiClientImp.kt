/*
 * Serves the fused location provider as a suspending call. currentLatLng first checks for a
 * location permission, then asks once for a high-accuracy fix. It turns the provider's success and
 * failure callbacks into a single result, bounded by a timeout. Null covers no permission, no fix,
 * a failure or a timeout.
 */
package api

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import location.LocationService

/**
 * Serves [LocationService] from play-services-location's fused provider: one fresh fix per call.
 */
class ApiClientImp(
    private val context: Application,
    private val client: FusedLocationProviderClient,
) : LocationService {

    override suspend fun currentLatLng(timeoutMillis: Long): LatLng? {
        // Without a location permission the provider has nothing to give.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        // A fix slower than timeoutMillis cancels the block, and the call returns null: with 5000,
        // no answer within 5 s gives null.
        return withTimeoutOrNull(timeoutMillis) {
            // Either listener resumes the coroutine. A success that brings no Location resumes
            // with null, as a failure does.
            suspendCancellableCoroutine { cont ->
                client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                    .addOnSuccessListener { location ->
                        cont.resume(location?.let { LatLng(it.latitude, it.longitude) })
                    }
                    .addOnFailureListener { cont.resume(null) }
            }
        }
    }
}
