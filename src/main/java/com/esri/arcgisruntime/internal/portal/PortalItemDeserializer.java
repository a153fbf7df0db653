/*
 * Builds a PortalItem from a JSON element by turning it back into text and passing it, with the
 * Portal given at construction, to PortalItem.fromJson.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PortalItemDeserializer implements JsonDeserializer<PortalItem> {

    /**
     * The same Portal is passed for every item this instance deserializes.
     */
    private final Portal mPortal;

    public PortalItemDeserializer(Portal portal) {
        mPortal = portal;
    }

    @Override
    public PortalItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return PortalItem.fromJson(json.toString(), mPortal);
    }
}
