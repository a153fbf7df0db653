package app.servicerequest2

import app.exceptions.ContactNotFoundException
import app.exceptions.GenericAssetFinderException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest
import app.servicerequest2.HttpClientFactory as ClientDebug

/**
 * Turns the failures of AssetFinder's HTTP calls into the lookup's own exceptions.
 */
internal class HttpCallValidatorErrorHandler(
    val assetFinder: AssetFinder,
    continuation: Any?
) : suspend (Throwable, HttpRequest) -> Unit {

    override suspend fun invoke(error: Throwable, request: HttpRequest) {
        val errors = error
        // A ResponseException whose status falls outside 300 to 599 is not thrown again here; the
        // handler just returns.
        if (errors is ResponseException) {
            val httpResponse = errors.response
            // Printed only when debugLogging is set.
            if (ClientDebug.debugLogging) println("SDK-311: HTTP Response : " + httpResponse)
            val code = httpResponse.status.value
            // All redirect, client and server statuses collapse into one exception.
            // Example: 404 and 503 both land here.
            if (300 <= code && code < 600) {
                throw GenericAssetFinderException("Server Response Exception")
            }
        } else if (errors is ContactNotFoundException) {
            throw ContactNotFoundException("No Garage Contact Available")
        } else {
            // Every other error becomes a generic failure with no cause.
            throw GenericAssetFinderException()
        }
    }
}
