package errors

/** No answer within the timeout: the device is taken to be offline. */
class NoConnectionException : RequestException("No connection")
