package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

/**
 * A top-level group of the request menu (menu JSON type 0). It holds its items like a sub-menu;
 * the main menu shows it as a section, and search does not prefix its name onto its items.
 */
class CategoryRequestItem(
    name: String,
    icon: String? = null,
    menuIcon: String? = null,
    keywords: String? = null,
    menu: List<RequestItem>? = null,
    analytics: String,
    minAppVer: String,
    updateRequired: Boolean):
    MenuRequestItem(
        name = name,
        icon = icon,
        menuIcon = menuIcon,
        keywords = keywords,
        menu = menu,
        analytics = analytics,
        minAppVer = minAppVer,
        updateRequired = updateRequired)
