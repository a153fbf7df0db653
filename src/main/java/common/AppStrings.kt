package common

import app.icons.IconResolver

/**
 * The string a resource id names, read through the application context (see
 * IconResolver.getAppString).
 */
val Int.appString: String
    get() = IconResolver.getAppString(this)
