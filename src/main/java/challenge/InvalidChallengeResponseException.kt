package challenge

/**
 * The lookup service refused the answer sent to its challenge, so the request was not
 * authorized.
 */
class InvalidChallengeResponseException(message: String? = null) : Exception(message)
