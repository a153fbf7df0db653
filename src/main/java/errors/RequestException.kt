package errors

/** A request that failed in a way its caller should see as such. */
open class RequestException(message: String?) : AppException(message, 0)
