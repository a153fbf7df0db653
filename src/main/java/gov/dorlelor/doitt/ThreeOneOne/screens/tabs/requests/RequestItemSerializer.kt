/*
 * Reads one JSON menu node into a RequestItem subtype chosen by its integer "type". It returns
 * null when the node is hidden, has an empty submenu, is unsupported or lacks the field its type
 * needs. Types 0 and 1 hold a "menu" array that is decoded recursively through
 * RequestItem.serializer(), which resolves back to this class, so one call builds the whole tree.
 * Children that come back null are removed with filterNotNull. Only JSON input is accepted, and
 * writing an item produces no output.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.servicerequest.ServiceRequestTypes
import util.VersionUtils.parseVersion

@Keep
internal class RequestItemSerializer : KSerializer<RequestItem?> {

    override val descriptor: SerialDescriptor = Unit.serializer().descriptor

    override fun serialize(encoder: Encoder, value: RequestItem?) {
    }

    override fun deserialize(decoder: Decoder): RequestItem? {
        // Reading needs the raw JSON element, so any decoder that is not a JsonDecoder fails here
        // with IllegalArgumentException.
        require(decoder is JsonDecoder)
        val jsonElement = decoder.decodeJsonElement()
        // A missing "hide" counts as visible, but a present one must be a JSON boolean or reading
        // it throws.
        val hidden = jsonElement.jsonObject["hide"]?.let{ it.jsonPrimitive.boolean } == true
        if (hidden) {
            printLog("Menu item is hidden:", null, null, null, null, null, "0", false)
            return null
        }
        // A missing or non-integer type gives null and ends in the unsupported branch.
        val type = jsonElement.jsonObject["type"]?.let{ it.jsonPrimitive.intOrNull }
        // A missing name or analytics becomes an empty string, and a missing minAppVer becomes
        // "1.0.0", so the non-null constructor fields always get a value.
        val name = jsonElement.jsonObject["name"]?.let{ it.jsonPrimitive.contentOrNull } ?: ""
        val searchName = jsonElement.jsonObject["searchName"]?.let{ it.jsonPrimitive.contentOrNull }
        val analytics = jsonElement.jsonObject["analytics"]?.let{ it.jsonPrimitive.contentOrNull } ?: ""
        val icon = jsonElement.jsonObject["icon"]?.let{ it.jsonPrimitive.contentOrNull }
        val menuIcon = jsonElement.jsonObject["menuIcon"]?.let{ it.jsonPrimitive.contentOrNull }
        val minAppVer = jsonElement.jsonObject["minAppVer"]?.let { it.jsonPrimitive.contentOrNull } ?: "1.0.0"
        // Items that need a newer version than 5.14.0 are flagged for update
        val updateRequired = parseVersion(minAppVer) > parseVersion("5.14.0")
        val keywords = jsonElement.jsonObject["keywords"]?.let{ it.jsonPrimitive.contentOrNull }
        var parameters: Map<String, String>? = null
        // Each parameter value becomes its JSON text with every double quote stripped, so
        // {"a":"x","n":5} gives a=x and n=5. Quotes inside a string vanish too, and a "parameters"
        // value that is not an object fails the cast.
        jsonElement.jsonObject["parameters"]?.let { element ->
            parameters = (element as JsonObject).map {
                Pair(it.component1(), it.component2().toString().replace("\"", "")) }.toMap()
        }
        when (type) {
            0, 1 -> {
                // An item whose children are all hidden or unsupported ends up with an empty list
                // and is dropped as well, so empty branches disappear up the tree.
                val menu = jsonElement.jsonObject["menu"]
                val menuItems = menu?.let {
                    decoder.json.decodeFromJsonElement(ListSerializer(RequestItem.serializer().nullable), it).filterNotNull()
                }
                if (menuItems.isNullOrEmpty()) {
                    printLog("Empty submenu", name, icon, menuIcon, keywords, parameters, minAppVer, updateRequired)
                    return null
                }
                // Categories take no searchName, hint or parameters. Menus also read an optional
                // "hint" and OR their own update flag with menuItems.checkForUpdate().
                return if (type == 0) {
                    CategoryRequestItem(name, icon, menuIcon,
                        keywords, menuItems, analytics, minAppVer, updateRequired)
                } else  {
                    MenuRequestItem(name, searchName, icon, menuIcon, keywords, jsonElement.jsonObject["hint"]?.let{ it.jsonPrimitive.contentOrNull },
                        menuItems,
                        analytics,
                        minAppVer,
                        updateRequired || menuItems.checkForUpdate())
                }
            }
            // Request Item
            2 -> {
                // A type 2 item is kept only when its id is a key of
                // ServiceRequestTypes.requestTypeMap, and it is the only type that receives the
                // parsed parameters. A missing or unknown id falls through to null.
                val id = jsonElement.jsonObject["id"]?.let{ it.jsonPrimitive.contentOrNull}
                id?.let {
                    if (!ServiceRequestTypes.requestTypeMap.containsKey(it)) {
                        printLog("Unsupported id: $it", name, icon, menuIcon, keywords, parameters, minAppVer, updateRequired)
                    } else {
                        return FormRequestItem(it, name, searchName, icon, menuIcon, keywords, parameters,
                            analytics, minAppVer, updateRequired)
                    }
                }
            }
            3 -> {
                // Types 3 and 4 need their "url" or "ka" string, and without it they also fall
                // through to null.
                val url = jsonElement.jsonObject["url"]?.let{ it.jsonPrimitive.contentOrNull }
                url?.let {
                    return UrlRequestItem(it, name, searchName, icon, menuIcon, keywords, analytics, minAppVer, updateRequired)
                }
            }
            4 -> {
                val kluster = jsonElement.jsonObject["ka"]?.let{ it.jsonPrimitive.contentOrNull }
                kluster?.let {
                    return KaRequestItem(it, name, searchName, icon, menuIcon, keywords, analytics, minAppVer, updateRequired)
                }
            }
            else -> printLog("Unsupported type", name, icon, menuIcon, keywords, parameters, minAppVer, updateRequired)
        }
        // This is reached by every branch that does not return: a missing id, url or ka value, an
        // unknown id, or an unsupported type.
        return null
    }

    // Intentionally does nothing
    private fun printLog(
        msg: String,
        name: String?,
        icon: String?,
        menuIcon: String?,
        keys: String?,
        params: Map<String, String>?,
        appVersion: String,
        updateRequired: Boolean
    ) {
    }

}
