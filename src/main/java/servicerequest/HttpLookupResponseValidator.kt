/*
 * Converts error statuses of lookup responses into the SDK's exceptions, printing the response
 * first when HttpClientFactory.debugEnabled is set. ValidatorInstaller registers it as a response
 * validator, and HttpTransport turns off expectSuccess, so this mapping is what makes an error
 * status fail a call.
 */
package servicerequest

import exceptions.NotFoundLookupRequestException
import exceptions.ServerException as ServerErrorLookupRequestException
import exceptions.UnauthorizedException as UnauthorizedLookupRequestException
import exceptions.UpgradeRequiredException as UpgradeRequiredLookupRequestException
import io.ktor.client.plugins.ClientRequestException as e_2
import io.ktor.client.plugins.ServerResponseException as d0_2
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

/**
 * Maps the status of a lookup response to the SDK's exceptions.
 */
internal class HttpLookupResponseValidator : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        // Debug line, see [HttpClientFactory.debugEnabled].
        if (HttpClientFactory.debugEnabled) {
            println("SDK-311: HTTP Response : $response")
        }
        val code = response.status.value
        // Statuses outside 300..599, such as 200 or 204, match no branch and return without
        // throwing.
        when (code) {
            in 300..399 -> {
                // A redirect status reaching here surfaces as a server error carrying the status
                // description, for example "Found" for 302.
                val description = response.status.description
                Exception(response.bodyAsText(Charsets.UTF_8))
                throw ServerErrorLookupRequestException(description)
            }
            in 400..499 -> {
                // Both 401 and 403 map to the unauthorized exception; any other unlisted 4xx, such
                // as 429, becomes a server error with the message "Client Request Exception".
                when (code) {
                    401, 403 -> {
                        val text = response.bodyAsText(Charsets.UTF_8)
                        e_2(response, text)
                        throw UnauthorizedLookupRequestException()
                    }
                    426 -> {
                        e_2(response, "UpgradeRequiredLookupRequestException")
                        val ex = UpgradeRequiredLookupRequestException()
                        throw ex
                    }
                    404 -> {
                        e_2(response, "NotFoundLookupRequestException")
                        throw NotFoundLookupRequestException()
                    }
                    else -> {
                        e_2(response, "ServerErrorLookupRequestException")
                        throw ServerErrorLookupRequestException("Client Request Exception")
                    }
                }
            }
            in 500..599 -> {
                // Every 5xx status gives a server error with no message.
                val text = response.bodyAsText(Charsets.UTF_8)
                d0_2(response, text)
                throw ServerErrorLookupRequestException()
            }
        }
    }
}
