package exceptions

/** The server refused the request. */
class RequestFailedException(message: String? = null, responseCode: Int? = null) : ServiceRequestException(message, responseCode)
