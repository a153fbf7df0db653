package exceptions

/** The server could not be reached or gave no usable answer. */
class ServerException(message: String? = "Server error") : ServiceRequestException(message)
