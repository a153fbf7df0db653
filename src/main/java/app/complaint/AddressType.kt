package app.complaint

/**
 * The kind of place an address row stands for; stored by name, so names must not change.
 */
enum class AddressType {
    /**
     * Constants may be added, but renaming or removing one orphans rows stored under it.
     */
    ADDRESS,
    INTERSECTION,
    LOCATION,
    PARK,
    SUBWAY,
    SERVICE_ADDRESS,
    ADDITIONAL_DETAILS
}
