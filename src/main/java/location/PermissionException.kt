package location

/** The location permission a lookup needs has not been granted. */
class PermissionException : Exception("Location permission not granted")
