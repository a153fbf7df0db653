package exceptions

/** A configured value is not allowed in the chosen environment. */
class InvalidConfigurationException(message: String? = null) : ConfigurationException(message)
