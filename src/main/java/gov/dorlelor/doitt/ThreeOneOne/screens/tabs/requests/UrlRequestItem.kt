/*
 * A request item that opens its stored url when invoked, passing every other field straight to
 * RequestItem.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context
import app.icons.openUrl

open class UrlRequestItem(
    val url: String,
    name: String,
    searchName: String? = null,
    icon: String? = null,
    menuIcon: String? = null,
    keywords: String? = null,
    analytics: String,
    minAppVer: String,
    updateRequired: Boolean
) : RequestItem(
    name = name,
    searchName = searchName,
    icon = icon,
    menuIcon = menuIcon,
    keywords = keywords,
    analytics = analytics,
    minAppVer = minAppVer,
    updateRequired = updateRequired
) {

    /**
     * This overload opens whatever url it is given, not necessarily the stored one.
     */
    fun invoke(url: String, context: Context) {
        openUrl(0, context, url)
    }

    /**
     * The Context-only call opens this item's own url.
     */
    override fun invoke(context: Context) = invoke(url, context)
}
