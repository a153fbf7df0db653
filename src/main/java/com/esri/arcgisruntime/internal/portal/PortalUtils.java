/*
 * Static helpers shared by the portal code, with no state of their own. They convert JSON values
 * to plain Java maps, lists and scalars and back, build comma-joined request parameters and
 * search-query text, and assemble the builder used to parse portal JSON. They also handle extents,
 * locale tags, dates, thumbnails, the licence check and blocking waits for loads. The JSON
 * converters recurse through one another: toJavaObject dispatches to toJavaMap and toJavaList, and
 * toJsonElement dispatches to toJsonObject and toJsonArray, so nested structures are converted at
 * any depth.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartRequestHandler;
import com.esri.arcgisruntime.internal.jni.CoreErrorCode;
import com.esri.arcgisruntime.internal.loadable.LoadErrorUtil;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.internal.util.JsonNaming;
import com.esri.arcgisruntime.internal.util.LocaleUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.arcgisruntime.portal.SubscriptionInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class PortalUtils {

  /**
   * appendTypeQuery wraps a type name between one of these prefixes and QUERY_QUOTE, giving
   * +type:"Name" or -type:"Name".
   */
  private static final String QUERY_PLUS_TYPE = "+type:\"";
  private static final String QUERY_MINUS_TYPE = "-type:\"";
  private static final String QUERY_QUOTE = "\"";

  /**
   * The ids are joined with commas, for example ["a","b"] becomes groups=a,b; an empty iterable
   * fails in joinedParameter.
   */
  public static Ba.m_2 groupsParameter(Iterable<String> groupIds) {
    return joinedParameter("groups", groupIds);
  }

  /**
   * Each relationship's toString value is used as its text before the values are comma-joined.
   */
  public static Ba.m_2 relationshipTypesParameter(Iterable<PortalItemRelationship> relationshipTypes) {
    List<String> relationshipTypesStrings = new ArrayList<>();
    for (PortalItemRelationship relationshipType : relationshipTypes) {
      relationshipTypesStrings.add(relationshipType.toString());
    }
    return joinedParameter("relationshipTypes", relationshipTypesStrings);
  }

  /**
   * Each top-level key is kept and its value is converted recursively by toJavaObject; a value of
   * a type toJavaObject does not handle is stored as null.
   */
  public static Map<String, Object> toJavaMap(s5.o_2 json) {
    Map<String, Object> result = new HashMap<>();

    for (Map.Entry<String, s5.o_2> entry : json.k().a.entrySet()) {
      String key = (String) entry.getKey();
      result.put(key, toJavaObject(entry.getValue()));
    }

    return result;
  }

  /**
   * The choice follows the runtime type: l_2 becomes a list, r_2 becomes a map, and s_2 is read as
   * a Boolean, Number or String depending on the value it holds; any other type, q_2 included,
   * gives null.
   */
  public static Object toJavaObject(s5.o_2 json) {
    Object result = null;

    if (json instanceof s5.l_2) {
      result = toJavaList(json);
    } else if (json instanceof s5.r_2) {
      result = toJavaMap(json);
    } else if (json instanceof s5.s_2) {
      if (json.p().a instanceof Boolean) {
        result = json.b();
      } else if (json.p().a instanceof Number) {
        result = json.c();
      } else if (json.p().a instanceof String) {
        result = json.v();
      }
    }
    return result;
  }

  public static List<Object> toJavaList(s5.o_2 json) {
    final s5.l_2 jsonList = json.j();

    List<Object> result = new ArrayList<>();

    // Elements are converted in order, so list positions match the JSON array.
    for (s5.o_2 element : jsonList.a) {
      result.add(toJavaObject(element));
    }

    return result;
  }

  /**
   * At least one value is required, because the first iterator.next() throws
   * NoSuchElementException on an empty iterable; for example ["x","y","z"] becomes "x,y,z", with
   * no escaping of commas inside values.
   */
  public static Ba.m_2 joinedParameter(String name, Iterable<String> values) {
    Iterator<String> iterator = values.iterator();

    StringBuilder builder = new StringBuilder(iterator.next());
    while (iterator.hasNext()) {
      builder.append(',').append(iterator.next());
    }

    return new Ba.m_2(name, builder.toString());
  }

  /**
   * Only Map, List, String, Double and Boolean are converted; anything else, including null,
   * Integer or Long, falls back to the initial s5.q_2.a.
   */
  public static s5.o_2 toJsonElement(Object javaType) {
    s5.o_2 result = s5.q_2.a;

    if (javaType instanceof Map) {
      result = toJsonObject(javaType);
    } else if (javaType instanceof List) {
      result = toJsonArray(javaType);
    } else if (javaType instanceof String) {
      result = new s5.s_2((String) javaType);
    } else if (javaType instanceof Double) {
      result = new s5.s_2((Double) javaType);
    } else if (javaType instanceof Boolean) {
      result = new s5.s_2((Boolean) javaType);
    }

    return result;
  }

  public static s5.o_2 toJsonArray(Object javaType) {
    List<?> list = (List<?>) javaType;
    s5.l_2 arrayJsonObject = new s5.l_2();
    for (Object o : list) {
      s5.o_2 jsonElement = toJsonElement(o);
      if (jsonElement == null) {
        jsonElement = s5.q_2.a;
      }
      arrayJsonObject.a.add(jsonElement);
    }
    return arrayJsonObject;
  }

  public static s5.o_2 toJsonObject(Object javaType) {
    Map<?, ?> map = (Map<?, ?>) javaType;
    s5.r_2 mapJsonObject = new s5.r_2();
    for (Map.Entry<?, ?> entry : map.entrySet()) {
      // Keys must be Strings; any other key type throws ClassCastException here.
      String key = (String) entry.getKey();
      s5.o_2 value = toJsonElement(entry.getValue());
      if (value == null) {
        value = s5.q_2.a;
      }
      mapJsonObject.a.put(key, value);
    }
    return mapJsonObject;
  }

  /**
   * Returns a new gson builder with the default type adapters registered.
   *
   * @return a gson builder for mapping portal JSON
   */
  public static s5.j_2 defaultGsonBuilder() {
    // With no target group or user, the PortalUserAdapter registered here creates a new PortalUser
    // for each parse.
    return buildGsonBuilder(null, null);
  }

  /**
   * The given group is passed to PortalGroupAdapter, and the user adapter gets null.
   */
  public static s5.j_2 groupGsonBuilder(PortalGroup portalGroup) {
    return buildGsonBuilder(portalGroup, null);
  }

  /**
   * The given user is passed to PortalUserAdapter so parsing fills it in place, and the group
   * adapter gets null.
   */
  public static s5.j_2 userGsonBuilder(PortalUser user) {
    return buildGsonBuilder(null, user);
  }

  /**
   * A fresh builder and fresh adapters are made on every call, so adapters that hold a target
   * object are never shared between callers.
   */
  private static s5.j_2 buildGsonBuilder(PortalGroup group, PortalUser user) {
    s5.j_2 builder = new s5.j_2();
    builder.c = new JsonNaming.FieldNamer();

    builder.b(Basemap.class, new BasemapDeserializer());
    builder.b(Geometry.class, new GeometryDeserializer());
    builder.b(PortalGroup.class, new PortalGroupAdapter(group));
    builder.b(PortalGroup.Access.class, new PortalGroupAccessAdapter());
    builder.b(PortalGroup.SortField.class, new PortalGroupSortFieldAdapter());
    builder.b(PortalInfo.class, new PortalInfoAdapter());
    builder.b(HelperServices.class, new HelperServicesAdapter());
    builder.b(PortalInfo.Access.class, new PortalInfoAccessAdapter());
    builder.b(PortalItem.Access.class, new PortalItemAccessDeserializer());
    builder.b(PortalPrivilege.class, new PortalPrivilegeAdapter());
    builder.b(PortalUser.class, new PortalUserAdapter(user));
    builder.b(PortalUser.Access.class, new PortalUserAccessDeserializer());
    builder.b(PortalUser.Role.class, new PortalUserRoleDeserializer());
    builder.b(SubscriptionInfo.State.class, new SubscriptionStateAdapter());
    builder.b(UnitSystem.class, new UnitSystemAdapter());

    return builder;
  }

  /**
   * Each value from getUnsupportedJson is converted with toJsonElement and stored under its
   * original key in json.
   */
  public static void copyUnsupportedJson(JsonSerializable source, s5.r_2 json) {
    for (Map.Entry<String, Object> entry : source.getUnsupportedJson().entrySet()) {
      s5.o_2 element = toJsonElement(entry.getValue());
      if (element == null) {
        element = s5.q_2.a;
      }
      json.a.put(entry.getKey(), element);
    }
  }

  /**
   * This changes sourceProperties: each listed name that is present is removed and converted into
   * typedProperties, listed names that are absent are skipped, and only the remaining entries are
   * converted into otherProperties.
   */
  public static void splitProperties(String[] knownNames, Map<String, s5.o_2> sourceProperties,
      Map<String, Object> typedProperties, Map<String, Object> otherProperties) {
    for (String name : knownNames) {
      s5.o_2 property = sourceProperties.remove(name);
      if (property != null) {
        typedProperties.put(name, toJavaObject(property));
      }
    }
    for (Map.Entry<String, s5.o_2>
        entry : sourceProperties.entrySet()) {
      otherProperties.put(entry.getKey(), toJavaObject(entry.getValue()));
    }
  }

  public static String getStringValue(Map.Entry<String, s5.o_2> entry) {
    String returnValue = null;
    if (!(entry.getValue() instanceof s5.q_2)) {
      returnValue = entry.getValue().v();
    }
    return returnValue;
  }

  /**
   * A null viewpoint, a null target geometry or a Point target leaves the item untouched;
   * otherwise the extent is normalised and reduced to the envelope of its widest part.
   */
  public static void applyViewpointExtent(Item item, Viewpoint viewpoint) {
    if (viewpoint == null) {
      return;
    }
    final Geometry geometry = viewpoint.getTargetGeometry();
    if (geometry == null) {
      return;
    }
    Envelope envelope = null;
    if (!(geometry instanceof Point)) {
      envelope = geometry.getExtent();
    }

    if (envelope != null) {
      Geometry geometry2 = GeometryEngine.normalizeCentralMeridian(envelope);

      // If normalisation does not return a Polygon, no extent is set.
      if (geometry2 instanceof Polygon) {
        Polygon polygon = (Polygon) geometry2;
        // use the envelope of the widest part of the extent
        Envelope largestPartEnvelope = largestPartEnvelope(polygon);
        if (largestPartEnvelope != null) {
          // project to WGS84
          Envelope wgs84Envelope = (Envelope) GeometryEngine.project(largestPartEnvelope, SpatialReferences.getWgs84());
          // An extent is written only when the projection succeeded and all four coordinates are
          // numbers, so an envelope holding NaN never reaches the item.
          if (wgs84Envelope != null && !Double.isNaN(wgs84Envelope.getXMin()) && !Double.isNaN(wgs84Envelope.getYMin())
              && !Double.isNaN(wgs84Envelope.getXMax()) && !Double.isNaN(wgs84Envelope.getYMax())) {
            item.setExtent(wgs84Envelope);
          }
        }
      }
    }

  }

  /**
   * The normalised language and the country are joined with a hyphen, for example language "en"
   * and country "US" give "en-US"; if either is blank the result is null.
   */
  public static String getLocaleTag() {

    Locale locale = Locale.getDefault();
    if (locale != null) {
      String language = LocaleUtil.normalizeLanguage(locale.getLanguage());
      String country = locale.getCountry();
      if (StringUtil.isNotEmpty(language.trim()) && StringUtil.isNotEmpty(country.trim())) {
        return language + "-" + country;
      }
    }
    return null;
  }

  public static Calendar toCalendar(long date) {
    // Long.MIN_VALUE is the sentinel for a missing date and maps to null.
    if (date != Long.MIN_VALUE) {
      return CalendarUtil.fromMillis(date);
    }
    return null;
  }

  /**
   * Parts are ranked by the width of their envelopes, held in largestArea. A later part replaces
   * the current best only if strictly wider, so widths 10, 30, 30 select the second part. Parts
   * with a null envelope are ignored, and null is returned when none has one.
   */
  private static Envelope largestPartEnvelope(Polygon polygon) {
    ImmutablePart largestPart = null;
    double largestArea = 0;
    Envelope partExtent;
    Envelope bestEnvelope = null;

    Iterator<ImmutablePart> iterator = polygon.getParts().iterator();
    while (iterator.hasNext()) {
      ImmutablePart part = iterator.next();
      partExtent = partEnvelope(part);
      if (partExtent != null) {
        // test for shape being largest part
        if (largestPart == null || (partExtent.getWidth() > largestArea)) {
          largestArea = partExtent.getWidth();
          largestPart = part;
          bestEnvelope = partExtent;
        }
      }
    }
    if (largestPart == null) {
      return null;
    } else {
      return bestEnvelope;
    }
  }

  private static Envelope partEnvelope(ImmutablePart part) {
    // A single-part polygon is built from the part's points so that its extent can be read.
    PointCollection xyPoints = new PointCollection(part.getPoints());
    final Polygon polygon = new Polygon(xyPoints);

    return polygon.getExtent();
  }

  /**
   * Starts loading a loadable, retrying the load if it previously failed, and blocks until it is done loading.
   *
   * @param loadable the loadable to wait for
   * @throws IOException if the wait is interrupted or there is a loading error
   */
  public static void waitForLoad(final Loadable loadable) throws IOException {
    // This is released once by the done-loading listener, which unblocks await.
    final CountDownLatch latch = new CountDownLatch(1);
    // A loadable in FAILED_TO_LOAD is retried, because a plain loadAsync call is not used in that
    // state.
    if (loadable.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
      loadable.retryLoadAsync();
    } else {
      loadable.loadAsync();
    }
    loadable.addDoneLoadingListener(new Runnable() {
      @Override
      public void run() {
        // release the waiting thread
        latch.countDown();
        // remove this listener
        loadable.removeDoneLoadingListener(this);
      }
    });
    try {
      // block until done loading
      latch.await();
    } catch (InterruptedException e) {
      throw new IOException("Thread interrupted while waiting for dependent object to load", e);
    }
    // The status is checked after the wait, so a failed load is reported as an IOException
    // carrying the unwrapped load error.
    if (loadable.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
      // get load error
      Throwable cause = LoadErrorUtil.unwrap(loadable.getLoadError());
      throw new IOException("Loading of dependent object failed", cause);
    }
  }

  public static void ensureNotLiteLicense() {
    // Only the LITE level is rejected; every other licence level passes without effect.
    if (ArcGISRuntimeEnvironment.getLicense().getLicenseLevel() == LicenseLevel.LITE) {
      throw new ArcGISRuntimeException(CoreErrorCode.LICENSINGUNLICENSEDFEATURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          "Attempt to use functionality that is not supported for the current license level",
          "Editing portal content is not allowed with License Level LITE", null);
    }
  }

  /**
   * Given a url path in the format "thumbnail/KEY", return "KEY" if it
   * is a recognised thumbnail file name.
   *
   * @param thumbnailName the url file name, starting with "thumbnail/"
   * @return the file name after "thumbnail/", or null if invalid
   */
  public static String thumbnailKeyFromName(String thumbnailName) {
    if (thumbnailName != null && thumbnailName.startsWith("thumbnail/")) {
      // 10 is the length of "thumbnail/"; for example "thumbnail/x.png" yields "x.png" if
      // ThumbnailType recognises that name.
      String key = thumbnailName.substring(10);
      if (ThumbnailType.fromFileName(key) != null) {
        return key;
      }
    }
    return null;
  }

  /**
   * Fill in the request multi part file with the thumbnail content, if one is present.
   *
   * @param thumbnailContent the content of a thumbnail image or null if it has no thumbnail
   * @param requestHandler   the request handler to add a file to
   * @param portalItem       the item uploading the thumbnail
   * @return the path of a newly named thumbnail, or null if no new name was created
   */
  public static String saveThumbnail(byte[] thumbnailContent, MultipartRequestHandler requestHandler,
      PortalItem portalItem) {
    // This stays null when there is no content or when the item already has a recognised thumbnail
    // name; a path is returned only when a new name is generated.
    String filePath = null;
    if (thumbnailContent != null) {
      // figure out the thumbnail name
      String key = PortalUtils.thumbnailKeyFromName(portalItem.getThumbnailFileName());
      ThumbnailType thumbnailSha1 = null;
      if (key != null) {
        // valid thumbnail key
        thumbnailSha1 = ThumbnailType.fromFileName(key);
      } else {
        // compute a new key
        thumbnailSha1 = ThumbnailType.fromContent(thumbnailContent);
        // The new key takes its extension from the type detected in the content, and filePath is
        // built from "thumbnail/" and that key.
        key = "thumbnail." + thumbnailSha1.getExtension();
        filePath = Ja.o_2.c("thumbnail/", key);
      }
      // The file part is always named "thumbnail", and its content type comes from the chosen
      // ThumbnailType.
      requestHandler.addFile("thumbnail", thumbnailSha1.getContentType(), key, thumbnailContent);
    }
    return filePath;
  }

  /**
   * Formats an envelope as a comma separated WGS84 bounding box.
   *
   * @param envelope the area to contain in the query
   * @return the bounding box as "xmin,ymin,xmax,ymax"
   */
  public static String envelopeToBbox(Envelope envelope) {
    // Projection is skipped only when the envelope's spatial reference is the same object that
    // getWgs84() returns.
    if (envelope.getSpatialReference() != SpatialReferences.getWgs84()) {
      envelope = ((Envelope) GeometryEngine.project(envelope, SpatialReferences.getWgs84()));
    }
    // The four coordinates are concatenated as doubles, for example "-10.0,20.0,30.0,40.0".
    return envelope.getXMin() + "," + envelope.getYMin() + "," + envelope.getXMax() + "," + envelope.getYMax();
  }

  public static void appendTypeQuery(PortalItem.Type type, StringBuilder query) {
    query.append(QUERY_PLUS_TYPE).append(type.toString()).append(QUERY_QUOTE);
    // add minus clauses for other types whose names contain this type's name
    String name = type.toString().toLowerCase(Locale.ROOT);
    for (PortalItem.Type t : PortalItem.Type.values()) {
      if (t.toString().toLowerCase(Locale.ROOT).contains(name) && t != type) {
        query.append(' ').append(QUERY_MINUS_TYPE).append(t.toString()).append(QUERY_QUOTE);
      }
    }
  }

  /**
   * At least one type is required because of the first iterator.next(); two types T1 and T2 give
   * "((T1 clauses) OR (T2 clauses))".
   */
  public static void appendTypesQuery(Iterable<PortalItem.Type> types, StringBuilder query) {
    query.append("((");
    Iterator<PortalItem.Type> iterator = types.iterator();
    // initiate query with first type
    appendTypeQuery(iterator.next(), query);
    while (iterator.hasNext()) {
      query.append(") OR (");
      appendTypeQuery(iterator.next(), query);
    }
    query.append("))");
  }

  /**
   * If the query has previous elements, an 'AND' is added and the clause is
   * surrounded with parentheses. Then the clause is added.
   *
   * @param clause the clause for the 'and'
   * @param query  the query to append to
   */
  public static void appendAndClause(String clause, StringBuilder query) {
    // For an empty query the clause is appended as is; otherwise, for example, query "a" with
    // clause "b" becomes "a AND (b)".
    boolean parens = false;
    if (query.length() > 0) {
      // append ' AND (' if we are adding to an existing query
      query.append(" AND (");
      parens = true;
    }
    query.append(clause);
    if (parens) {
      query.append(')');
    }
  }
}
