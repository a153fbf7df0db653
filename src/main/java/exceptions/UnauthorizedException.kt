package exceptions

/** Not authorized (401/403). */
class UnauthorizedException(message: String? = null, responseCode: Int? = null) : ServiceRequestException(message, responseCode)
