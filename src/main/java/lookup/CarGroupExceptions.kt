package lookup

/**
 * The ways a car group (taxi medallion) lookup can fail; the lost-property form shows its own
 * message for each.
 */

/** The lookup service answered with no car group. */
class NoCarGroupResponseException(message: String? = null) : Exception(message)

/** The lookup matched more than one car group, so none can be chosen. */
class TooManyCarGroupsResponseException(message: String? = null) : Exception(message)

/** No car group has the number asked for. */
class CarGroupNotFoundException(message: String? = null) : Exception(message)
