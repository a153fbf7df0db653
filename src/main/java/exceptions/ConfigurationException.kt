package exceptions

/** The client configuration cannot be used (missing key, host not allowed). */
open class ConfigurationException(message: String? = null) : ServiceRequestException(message)
