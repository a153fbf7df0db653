/*
 * Converts UnitSystem to and from JSON strings, using "english" for IMPERIAL and "metric" for
 * METRIC. Reading ignores case, and any other text yields null rather than a constant.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.UnitSystem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class UnitSystemAdapter implements JsonSerializer<UnitSystem>, JsonDeserializer<UnitSystem> {

    /**
     * The JSON name for IMPERIAL is "english", not the constant's own name, so both directions
     * must go through these constants.
     */
    private static final String SERIALIZED_NAME_IMPERIAL = "english";
    private static final String SERIALIZED_NAME_METRIC = "metric";

    @Override
    public JsonElement serialize(UnitSystem src, Type typeOfSrc, JsonSerializationContext context) {
        String serializedName = null;
        // Only IMPERIAL and METRIC set a name; any other constant leaves serializedName null.
        switch (src) {
            case IMPERIAL:
                serializedName = SERIALIZED_NAME_IMPERIAL;
                break;
            case METRIC:
                serializedName = SERIALIZED_NAME_METRIC;
                break;
        }
        return new JsonPrimitive(serializedName);
    }

    @Override
    public UnitSystem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        String unitSystemStr = json.toString();
        if (unitSystemStr.length() > 2) { // has more than just surrounding quotes

            // strip the quotes off
            unitSystemStr = unitSystemStr.substring(1, unitSystemStr.length() - 1);

            // The comparison ignores case, so "\"Metric\"" stripped to Metric matches METRIC, and
            // likewise ENGLISH matches IMPERIAL.
            if (SERIALIZED_NAME_IMPERIAL.equalsIgnoreCase(unitSystemStr)) {
                return UnitSystem.IMPERIAL;
            }

            if (SERIALIZED_NAME_METRIC.equalsIgnoreCase(unitSystemStr)) {
                return UnitSystem.METRIC;
            }
        }

        // Unlike the enum deserializers with an UNKNOWN fallback, empty or unrecognised text gives
        // null here.
        return null;
    }
}
