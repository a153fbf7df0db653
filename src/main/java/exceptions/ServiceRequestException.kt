package exceptions

/**
 * Base of the errors the service request client throws; [responseCode] is the HTTP status when
 * the server answered, 0 when the request never left the client.
 */
open class ServiceRequestException(
    message: String? = null,
    val responseCode: Int? = null,
) : Exception(message)
