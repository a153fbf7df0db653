/*
 * Decodes a menu JSON object into RequestMenuModel by reading its fields by hand, filling defaults
 * for a missing version or language and dropping null entries from the item list. It works only
 * with a JSON decoder, and encoding writes nothing.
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
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONException

@Keep
class RequestMenuSerializer : KSerializer<RequestMenuModel> {
    override val descriptor: SerialDescriptor = Unit.serializer().descriptor

    // menus are only decoded, never written
    override fun serialize(encoder: Encoder, value: RequestMenuModel) {
    }

    override fun deserialize(decoder: Decoder): RequestMenuModel {
        // Any non-JSON format is rejected, since fields are read from the raw JSON tree.
        val jsonDecoder = decoder as? JsonDecoder ?: throw IllegalArgumentException("Failed requirement.")
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

        // A missing minAppVer becomes "0" and a missing language "en"; primitive content turns a
        // number such as 5 into "5", while an object or array value throws.
        val minAppVersion = jsonObject["minAppVer"]?.jsonPrimitive?.content ?: "0"
        val language = jsonObject["language"]?.jsonPrimitive?.content ?: "en"
        val menuJsonArray = jsonObject["request_menu"]
        // Entries are decoded as nullable items and nulls filtered, so [item, null] yields one
        // item; a missing request_menu key yields an empty list.
        val requestMenuList = menuJsonArray?.let {
            jsonDecoder.json.decodeFromJsonElement(
                ListSerializer(RequestItem.serializer().nullable),
                it
            ).filterNotNull()
        } ?: emptyList()

        // the menu is built only when all required fields are present
        val menu = if (arrayOf(language, requestMenuList).all { it != null }) {
            RequestMenuModel(minAppVersion, language, requestMenuList,requestMenuList.checkForUpdate())
        } else {
            null
        }
        return menu ?: throw JSONException("Invalid menu json: minAppVer:$minAppVersion language:$language categories=$requestMenuList")
    }
}
