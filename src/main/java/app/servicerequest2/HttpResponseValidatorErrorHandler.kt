/*
 * Maps a failed HTTP call to the app's exceptions by its response status, as a suspending handler
 * taking the error and the request. Only a ResponseException is examined. Any other throwable
 * returns without throwing, as does a status outside 300–599. With debug logging on, the response
 * is printed first.
 */
package app.servicerequest2

import exceptions.RateLimitException as TooManyRequestsException
import exceptions.RequestFailedException as HttpResponseException
import exceptions.UnauthorizedException
import exceptions.UpgradeRequiredException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest
import app.servicerequest2.HttpClientFactory as ClientDebug

class HttpResponseValidatorErrorHandler(continuation: Any?) : suspend (Throwable, HttpRequest) -> Unit {

    override suspend fun invoke(error: Throwable, request: HttpRequest) {
        val t = error
        if (t is ResponseException) {
            val response = t.response
            if (ClientDebug.debugLogging) println("SDK-311: HTTP Response : " + response)
            val code = response.status.value
            // A redirect carries code 0: a 302 throws HttpResponseException with "Redirect
            // Response Exception".
            if (300 <= code && code < 400) {
                throw HttpResponseException("Redirect Response Exception", 0)
            } else if (400 <= code && code < 500) {
                // 401 and 403 both become UnauthorizedException. Any 4xx other than these, 426 and
                // 429, such as 404, gets the plain HttpResponseException.
                if (code == 401 || code == 403) {
                    throw UnauthorizedException()
                } else if (code == 426) {
                    throw UpgradeRequiredException()
                } else if (code == 429) {
                    throw TooManyRequestsException()
                } else {
                    throw HttpResponseException()
                }
            } else if (500 <= code && code < 600) {
                throw HttpResponseException()
            }
        }
    }

}
