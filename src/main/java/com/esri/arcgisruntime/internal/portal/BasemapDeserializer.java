/*
 * Builds a Basemap from a JSON element by turning the element back into JSON text and handing that
 * text to Basemap.fromJson.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.mapping.Basemap;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class BasemapDeserializer implements JsonDeserializer<Basemap> {

    @Override
    public Basemap deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return Basemap.fromJson(json.toString());
    }
}
