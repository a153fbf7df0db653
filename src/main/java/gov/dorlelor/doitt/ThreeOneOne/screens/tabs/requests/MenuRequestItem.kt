/*
 * A request item that holds a list of child request items and an optional hint, and passes its
 * shared display and version fields to RequestItem.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

/**
 * Unlike KaRequestItem it takes no url, and because menu holds RequestItems, which can themselves
 * be MenuRequestItems, menus can nest.
 */
open class MenuRequestItem(
    name: String,
    searchName: String? = null,
    icon: String? = null,
    menuIcon: String? = null,
    keywords: String? = null,
    val hint: String? = null,
    val menu: List<RequestItem>? = null,
    analytics: String,
    minAppVer: String,
    updateRequired: Boolean):
    RequestItem(
        name = name,
        searchName = searchName,
        icon = icon,
        menuIcon = menuIcon,
        keywords = keywords,
        analytics = analytics,
        minAppVer = minAppVer,
        updateRequired = updateRequired)
