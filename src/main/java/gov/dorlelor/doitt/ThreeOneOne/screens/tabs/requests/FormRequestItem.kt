package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

/**
 * A request the app files through one of its own forms (menu JSON type 2); id is the request key
 * of ServiceRequestTypes.requestTypeMap, and parameters are the form's preset values.
 */
class FormRequestItem(
    val id: String,
    name: String,
    searchName: String? = null,
    icon: String? = null,
    menuIcon: String? = null,
    keywords: String? = null,
    parameters: Map<String, String>? = null,
    analytics: String,
    minAppVer: String,
    updateRequired: Boolean):
    RequestItem(
        name = name,
        searchName = searchName,
        icon = icon,
        menuIcon = menuIcon,
        keywords = keywords,
        parameters = parameters,
        analytics = analytics,
        minAppVer = minAppVer,
        updateRequired = updateRequired)
