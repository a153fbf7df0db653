/*
 * Converts portal users to and from JSON. When writing a user, it uses a builder-configured
 * instance set up in the constructor, then appends the user's unsupported JSON entries. When
 * reading, it walks every top-level key, stores recognised keys in typed locals, and hands nested
 * values to the deserialization context. Leftover keys are split by PortalUtils.splitProperties
 * into known and unsupported maps. Everything is then pushed into either the user given at
 * construction or a newly created one.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.internal.util.JsonNaming;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public final class PortalUserAdapter implements s5.u_2<PortalUser>, s5.n_2<PortalUser> {

  /**
   * Leftover keys named here go to the known-properties map and every other unmatched key goes to
   * the unsupported map; a name here only takes effect if no branch of the deserialize loop
   * matches it first.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = {
      "availableCredits",
      "assignedCredits",
      "firstName",
      "lastName",
      "preferredView",
      "idpUsername",
      "lastLogin",
      "mfaEnabled",
      "storageUsage",
      "storageQuota",
      "roleId",
      "disabled",
      "culture",
      "region",
      "provider"
  };

  /**
   * Created once in the constructor and used only by serialize.
   */
  private final s5.i_2 mGson;
  /**
   * Target of every deserialize call; when null, each call builds a new PortalUser, and when
   * non-null, repeated calls refill the same instance.
   */
  private final PortalUser mPortalUser;

  @Override
  public s5.o_2 serialize(PortalUser src, Type typeOfSrc, s5.t_2 context) {
    // The cast requires the written form to be of type r_2 so that copyUnsupportedJson can add
    // keys to it.
    s5.r_2 json = (s5.r_2) mGson.j(src);
    // Adding back the unsupported entries lets keys that PortalUser does not model survive a
    // read-then-write round trip.
    PortalUtils.copyUnsupportedJson(src, json);
    return json;
  }

  /**
   * Reads a portal user from JSON, populating the existing portal user if one was given.
   *
   * @param json    the portal user data as JSON
   * @param typeOfT the type specified (PortalUser)
   * @param context of deserialization
   * @return the populated portal user
   */
  @Override
  public PortalUser deserialize(s5.o_2 json, Type typeOfT, s5.m_2 context) {
    // read json
    String userName = null;
    String fullName = null;
    String description = null;
    String email = null;
    String favoriteGroupId = null;
    String orgId = null;
    String thumbnailUrl = null;
    PortalUser.Access access = null;
    PortalUser.Role role = null;
    UnitSystem units = null;
    List<PortalPrivilege> privileges = new ArrayList<>();
    List<String> tags = new ArrayList<>();
    // Long.MIN_VALUE marks a missing timestamp; PortalUtils.toCalendar maps this sentinel to null,
    // so an absent "created" or "modified" key yields no date.
    long created = Long.MIN_VALUE;
    long modified = Long.MIN_VALUE;
    List<PortalGroup> groups = new ArrayList<>();
    // Sized to the number of top-level keys, which is the most entries that can fall through to
    // the final else.
    Hashtable<String, s5.o_2> unknownProperties = new Hashtable<>(json.k().a.size());
    for (Map.Entry<String, s5.o_2> entry : json.k().a.entrySet()) {
      if (((String)entry.getKey()).equals("username")) {
        // getStringValue yields null when the value is of type q_2, so such a key leaves the field
        // null.
        userName = PortalUtils.getStringValue(entry);
      } else if (((String)entry.getKey()).equals("fullName")) {
        fullName = PortalUtils.getStringValue(entry);
      } else if (((String)entry.getKey()).equals("description")) {
        description = PortalUtils.getStringValue(entry);
      } else if (((String)entry.getKey()).equals("email")) {
        email = PortalUtils.getStringValue(entry);
      } else if (((String)entry.getKey()).equals("favGroupId")) {
        favoriteGroupId = PortalUtils.getStringValue(entry);
      } else if (((String)entry.getKey()).equals("access")) {
        s5.o_2 json2 = (s5.o_2) entry.getValue();
        // Enum-like values are handed to the context with their target class, so whichever handler
        // the context has for PortalUser.Access decides the mapping.
        access = (PortalUser.Access) ((v5.p_2.a_2) context).a(json2, PortalUser.Access.class);
      } else if (((String)entry.getKey()).equals("orgId")) {
        orgId = PortalUtils.getStringValue(entry);
      } else if (((String)entry.getKey()).equals("role")) {
        s5.o_2 json2 = (s5.o_2) entry.getValue();
        role = (PortalUser.Role) ((v5.p_2.a_2) context).a(json2, PortalUser.Role.class);
      } else if (((String)entry.getKey()).equals("privileges")) {
        s5.o_2 json2 = (s5.o_2) entry.getValue();
        // Each decoded privilege is appended, so an absent "privileges" key leaves an empty list
        // rather than null.
        for (PortalPrivilege privilege : (PortalPrivilege[]) ((v5.p_2.a_2) context)
            .a(json2, PortalPrivilege[].class)) {
          privileges.add(privilege);
        }
      } else if (((String)entry.getKey()).equals("units")) {
        s5.o_2 json2 = (s5.o_2) entry.getValue();
        units = (UnitSystem) ((v5.p_2.a_2) context).a(json2, UnitSystem.class);
      } else if (((String)entry.getKey()).equals("tags")) {
        s5.o_2 json2 = (s5.o_2) entry.getValue();
        // This replaces the empty default list; if the key is missing, tags stays an empty list.
        tags = (List<String>) ((v5.p_2.a_2) context).a(json2, List.class);
      } else if (((String)entry.getKey()).equals("thumbnail")) {
        thumbnailUrl = PortalUtils.getStringValue(entry);
      } else if (((String)entry.getKey()).equals("created")) {
        created = entry.getValue().u();
      } else if (((String)entry.getKey()).equals("modified")) {
        modified = entry.getValue().u();
      } else if (((String)entry.getKey()).equals("groups")) {
        s5.o_2 json2 = (s5.o_2) entry.getValue();
        for (PortalGroup group : (PortalGroup[]) ((v5.p_2.a_2) context).a(json2, PortalGroup[].class)) {
          groups.add(group);
        }
      } else {
        // Every unmatched key, including those in UNSUPPORTED_PROPERTY_NAMES, is kept in raw form
        // here for the split below.
        unknownProperties.put((String) entry.getKey(), (s5.o_2) entry.getValue());
      }
    }

    // Move typed properties out of unknownProperties into knownProperties
    Map<String, Object> knownProperties = new HashMap<>(unknownProperties.size());
    Map<String, Object> unsupportedProperty = new HashMap<>(unknownProperties.size());
    // This empties the listed names out of unknownProperties; for example, leftovers {firstName,
    // foo} give knownProperties {firstName} and unsupportedProperty {foo}, with both values
    // converted by toJavaObject.
    PortalUtils.splitProperties(UNSUPPORTED_PROPERTY_NAMES, unknownProperties, knownProperties, unsupportedProperty);

    // Use existing portal user, or create a new one
    PortalUser portalUser = (mPortalUser != null) ? mPortalUser : new PortalUser();

    // Populate users properties
    portalUser.populateProperties(userName, fullName, description, email, favoriteGroupId, orgId, thumbnailUrl,
        access, role, units, privileges, tags, created, modified, groups, knownProperties,
        unsupportedProperty);
    // When a user was supplied at construction, this is that same object, filled in place.
    return portalUser;
  }

  /**
   * portalUser may be null; it only decides whether deserialize fills an existing user or creates
   * one.
   */
  public PortalUserAdapter(PortalUser portalUser) {
    s5.j_2 builder = new s5.j_2();
    builder.c = new JsonNaming.FieldNamer();

    builder.b(PortalGroup.class, new PortalGroupAdapter(null));
    builder.b(PortalPrivilege.class, new PortalPrivilegeAdapter());
    builder.b(UnitSystem.class, new UnitSystemAdapter());

    mGson = builder.a();

    mPortalUser = portalUser;
  }
}
