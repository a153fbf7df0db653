package errors

/** The lookup found none of the numbers asked for. */
open class NoResultsException(message: String? = "No results") : LookupException(message)
