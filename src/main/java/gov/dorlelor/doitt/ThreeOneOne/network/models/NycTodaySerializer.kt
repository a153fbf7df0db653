/*
 * Builds an NycToday from a JSON object. today_id is parsed as a yyyyMMdd date, and the items
 * array is decoded with TodayItem's serializer. The day counts as a special event when any item
 * has an exceptionName. Every decode that returns sets status to SUCCESS, and serialize writes
 * nothing.
 */
package gov.dorlelor.doitt.ThreeOneOne.network.models

import androidx.annotation.Keep

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Keep
class NycTodaySerializer : KSerializer<NycToday> {
    override val descriptor: SerialDescriptor = Unit.serializer().descriptor
    private val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)

    override fun serialize(encoder: Encoder, value: NycToday) {
        // Encoding is not supported.
    }

    override fun deserialize(decoder: Decoder): NycToday {
        // Only JSON input works; any other decoder fails here with IllegalArgumentException.
        require(decoder is JsonDecoder)
        val jsonObject = decoder.decodeJsonElement().jsonObject
        // A missing today_id leaves coverageDate null, while text that does not start with a
        // yyyyMMdd date makes parse throw ParseException.
        val todayId = jsonObject["today_id"]?.jsonPrimitive?.content?.let { sdf.parse(it) }
        val items = jsonObject["items"]?.let { decoder.json.decodeFromJsonElement(ListSerializer(TodayItem.serializer()), it) }
        val isSpecialEvent = items?.any { it.exceptionName != null } == true

        return NycToday(
            coverageDate = todayId,
            items = items,
            isSpecialEvent = isSpecialEvent,
            status = NycToday.TodayStatus.SUCCESS
        )
    }

}
