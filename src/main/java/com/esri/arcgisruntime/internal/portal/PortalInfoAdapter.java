/*
 * Converts portal information between JSON and PortalInfo in both directions. Writing goes through
 * a private Gson set up with a member naming strategy and adapters for basemaps, geometries and
 * groups, then hands the resulting tree to PortalUtils.copyUnsupportedJson. Reading walks every
 * member of the incoming object once, routes each recognised key into a local value, and gathers
 * every unrecognised key in a table. That table is split by PortalUtils.splitProperties using a
 * fixed list of names. The locals, both resulting maps and the raw JSON text then all go to a
 * single PortalInfo constructor call.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.JsonUtils;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.SubscriptionInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PortalInfoAdapter implements JsonSerializer<PortalInfo>, JsonDeserializer<PortalInfo> {

    /**
     * Names passed to PortalUtils.splitProperties as the list that decides how leftover members
     * are divided between the two property maps. A name only matters here if deserialize did not
     * already consume it, so "livingAtlasGroupQuery", which has its own branch below, never
     * reaches the split.
     */
    private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[]{
        "analysisLayersGroupQuery",
        "appInfo",
        "authorizedCrossOriginDomains",
        "availableCredits",
        "backgroundImage",
        "canListApps",
        "canListData",
        "canListPreProvisionedItems",
        "canProvisionDirectPurchase",
        "canSignInArcGIS",
        "canSignInIDP",
        "colorSetsGroupQuery",
        "creditAssignments",
        "defaultUserCreditAssignment",
        "galleryTemplatesGroupQuery",
        "helpBase",
        "httpPort",
        "httpsPort",
        "layerTemplatesGroupQuery",
        "livingAtlasGroupQuery",
        "maxTokenExpirationMinutes",
        "metadataEditable",
        "metadataFormats",
        "orgEmail",
        "orgPhone",
        "orgUrl",
        "portalHostname",
        "portalProperties",
        "region",
        "rotatorPanels",
        "supportsHostedServices",
        "templatesGroupQuery",
        "units",
        "updateUserProfileDisabled",
        "useStandardizedQuery",
        "mfaAdmins",
        "contacts",
        "mfaEnabled",
        "user"
    };

    /**
     * Used only by serialize; deserialize relies on the caller's context instead, so the adapters
     * registered here do not affect reading.
     */
    private final Gson mGson;

    /**
     * Each instance builds its own Gson once, so configuration changes belong here, not in
     * serialize.
     */
    public PortalInfoAdapter() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingStrategy(new JsonUtils.MemberNamingStrategy());
        gsonBuilder.registerTypeAdapter(Basemap.class, new BasemapDeserializer());
        gsonBuilder.registerTypeAdapter(Geometry.class, new GeometryDeserializer());
        // PortalGroup gets an adapter built with a null argument, so groups written by mGson are
        // handled without a specific portal.
        gsonBuilder.registerTypeAdapter(PortalGroup.class, new PortalGroupAdapter(null));
        mGson = gsonBuilder.create();
    }

    /**
     * This function supports serialization of {@link PortalInfo} to Json text.
     */
    @Override
    public JsonElement serialize(PortalInfo src, Type typeOfSrc, JsonSerializationContext context) {
        // The cast assumes mGson renders a PortalInfo as a JSON object;
        // PortalUtils.copyUnsupportedJson then receives both the source and this tree before it is
        // returned.
        JsonObject jsonObject = (JsonObject) mGson.toJsonTree(src);
        PortalUtils.copyUnsupportedJson(src, jsonObject);
        return jsonObject;
    }

    /**
     * This function supports deserialization of Json text to {@link PortalInfo}.
     */
    @Override
    public PortalInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // These initial values are what PortalInfo receives for any key missing from the JSON, so
        // canSearchPublic, canSharePublic and commentsEnabled default to true while the other
        // booleans default to false.
        PortalInfo.Access access = null;
        boolean allSSL = false;
        String basemapGalleryQuery = null;
        String bingKey = null;
        boolean canSearchPublic = true;
        boolean canShareBing = false;
        boolean canSharePublic = true;
        boolean commentsEnabled = true;
        // Long.MIN_VALUE is what created and modified keep when their keys are absent, which tells
        // them apart from a real zero timestamp.
        long created = Long.MIN_VALUE;
        String culture = null;
        String customBaseUrl = null;
        Basemap defaultBasemap = null;
        Geometry defaultExtent = null;
        String description = null;
        String devBasemapGalleryQuery = null;
        // Starts empty rather than null, so JSON without "featuredGroups" still yields an empty
        // list.
        List<PortalGroup> featuredGroups = new ArrayList<>();
        String featuredItemsGroupQuery = null;
        HelperServices helperServices = null;
        String homePageFeaturedContent = null;
        int homePageFeaturedContentCount = 0;
        String id = null;
        String ipCntryCode = null;
        boolean isPortal = false;
        boolean isReadOnly = false;
        String livingAtlasGroupQuery = null;
        long modified = Long.MIN_VALUE;
        String name = null;
        Portal.Mode portalMode = null;
        String portalName = null;
        String portalThumbnail = null;
        String readOnlyMessage = null;
        boolean showHomePageDescription = false;
        String stylesGroupQuery = null;
        SubscriptionInfo subscriptionInfo = null;
        boolean supportsOAuth = false;
        String symbolSetsGroupQuery = null;
        String thumbnail = null;
        String urlKey = null;
        Basemap vectorBasemap = null;
        boolean useVectorBasemaps = false;
        String vectorBasemapGalleryQuery = null;

        // getAsJsonObject requires the top-level element to be a JSON object. A JsonObject holds
        // each key at most once, so every branch below runs at most once per key.
        Set<Map.Entry<String, JsonElement>> jsonObjectMembers = json.getAsJsonObject().entrySet();
        // Sized to the member count, because in the worst case none of the members is recognised.
        Hashtable<String, JsonElement> unsupportedJsonMembers = new Hashtable<>(jsonObjectMembers.size());

        Iterator<Map.Entry<String, JsonElement>> iterator = jsonObjectMembers.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();

            if (entry.getKey().equals("access")) {
                JsonElement element = entry.getValue();
                // Enum and object members go through the caller's context, so whatever adapters
                // the calling Gson has registered decide how these values are built.
                access = context.deserialize(element, PortalInfo.Access.class);
            } else if (entry.getKey().equals("allSSL")) {
                // Boolean, long and int members are read directly with getAsBoolean, getAsLong and
                // getAsInt. A JSON null in one of these members would make the Gson call throw
                // rather than leave the default in place.
                allSSL = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("basemapGalleryGroupQuery")) {
                // String members are read through PortalUtils.getStringValue, which receives the
                // whole entry rather than just its value.
                basemapGalleryQuery = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("bingKey")) {
                bingKey = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("canSearchPublic")) {
                canSearchPublic = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("canShareBingPublic")) {
                canShareBing = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("canSharePublic")) {
                canSharePublic = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("commentsEnabled")) {
                commentsEnabled = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("created")) {
                created = entry.getValue().getAsLong();
            } else if (entry.getKey().equals("culture")) {
                culture = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("customBaseUrl")) {
                customBaseUrl = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("defaultBasemap")) {
                JsonElement defaultBasemapJson = entry.getValue();
                defaultBasemap = context.deserialize(defaultBasemapJson, Basemap.class);
            } else if (entry.getKey().equals("defaultExtent")) {
                JsonElement geometryJson = entry.getValue();
                defaultExtent = context.deserialize(geometryJson, Geometry.class);
            } else if (entry.getKey().equals("description")) {
                description = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("devBasemapGalleryGroupQuery")) {
                devBasemapGalleryQuery = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("featuredGroups")) {
                JsonElement groupsJson = entry.getValue();
                // The array is deserialized in one call and appended in its JSON order. For
                // example, a two-element array adds two PortalGroup objects to featuredGroups in
                // the same order.
                PortalGroup[] portalGroups = context.deserialize(groupsJson, PortalGroup[].class);
                for (PortalGroup portalGroup : portalGroups) {
                    featuredGroups.add(portalGroup);
                }
            } else if (entry.getKey().equals("featuredItemsGroupQuery")) {
                featuredItemsGroupQuery = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("helperServices")) {
                JsonElement helperServicesJson = entry.getValue();
                helperServices = context.deserialize(helperServicesJson, HelperServices.class);
            } else if (entry.getKey().equals("homePageFeaturedContent")) {
                homePageFeaturedContent = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("homePageFeaturedContentCount")) {
                homePageFeaturedContentCount = entry.getValue().getAsInt();
            } else if (entry.getKey().equals("id")) {
                id = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("ipCntryCode")) {
                ipCntryCode = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("isPortal")) {
                isPortal = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("isReadOnly")) {
                isReadOnly = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("livingAtlasGroupQuery")) {
                livingAtlasGroupQuery = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("modified")) {
                modified = entry.getValue().getAsLong();
            } else if (entry.getKey().equals("name")) {
                name = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("portalMode")) {
                JsonElement portalModeJson = entry.getValue();
                portalMode = context.deserialize(portalModeJson, Portal.Mode.class);
            } else if (entry.getKey().equals("portalName")) {
                portalName = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("portalThumbnail")) {
                portalThumbnail = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("readOnlyMessage")) {
                readOnlyMessage = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("showHomePageDescription")) {
                showHomePageDescription = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("stylesGroupQuery")) {
                stylesGroupQuery = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("subscriptionInfo")) {
                JsonElement subscriptionInfoJson = entry.getValue();
                subscriptionInfo = context.deserialize(subscriptionInfoJson, SubscriptionInfo.class);
            } else if (entry.getKey().equals("supportsOAuth")) {
                supportsOAuth = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("symbolSetsGroupQuery")) {
                symbolSetsGroupQuery = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("thumbnail")) {
                thumbnail = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("urlKey")) {
                urlKey = PortalUtils.getStringValue(entry);
            } else if (entry.getKey().equals("defaultVectorBasemap")) {
                JsonElement vectorBasemapJson = entry.getValue();
                vectorBasemap = context.deserialize(vectorBasemapJson, Basemap.class);
            } else if (entry.getKey().equals("useVectorBasemaps")) {
                useVectorBasemaps = entry.getValue().getAsBoolean();
            } else if (entry.getKey().equals("vectorBasemapGalleryGroupQuery")) {
                vectorBasemapGalleryQuery = PortalUtils.getStringValue(entry);
            } else {
                // Any key without a branch is kept with its raw JsonElement so it can still reach
                // PortalInfo through the split below.
                unsupportedJsonMembers.put(entry.getKey(), entry.getValue());
            }
        }

        // Both maps start empty and are sized to the leftover count; splitProperties receives them
        // to fill from the leftovers according to UNSUPPORTED_PROPERTY_NAMES.
        Map<String, Object> unsupportedProperties = new HashMap<>(unsupportedJsonMembers.size());
        Map<String, Object> copiedProperties = new HashMap<>(unsupportedJsonMembers.size());
        PortalUtils.splitProperties(UNSUPPORTED_PROPERTY_NAMES, unsupportedJsonMembers, unsupportedProperties, copiedProperties);

        // The argument order must match the PortalInfo constructor exactly. The last argument is
        // the full incoming JSON text, recognised keys included.
        return new PortalInfo(access,
            allSSL,
            basemapGalleryQuery,
            bingKey,
            canSearchPublic,
            canShareBing,
            canSharePublic,
            commentsEnabled,
            created,
            culture,
            customBaseUrl,
            defaultBasemap,
            defaultExtent,
            description,
            devBasemapGalleryQuery,
            featuredGroups,
            featuredItemsGroupQuery,
            helperServices,
            homePageFeaturedContent,
            homePageFeaturedContentCount,
            id,
            ipCntryCode,
            isPortal,
            isReadOnly,
            livingAtlasGroupQuery,
            modified,
            name,
            portalMode,
            portalName,
            portalThumbnail,
            readOnlyMessage,
            showHomePageDescription,
            stylesGroupQuery,
            subscriptionInfo,
            supportsOAuth,
            symbolSetsGroupQuery,
            thumbnail,
            urlKey,
            vectorBasemap,
            useVectorBasemaps,
            vectorBasemapGalleryQuery,
            unsupportedProperties,
            copiedProperties,
            json.toString());
    }
}
