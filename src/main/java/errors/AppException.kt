/*
 * An exception that carries only a message; the second constructor discards its flags.
 */
package errors

open class AppException : Exception {

    constructor(message: String) : super(message)

    constructor(message: String?, @Suppress("UNUSED_PARAMETER") flags: Int) : super(message)
}
