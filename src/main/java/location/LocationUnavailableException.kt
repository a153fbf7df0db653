package location

/** No position could be had for a lookup that needs one. */
class LocationUnavailableException : Exception("Location unavailable")
