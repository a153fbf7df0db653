/*
 * Turns HTTP error statuses into SDK exceptions. Every status from 300 through 599 ends in a
 * throw, and any other status returns normally, so a 2xx response passes through untouched. Inside
 * the 4xx range a few codes map to dedicated exception types. Each thrown message is only the
 * status description, never the response body.
 */
package app.servicerequest2

import exceptions.RateLimitException
import exceptions.RequestFailedException
import exceptions.UnauthorizedException
import exceptions.UpgradeRequiredException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

object ResponseValidator {
    suspend fun validate(response: HttpResponse) {
        val status = response.status.value
        // Printing happens before the status is classified, so failing responses are logged too
        // when the flag is set.
        if (HttpClientFactory.debugLogging) {
            println("SDK-311: HTTP Response : $response")
        }
        when (status) {
            in 300..399 -> {
                val statusDescription = response.status.description
                val body = response.bodyAsText()
                Exception(body)
                throw RequestFailedException("$statusDescription")
            }
            in 400..499 -> {
                val statusDescription = response.status.description
                val body = response.bodyAsText()
                Exception(body)
                // For example, 403 yields UnauthorizedException just as 401 does, while 404 falls
                // through to the generic RequestFailedException.
                when (status) {
                    401,
                    403 -> {
                        throw UnauthorizedException("$statusDescription")
                    }
                    426 -> {
                        throw UpgradeRequiredException("$statusDescription")
                    }
                    429 -> {
                        throw RateLimitException("$statusDescription")
                    }
                    else -> {
                        throw RequestFailedException("$statusDescription")
                    }
                }
            }
            in 500..599 -> {
                // The 5xx branch is handled the same way as the 3xx branch, with no finer split by
                // code.
                val statusDescription = response.status.description
                val body = response.bodyAsText()
                Exception(body)
                throw RequestFailedException("$statusDescription")
            }
        }
    }
}
