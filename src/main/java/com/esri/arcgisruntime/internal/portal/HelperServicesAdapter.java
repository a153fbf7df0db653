/*
 * Converts HelperServices to and from JSON. serialize hands the object to mGson, then passes the
 * object and the result to PortalUtils.copyUnsupportedJson. deserialize walks the top-level
 * entries once. Each known service key becomes a SimpleHelperService through the context, the
 * defaultElevationLayers and geocode arrays are gathered into lists, and any other key is set
 * aside. The leftovers go through PortalUtils.splitProperties into two maps, and all the values
 * are passed to the HelperServices constructor.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.portal.ElevationServiceInfo;
import com.esri.arcgisruntime.portal.GeocodeServiceInfo;
import com.esri.arcgisruntime.portal.HelperServices;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s5.i_2;
import s5.j_2;
import s5.m_2;
import s5.n_2;
import s5.o_2;
import s5.r_2;
import s5.t_2;
import s5.u_2;

public final class HelperServicesAdapter implements u_2<HelperServices>, n_2<HelperServices> {

  /**
   * An empty array, so unlike the group adapter no key name is singled out when the leftovers are
   * split.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = {};
  /**
   * Built once in the constructor and reused by every serialize call.
   */
  private final i_2 mGson;

  public HelperServicesAdapter() {
    j_2 gsonBuilder = new j_2();
    // The naming strategy is assigned to the builder before a() is called, and that call is the
    // only place mGson is made.
    gsonBuilder.c = new GsonUtils.NamingStrategy();
    mGson = gsonBuilder.a();
  }

  @Override
  public o_2 serialize(HelperServices src, Type typeOfSrc, t_2 context) {

    // The next line casts this result to r_2, so a result of any other type throws
    // ClassCastException there.
    o_2 jsonStr = mGson.j(src);

    PortalUtils.copyUnsupportedJson(src, (r_2) jsonStr);

    return jsonStr;
  }

  @Override
  public HelperServices deserialize(o_2 json, Type typeOfT, m_2 context) {

    // Each service local starts null and stays null when its key is absent, so the constructor
    // receives null for every missing service.
    HelperServices.SimpleHelperService asyncLocAlloc = null;
    HelperServices.SimpleHelperService routing = null;
    HelperServices.SimpleHelperService closestFacility = null;
    HelperServices.SimpleHelperService asyncClosestFacility = null;
    HelperServices.SimpleHelperService asyncRouting = null;
    HelperServices.SimpleHelperService asyncODCostMatrix = null;
    HelperServices.SimpleHelperService vrp = null;
    HelperServices.SimpleHelperService asyncVRP = null;
    HelperServices.SimpleHelperService serviceArea = null;
    HelperServices.SimpleHelperService asyncServiceArea = null;
    HelperServices.SimpleHelperService geometry = null;
    HelperServices.SimpleHelperService printTask = null;
    HelperServices.SimpleHelperService elevationSync = null;
    HelperServices.SimpleHelperService elevation = null;
    HelperServices.SimpleHelperService geoenrichment = null;
    HelperServices.SimpleHelperService hydrology = null;
    HelperServices.SimpleHelperService analysis = null;
    HelperServices.SimpleHelperService locationTracking = null;
    HelperServices.SimpleHelperService traffic = null;
    // Both lists start empty rather than null, so a missing key yields an empty list.
    List<ElevationServiceInfo> elevationInfo = new ArrayList<>();
    List<GeocodeServiceInfo> geocodeInfo = new ArrayList<>();
    // Only the top-level entries are read here; nested values are left to the context calls.
    Set<Map.Entry<String, o_2>> entries = json.k().a.entrySet();
    // Sized to the entry count, which is the most the leftover keys can reach. Hashtable rejects
    // null values on put.
    Hashtable<String, o_2> jsonProperties = new Hashtable<>(entries.size());

    // Keys are compared with equals, so matching is exact and case-sensitive, and each entry takes
    // at most one branch.
    for (Map.Entry<String, o_2> entry : entries) {
      if (entry.getKey().equals("analysis")) {
        o_2 jsonElement = entry.getValue();
        // The context's a method gets the element and the target class, and its result is cast to
        // that class. Every service key below uses the same pattern.
        analysis = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncClosestFacility")) {
        o_2 jsonElement = entry.getValue();
        asyncClosestFacility = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncLocationAllocation")) {
        o_2 jsonElement = entry.getValue();
        asyncLocAlloc = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncODCostMatrix")) {
        o_2 jsonElement = entry.getValue();
        asyncODCostMatrix = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncRoute")) {
        o_2 jsonElement = entry.getValue();
        asyncRouting = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncServiceArea")) {
        o_2 jsonElement = entry.getValue();
        asyncServiceArea = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncVRP")) {
        o_2 jsonElement = entry.getValue();
        asyncVRP = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("closestFacility")) {
        o_2 jsonElement = entry.getValue();
        closestFacility = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("elevation")) {
        o_2 jsonElement = entry.getValue();
        elevation = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("elevationSync")) {
        o_2 jsonElement = entry.getValue();
        elevationSync = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("geoenrichment")) {
        o_2 jsonElement = entry.getValue();
        geoenrichment = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("geometry")) {
        o_2 jsonElement = entry.getValue();
        geometry = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("hydrology")) {
        o_2 jsonElement = entry.getValue();
        hydrology = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("locationTracking")) {
        o_2 jsonElement = entry.getValue();
        locationTracking = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("printTask")) {
        o_2 jsonElement = entry.getValue();
        printTask = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("route")) {
        o_2 jsonElement = entry.getValue();
        routing = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("serviceArea")) {
        o_2 jsonElement = entry.getValue();
        serviceArea = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("syncVRP")) {
        o_2 jsonElement = entry.getValue();
        vrp = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("traffic")) {
        o_2 jsonElement = entry.getValue();
        traffic = (HelperServices.SimpleHelperService) ((v5.p_2.a_2) context)
            .a(jsonElement, HelperServices.SimpleHelperService.class);
      } else if (entry.getKey().equals("defaultElevationLayers")) {
        o_2 jsonElement = entry.getValue();
        // Arrays.asList wraps the array result and addAll copies it into elevationInfo, so the
        // returned list stays a growable ArrayList.
        List<ElevationServiceInfo> listElevationServiceInfo =
            Arrays.asList((ElevationServiceInfo[]) ((v5.p_2.a_2) context)
                .a(jsonElement, ElevationServiceInfo[].class));
        elevationInfo.addAll(listElevationServiceInfo);
      } else if (entry.getKey().equals("geocode")) {
        o_2 jsonElement = entry.getValue();
        List<GeocodeServiceInfo> listGeocodeServiceInfo =
            Arrays.asList((GeocodeServiceInfo[]) ((v5.p_2.a_2) context)
                .a(jsonElement, GeocodeServiceInfo[].class));
        // Handled like the elevation layers: the array's items are copied into geocodeInfo.
        geocodeInfo.addAll(listGeocodeServiceInfo);
      } else {
        // Any key no branch matches, for example one that differs only in case, is kept for the
        // split below.
        jsonProperties.put(entry.getKey(), entry.getValue());
      }
    }

    // separate properties and unsupported properties
    HashMap<String, Object> properties = new HashMap<>(jsonProperties.size());
    HashMap<String, Object> unsupportedProperties = new HashMap<>(jsonProperties.size());
    // Both maps are created empty and handed to splitProperties with the leftovers, and they
    // become the last two constructor arguments.
    PortalUtils.splitProperties(UNSUPPORTED_PROPERTY_NAMES, jsonProperties, properties, unsupportedProperties);

    // The arguments follow the constructor's order, not the order the locals were declared in. For
    // example, analysis comes first here but was declared seventeenth, so a new service must be
    // placed to match the HelperServices constructor.
    return new HelperServices(analysis, asyncClosestFacility, asyncLocAlloc, asyncODCostMatrix, asyncRouting,
        asyncServiceArea, asyncVRP, closestFacility, elevation, elevationSync, geoenrichment, geometry,
        hydrology, locationTracking, printTask, routing, serviceArea, vrp, traffic, elevationInfo, geocodeInfo,
        properties, unsupportedProperties);
  }
}
