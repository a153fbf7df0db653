/*
 * Sends one HTTP request on a fresh Ktor client and turns failures into the app's own exceptions,
 * and offers two device checks. requestWithTimeout builds a client per call through
 * HttpClientConfigurator, sends the request and closes the client in the finally block on every
 * path. Timeouts become NoConnectionException, RequestException passes through unchanged, and any
 * other failure becomes TransientException. The companion checks for Google Play services and for
 * an active network with a cellular, Wi-Fi or Ethernet transport.
 */
package network.client

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import errors.NoConnectionException
import errors.RequestException
import errors.TransientException

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.json.Json

class NetworkRequester {

    suspend fun requestWithTimeout(
        request: HttpRequestBuilder,
        timeoutMillis: Long,
        jsonBuilder: Json,
    ): HttpResponse {
        // A new client per call carries this call's timeout and Json settings.
        val httpClient = HttpClient(HttpClientConfigurator(timeoutMillis, jsonBuilder))
        System.currentTimeMillis()
        return try {
            System.currentTimeMillis()  //before request
            var reportingResponse: HttpResponse
            // GET requests stay GET, every other method is sent as POST
            if (request.method == HttpMethod.Get) {
                reportingResponse = httpClient.get(request)
            } else {
                reportingResponse = httpClient.post(request)
            }

            reportingResponse
        } catch (e: TimeoutCancellationException) {
            // This catch must come before the CancellationException one, because
            // TimeoutCancellationException is a subclass of it and would be caught there instead.
            throw NoConnectionException()
        } catch (exception: CancellationException) {
            // With timeoutMillis 5000, a message containing "Timed out waiting for 5000 ms" counts
            // as no connection; any other cancellation counts as transient.
            if(exception.message?.contains("Timed out waiting for $timeoutMillis ms") == true) {
                throw NoConnectionException()
            } else {
                throw TransientException()
            }
        } catch (exception: RequestException) {
            // Rethrown unchanged; it must stay ahead of the Exception catch, which would turn it
            // into TransientException.
            throw exception
        } catch (exception: Exception) {
            throw TransientException()
        } finally {
            httpClient.close()
        }
    }

    companion object {
        /**
         * True when Google Play services, which serve the fused location and the geocoding the
         * lookups use, are present and usable on the device.
         */
        fun hasLocationServices(context: Context): Boolean {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        }

        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // On Android Q and later the active network's capabilities decide; no active network
            // or no capabilities gives false.
            return  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                networkCapabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                // Earlier versions use the deprecated NetworkInfo connected flag, false when there
                // is no active network.
                @Suppress("DEPRECATION")
                connectivityManager.activeNetworkInfo?.isConnected ?: false
            }

        }
    }
}
