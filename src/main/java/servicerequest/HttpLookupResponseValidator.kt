package servicerequest

import K7.d0_2
import K7.e_2
import exceptions.NotFoundLookupRequestException
import exceptions.ServerErrorLookupRequestException
import exceptions.UnauthorizedLookupRequestException
import exceptions.UpgradeRequiredLookupRequestException

/**
 * Maps the status of a lookup response to the SDK's exceptions.
 */
internal class HttpLookupResponseValidator : suspend (Q7.c_2) -> Unit {
    override suspend fun invoke(response: Q7.c_2) {
        // Debug line, see [HttpClientFactory.debugEnabled].
        if (HttpClientFactory.debugEnabled) {
            // Prints the whole response to standard output while the shared flag is set, whichever
            // client set it.
            println("SDK-311: HTTP Response : $response")
        }
        val code = response.f().a
        // Codes outside 300..599, including 2xx, return without throwing.
        when (code) {
            in 300..399 -> {
                val description = response.f().b
                Exception(Q7.f_2.a(response, S9.a_2.b))
                // A 3xx status is reported as a server error carrying the status description.
                throw ServerErrorLookupRequestException(description)
            }
            in 400..499 -> {
                when (code) {
                    // Both 401 and 403 map to the same unauthorized exception.
                    401, 403 -> {
                        val text = Q7.f_2.a(response, S9.a_2.b)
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
                        // Any other 4xx code maps to a server error with the fixed message "Client
                        // Request Exception".
                        e_2(response, "ServerErrorLookupRequestException")
                        throw ServerErrorLookupRequestException("Client Request Exception")
                    }
                }
            }
            in 500..599 -> {
                val text = Q7.f_2.a(response, S9.a_2.b)
                d0_2(response, text)
                throw ServerErrorLookupRequestException()
            }
        }
    }
}
