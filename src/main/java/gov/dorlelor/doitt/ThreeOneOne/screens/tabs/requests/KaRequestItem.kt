/*
 * Takes the url from the inherited UrlRequestItem and runs it, with the context, through
 * IconResolver.getCombinedString before handing it to the inherited two-argument invoke.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context
import app.icons.IconResolver

class KaRequestItem(
    ka: String,
    name: String,
    searchName: String? = null,
    icon: String? = null,
    menuIcon: String? = null,
    keywords: String? = null,
    analytics: String,
    minAppVer: String,
    updateRequired: Boolean):
    UrlRequestItem(ka, name, searchName, icon, menuIcon, keywords, analytics, minAppVer, updateRequired) {

    /**
     * The inherited invoke receives the result of getCombinedString, not the raw url.
     */
    override fun invoke(context: Context) = invoke(IconResolver.getCombinedString(context, url), context)
}
