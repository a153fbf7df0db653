/*
 * Maps a JSON string to a PortalUser.Role constant by exact comparison of the unquoted text with
 * each constant's toString(), defaulting to UNKNOWN.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalUser;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PortalUserRoleDeserializer implements JsonDeserializer<PortalUser.Role> {

    @Override
    public PortalUser.Role deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String roleStr = json.toString();
        // The surrounding quotes count toward the length, so "\"\"" (length 2) goes straight to
        // UNKNOWN.
        if (roleStr.length() > 2) { // has more than just surrounding quotes

            // strip the quotes off
            roleStr = roleStr.substring(1, roleStr.length() - 1);

            PortalUser.Role[] values = PortalUser.Role.values();
            for (PortalUser.Role role : values) {
                if (role.toString().equals(roleStr)) {
                    return role;
                }
            }
        }

        // Both unmatched text and empty text end here.
        return PortalUser.Role.UNKNOWN;
    }
}
