package exceptions

import errors.NoResultsException

/** The lookup service answered 404: none of the numbers asked for is known. */
class NotFoundLookupRequestException : NoResultsException("Not found")
