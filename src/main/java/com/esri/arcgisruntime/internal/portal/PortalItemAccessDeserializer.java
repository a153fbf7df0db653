/*
 * Maps a JSON string to a PortalItem.Access constant by comparing the unquoted text with each
 * constant's toString(), falling back to UNKNOWN.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PortalItemAccessDeserializer implements JsonDeserializer<PortalItem.Access> {

    @Override
    public PortalItem.Access deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String accessStr = json.toString();
        // toString() keeps the quotes, so "\"abc\"" has length 5 and is stripped to abc, while an
        // empty string "\"\"" has length 2 and goes straight to UNKNOWN.
        if (accessStr.length() > 2) { // has more than just surrounding quotes

            // strip the quotes off
            accessStr = accessStr.substring(1, accessStr.length() - 1);

            PortalItem.Access[] values = PortalItem.Access.values();
            for (PortalItem.Access access : values) {
                if (access.toString().equals(accessStr)) {
                    return access;
                }
            }
        }

        // Reached for empty text or for text matching no constant.
        return PortalItem.Access.UNKNOWN;
    }
}
