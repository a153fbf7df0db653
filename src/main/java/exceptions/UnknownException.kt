package exceptions

/** An unexpected failure. */
class UnknownException : ServiceRequestException("Unknown error")
