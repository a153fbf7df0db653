package exceptions

import app.form.field.FormField

/**
 * The request was refused before sending: [validationErrors] are the fields that failed their
 * checks, each holding its own errors.
 */
class ValidationException(
    val validationErrors: List<FormField>,
    message: String? = "Request is not valid",
    responseCode: Int? = null,
) : ServiceRequestException(message, responseCode)
