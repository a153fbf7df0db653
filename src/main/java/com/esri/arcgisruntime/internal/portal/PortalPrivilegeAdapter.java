/*
 * Converts a PortalPrivilege to and from a single colon-separated JSON string of the form
 * realm:role:type, with an optional fourth subtype part. serialize writes the raw type or subtype
 * name when the enum value is UNKNOWN, and deserialize keeps the raw text of those parts. An
 * unrecognised type or subtype therefore survives a read-write round trip unchanged.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class PortalPrivilegeAdapter implements JsonSerializer<PortalPrivilege>, JsonDeserializer<PortalPrivilege> {

    @Override
    public JsonElement serialize(PortalPrivilege src, Type typeOfSrc, JsonSerializationContext context) {
        // The realm is written with toString() and the role through append, which also uses its
        // string form.
        StringBuilder str = new StringBuilder(src.getRealm().toString());
        str.append(':');
        str.append(src.getRole());
        str.append(':');
        // For an UNKNOWN type, the stored type name is written in place of the constant,
        // preserving text the enum did not recognise.
        if (src.getType() == PortalPrivilege.Type.UNKNOWN) {
            str.append(src.getTypeName());
        } else {
            str.append(src.getType());
        }
        // Subtype NONE writes no fourth part, UNKNOWN writes the stored name, and any other value
        // writes the constant. For example, a privilege with subtype NONE becomes the three-part
        // string realm:role:type.
        if (src.getSubtype() == PortalPrivilege.Subtype.UNKNOWN) {
            str.append(':');
            str.append(src.getSubtypeName());
        } else if (src.getSubtype() != PortalPrivilege.Subtype.NONE) {
            str.append(':');
            str.append(src.getSubtype());
        }
        return new JsonPrimitive(str.toString());
    }

    @Override
    public PortalPrivilege deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        PortalPrivilege.Realm realm = PortalPrivilege.Realm.UNKNOWN;
        PortalPrivilege.Role role = PortalPrivilege.Role.UNKNOWN;
        PortalPrivilege.Type portalPrivilegeType = PortalPrivilege.Type.UNKNOWN;
        PortalPrivilege.Subtype portalPrivilegeSubtype = PortalPrivilege.Subtype.NONE;
        String typeStr;
        // This is the subtype text used when the string has only three parts.
        String subtypeStr = portalPrivilegeSubtype.toString();

        // strip off the beginning and trailing quotes
        String jsonStr = json.toString();
        jsonStr = jsonStr.substring(1, jsonStr.length() - 1);
        // A limit of 4 keeps any further colons inside the last part, so "a:b:c:d:e" gives four
        // parts with the fourth being "d:e".
        String parts[] = jsonStr.split(":", 4);

        if (parts.length == 3 || parts.length == 4) {
            PortalPrivilege.Realm realms[] = PortalPrivilege.Realm.values();
            for (PortalPrivilege.Realm realm1 : realms) {
                // Each part is matched by exact, case-sensitive toString() equality; if nothing
                // matches, the UNKNOWN initial value stays.
                if (realm1.toString().equals(parts[0])) {
                    realm = realm1;
                    break;
                }
            }

            PortalPrivilege.Role roles[] = PortalPrivilege.Role.values();
            for (PortalPrivilege.Role role1 : roles) {
                if (role1.toString().equals(parts[1])) {
                    role = role1;
                    break;
                }
            }

            typeStr = parts[2]; // hold on to this in case the type is unknown
            PortalPrivilege.Type types[] = PortalPrivilege.Type.values();
            for (PortalPrivilege.Type type1 : types) {
                if (type1.toString().equals(typeStr)) {
                    portalPrivilegeType = type1;
                    break;
                }
            }

            if (parts.length == 4) {
                int i;
                // Once a fourth part exists, the subtype starts as UNKNOWN instead of NONE, so
                // unmatched text is kept as UNKNOWN together with its raw name in subtypeStr.
                portalPrivilegeSubtype = PortalPrivilege.Subtype.UNKNOWN;
                int length;
                subtypeStr = parts[3]; // hold on to this in case the subtype is unknown
                PortalPrivilege.Subtype subtypes[] = PortalPrivilege.Subtype.values();
                for (i = 0, length = subtypes.length; i < length; i++) {
                    PortalPrivilege.Subtype subtype1 = subtypes[i];
                    if (subtype1.toString().equals(subtypeStr)) {
                        portalPrivilegeSubtype = subtype1;
                        break;
                    }
                }
            }
        }

        // The raw third part is always passed as the type name, even when it matched a known Type.
        return new PortalPrivilege(realm,
            role,
            portalPrivilegeType,
            parts[2],
            portalPrivilegeSubtype,
            subtypeStr);
    }
}
