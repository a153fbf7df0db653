package app.validation

/** A value was refused before any lookup started; [message] says why. */
class ValidationException(message: String) : Exception(message)
