/*
 * Builds a Geometry from a JSON element by writing the element back out as JSON text and parsing
 * that text with Geometry.fromJson.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.geometry.Geometry;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class GeometryDeserializer implements JsonDeserializer<Geometry> {

    @Override
    public Geometry deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return Geometry.fromJson(json.toString());
    }
}
