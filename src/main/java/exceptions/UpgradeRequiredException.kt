package exceptions

/** The app must be upgraded (426). */
class UpgradeRequiredException(message: String? = null, responseCode: Int? = null) : ServiceRequestException(message, responseCode)
