package app.compose.lambdas

import common.appString

/**
 * The text the lost-property form shows for a string resource (messages and field errors).
 */
internal val Int.toResourceStringOrError: String
    get() = appString
