package errors

import exceptions.ServiceRequestException

/** A service request number that the lookup could not answer for. */
open class LookupException(message: String? = null) : ServiceRequestException(message)
