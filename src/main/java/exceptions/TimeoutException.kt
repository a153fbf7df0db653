package exceptions

/** The call took longer than the configured timeout. */
class TimeoutException : ServiceRequestException("Request timed out")
