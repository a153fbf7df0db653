package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.b_2;
import com.esri.arcgisruntime.internal.concurrent.j_2;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.f_2;
import com.esri.arcgisruntime.internal.util.i_2;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * A FeatureTable that provides access to the OGC Features (OGC API - Features) web service
 * resource.
 */
public final class OgcFeatureCollectionTable extends FeatureTable implements RemoteResource {

  private final CoreOGCFeatureCollectionTable mCoreOGCFeatureCollectionTable;
  /**
   * Used by the cache to build a wrapper for a core table it has not seen yet; it goes through the
   * helper that does not add to the cache, so the cache itself owns that registration.
   */
  private static final j_2.a_2<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable> WRAPPER_CALLBACK =
      new j_2.a_2<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable>() {
        @Override
        public OgcFeatureCollectionTable a(
            CoreOGCFeatureCollectionTable coreFeatureCollectionTable) {
          return OgcFeatureCollectionTable.a(coreFeatureCollectionTable);
        }
      };
  /**
   * Maps core tables to their wrappers so that createFromInternal hands back the same wrapper for
   * the same core table.
   */
  private static final j_2<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable> WRAPPER_CACHE =
      new j_2<>(WRAPPER_CALLBACK);
  private final com.esri.arcgisruntime.internal.requestable.a_2 mRequestHandler =
      new com.esri.arcgisruntime.internal.requestable.a_2();
  /**
   * Credential and request configuration are only held on this wrapper; nothing here passes them
   * to the core table.
   */
  private Credential mCredential = null;
  private RequestConfiguration mRequestConfiguration = null;

  /**
   * Creates a OgcFeatureCollectionTable using an OGC Features instance.
   *
   * @param ogcFeatureCollectionInfo the OgcFeatureCollectionInfo
   */
  public OgcFeatureCollectionTable(OgcFeatureCollectionInfo ogcFeatureCollectionInfo) {
    // Public constructors always register the new wrapper in the cache so later lookups for its
    // core table return this instance.
    this(a(ogcFeatureCollectionInfo), true);
  }

  /**
   * Creates a OgcFeatureCollectionTable using URL OGC Features and collection IDs.
   *
   * @param url the url of OGC Features instance
   * @param collectionId the Collection ID from the OGC Features instance
   */
  public OgcFeatureCollectionTable(String url, String collectionId) {
    this(a(url, collectionId), true);
  }

  /**
   * Creates a OgcFeatureCollectionTable instance with the core OgcFeatureCollectionTable provided.
   * If the cache flag is on the instance is added to the static cache.
   *
   * @param coreOgcFeatureCollectionTable the core OgcFeatureCollectionTable
   * @param addToCache to cache the instance
   */
  private OgcFeatureCollectionTable(CoreOGCFeatureCollectionTable coreOgcFeatureCollectionTable,
      boolean addToCache) {
    super(coreOgcFeatureCollectionTable);
    mCoreOGCFeatureCollectionTable = coreOgcFeatureCollectionTable;
    // False only when the cache itself creates the wrapper, so the same core table is not
    // registered twice.
    if (addToCache) {
      WRAPPER_CACHE.a(this, coreOgcFeatureCollectionTable);
    }
  }

  /**
   * Creates a core OgcFeatureCollectionTable instance with the
   * core OgcFeatureCollectionInfo provided.
   *
   * @param featureCollectionInfo the core OgcFeatureCollectionInfo
   * @return an internal core OgcFeatureCollectionTable
   */
  private static CoreOGCFeatureCollectionTable a(
      OgcFeatureCollectionInfo featureCollectionInfo) {
    // Rejects a null info before calling getInternal on it, which would otherwise throw a plain
    // NullPointerException.
    f_2.b(featureCollectionInfo, "ogcFeatureCollectionInfo");
    return new CoreOGCFeatureCollectionTable(featureCollectionInfo.getInternal());
  }

  /**
   * Returns the internal CoreOGCFeatureCollectionTable.
   *
   * @return the internal CoreOGCFeatureCollectionTable.
   */
  @Override
  public CoreOGCFeatureCollectionTable getInternal() {
    return mCoreOGCFeatureCollectionTable;
  }

  /**
   * Creates a new instance of the core OgcFeatureCollectionTable using the URL
   * and CollectionID provided.
   *
   * @param url the url of the OGC Features web service
   * @param collectionId the id to OGC Features layer
   * @return a CoreOGCFeatureCollectionTable
   */
  private static CoreOGCFeatureCollectionTable a(String url,
      String collectionId) {
    // Uses f_2.a rather than f_2.b, which the other argument checks here use, so these strings go
    // through a different check.
    f_2.a(url, "url");
    f_2.a(collectionId, "collectionId");
    return new CoreOGCFeatureCollectionTable(url, collectionId);
  }

  /**
   * Wraps the {@code coreOgcFeatureCollectionTable} in an OgcFeatureCollectionTable class.
   *
   * @param coreOgcFeatureCollectionTable the coreOgcFeatureCollectionTable to wrap
   * @return OgcFeatureCollectionTable
   */
  public static OgcFeatureCollectionTable createFromInternal(
      CoreOGCFeatureCollectionTable coreOgcFeatureCollectionTable) {
    // Null in gives null out; otherwise the cache returns the existing wrapper or builds one
    // through WRAPPER_CALLBACK.
    return coreOgcFeatureCollectionTable == null ? null
        : WRAPPER_CACHE.a(coreOgcFeatureCollectionTable);
  }

  /**
   * Wraps the coreOgcFeatureCollectionTable in an instance of OgcFeatureCollectionTable but
   * does not add to cache.
   *
   * @param coreOgcFeatureCollectionTable The coreOgcFeatureCollectionTable
   * @return OgcFeatureCollectionTable
   */
  private static OgcFeatureCollectionTable a(
      CoreOGCFeatureCollectionTable coreOgcFeatureCollectionTable) {
    return new OgcFeatureCollectionTable(coreOgcFeatureCollectionTable, false);
  }


  /**
   * Wraps the coreFeatureCollectionTable without adding it to the cache.
   *
   * @param coreOgcFeatureCollectionTable The wrapped core object
   * @return OgcFeatureCollectionTable
   */
  public static OgcFeatureCollectionTable u(
      CoreOGCFeatureCollectionTable coreOgcFeatureCollectionTable) {
    return a(coreOgcFeatureCollectionTable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Returns the feature request mode of this OgcFeatureCollectionTable/layer.
   *
   * @return the request mode
   */
  public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
    return com.esri.arcgisruntime.internal.util.j_2.a(mCoreOGCFeatureCollectionTable.D());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the uniform resource identifier (URI) to the resource.
   *
   * @return uri The URL of the resource
   */
  @Override
  public String getUri() {
    return mCoreOGCFeatureCollectionTable.E();
  }

  /**
   * Gets the uniform resource identifier (URI) to the resource.
   *
   * @return url the uri of the resource
   * @deprecated use {@link #getUri()} instead
   */
  @Deprecated
  public String getUrl() {
    return mCoreOGCFeatureCollectionTable.E();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onRequestRequired(CoreRequest coreRequest) {
    // Requests from the core table are handled with this table as the remote resource, so they can
    // use the credential and request configuration set here.
    mRequestHandler.a(coreRequest, this);
  }

  /**
   * Populates the feature table with features from the OGC Features web service that match the given
   * query parameters.
   *
   * @param featureQueryParameters the queryParameters of the OGC Features web service
   * @param outFieldNames the field names to include in the populated table
   * @param isQueryGeometry flag passed on to the core query
   * @return ListenableFuture A feature query result
   */
  public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(
      QueryParameters featureQueryParameters, boolean isQueryGeometry,
      List<String> outFieldNames) {
    // Only the query parameters are checked; the field name list goes to the conversion as given.
    f_2.b(featureQueryParameters, "queryParameters");
    CoreVector
        coreOutFieldNames =
        i_2.a(outFieldNames,
            String.class);
    return new b_2<FeatureQueryResult>(mCoreOGCFeatureCollectionTable
        .a(featureQueryParameters.getInternal(),
            isQueryGeometry, coreOutFieldNames)) {

      @Override
      public FeatureQueryResult a(CoreElement coreElement) {
        // The core result element is cast to FeatureQueryResult, so the core must return that kind
        // of element for this future.
        return (FeatureQueryResult) i_2.a(coreElement);
      }
    };
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCredential(Credential value) {
    mCredential = value;
  }

  /**
   * Sets the feature request mode for this OgcFeatureCollectionTable/layer.
   *
   * @param featureRequestMode the feature request mode
   */
  public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode featureRequestMode) {
    // Rejected when null before conversion, so the core setter never sees a missing mode.
    f_2.b(featureRequestMode, "featureRequestMode");
    mCoreOGCFeatureCollectionTable.a(com.esri.arcgisruntime.internal.util.j_2.a(featureRequestMode));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }
}
