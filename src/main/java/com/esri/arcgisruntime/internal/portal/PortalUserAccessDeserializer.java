/*
 * Maps a JSON string to a PortalUser.Access constant by exact comparison of the unquoted text with
 * each constant's toString(), returning UNKNOWN otherwise.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalUser;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PortalUserAccessDeserializer implements JsonDeserializer<PortalUser.Access> {

    @Override
    public PortalUser.Access deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String accessStr = json.toString();
        // For example, "\"abc\"" (length 5) is stripped to abc, while "\"\"" (length 2) skips the
        // search entirely.
        if (accessStr.length() > 2) { // has more than just surrounding quotes

            // strip the quotes off
            accessStr = accessStr.substring(1, accessStr.length() - 1);

            PortalUser.Access[] values = PortalUser.Access.values();
            for (PortalUser.Access access : values) {
                if (access.toString().equals(accessStr)) {
                    return access;
                }
            }
        }

        // Used for empty or unmatched text, so this method never returns null.
        return PortalUser.Access.UNKNOWN;
    }
}
