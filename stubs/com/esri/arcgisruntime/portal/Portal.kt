// Stand-in for com.esri.arcgisruntime.portal.Portal and PortalItem (ArcGIS Runtime SDK, not served
// here). A portal's items are read from the local JSON file that the system property
// "arcgis.portal.file" names: {"<portal url>": {"<item id>": {"operationalLayers": [{"name": ...,
// "features": [{"attributes": {...}, "geometry": <Esri JSON geometry>}]}]}}}.
package com.esri.arcgisruntime.portal

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class Portal(val url: String, val isLoginRequired: Boolean) {
    /** The item's JSON from the local file, or null when the setting, the file or the item is missing. */
    internal fun itemJson(itemId: String): JsonObject? = try {
        System.getProperty(FILE_PROPERTY)?.let { name ->
            JsonParser.parseString(File(name).readText()).asJsonObject.getAsJsonObject(url)?.getAsJsonObject(itemId)
        }
    } catch (e: Exception) {
        // Any read or parse error gives null, so the map gets no layers rather than failing to
        // load.
        null
    }

    companion object {
        const val FILE_PROPERTY = "arcgis.portal.file"
    }
}

class PortalItem(val portal: Portal, val itemId: String)
