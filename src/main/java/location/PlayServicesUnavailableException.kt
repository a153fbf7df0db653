package location

/** Google Play services, which the location and geocoding lookups run on, are not usable. */
class PlayServicesUnavailableException : Exception("Play services unavailable")
