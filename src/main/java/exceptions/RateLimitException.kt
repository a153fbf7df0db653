package exceptions

/** Too many requests (429). */
class RateLimitException(message: String? = null, responseCode: Int? = null) : ServiceRequestException(message, responseCode)
