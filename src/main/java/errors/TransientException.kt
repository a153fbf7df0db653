package errors

/** A failure that may pass: the request can be tried again later. */
class TransientException : RequestException("Temporary failure")
