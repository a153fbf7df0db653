package model

/**
 * A value an object field holds: [payload] is what goes out in the request.
 */
interface PayloadObject {
    /**
     * Any type, and null is allowed; each implementer picks which of its own fields this is.
     */
    val payload: Any?
}
