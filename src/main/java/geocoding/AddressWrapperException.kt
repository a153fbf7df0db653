package geocoding

/** Wraps whatever the platform geocoder threw, so the address lookups' callers handle one type. */
class AddressWrapperException(cause: Exception) : Exception(cause)
