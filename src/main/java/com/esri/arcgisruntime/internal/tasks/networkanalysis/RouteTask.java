/*
 * Wraps a native route task so Java callers can load it, build route parameters and solve routes
 * asynchronously. Each public constructor checks its input in a static helper, builds the core
 * task and chains to the private constructor, which binds the load state and the API key store to
 * that same core object. Every async operation, including the two static ones that need no task
 * instance, wraps the returned CoreTask in a CoreTaskFuture whose convertResult turns the
 * CoreElement into a public type. Requests the core raises while loading, and those passed to
 * handleRequest, go through processRequest and sendRequest to the shared RequestHandler.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreRouteTask;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableInner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecker;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteTaskInfo;

public final class RouteTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Native object every operation delegates to; it can also be reached through getCoreRouteTask.
   */
  private final CoreRouteTask mCoreRouteTask;

  /**
   * Shared by the load path and handleRequest; each request is handed to it together with this
   * task.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final LoadableInner mLoadableInner;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  /**
   * Assigned only by the URL constructor, so getUri returns null for path or dataset tasks.
   */
  private String mUrl;
  /**
   * Credential and request configuration are only stored and returned by this class; nothing here
   * passes them to the core task.
   */
  private Credential mCredentials;
  private RequestConfiguration mRequestConfiguration;

  // Cached wrapper objects.
  private RouteTaskInfo mRouteTaskInfo;
  /**
   * Filled lazily by its getter; no constructor sets it.
   */
  private TransportationNetworkDataset mTransportationNetworkDataset;

  public RouteTask(String url) {
    // The chained constructor runs first, so the load state and key store exist before mUrl is
    // set.
    this(createCoreTaskFromUrl(url));
    mUrl = url;
  }

  private RouteTask(CoreRouteTask coreTask) {
    mCoreRouteTask = coreTask;
    // createLoadableInner needs only mCoreRouteTask, so it must come after that field is set; the
    // key store does not depend on it.
    mLoadableInner = createLoadableInner();
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreRouteTask);
  }

  /**
   * Static entry that routes an incoming core request to the given instance; a null instance
   * throws NullPointerException.
   */
  public static void handleRequest(RouteTask instance, CoreRequest coreRequest) {
    instance.processRequest(coreRequest);
  }

  /**
   * Static, so a stored route result can be read from a portal item without creating or loading a
   * task.
   */
  public static ListenableFuture<RouteResult> solveFromPortalItem(PortalItem portalItem) {
    ArgumentChecker.checkNotNull(portalItem, "portalItem");
    CoreTask callAsyncResult = CoreRouteTask.createRouteResultFromPortalItem(portalItem.getInternal());
    return new CoreTaskFuture<RouteResult>(
        callAsyncResult) {
      @Override
      public RouteResult convertResult(CoreElement coreElement) {
        return RouteResult.createFromInternal(coreElement.getRouteResult());
      }
    };
  }

  private static CoreRouteTask createCoreTaskFromUrl(String url) {
    // Rejects a bad url before any native object is created.
    ArgumentChecker.checkString(url, "url");
    return new CoreRouteTask(url);
  }

  public RouteTask(String geodatabasePath, String networkName) {
    this(createCoreTaskFromPath(geodatabasePath, networkName));
  }

  public RouteTask(TransportationNetworkDataset transportationNetworkDataset) {
    // Unlike the URL constructor, nothing is stored here; the dataset wrapper is rebuilt from the
    // core on the first getTransportationNetworkDataset call.
    this(createCoreTaskFromDataset(transportationNetworkDataset));
  }

  private static CoreRouteTask createCoreTaskFromPath(String geodatabasePath, String networkName) {
    ArgumentChecker.checkString(geodatabasePath, "databasePath");
    ArgumentChecker.checkString(networkName, "networkName");
    return new CoreRouteTask(geodatabasePath, networkName);
  }

  /**
   * Static counterpart of solveFromPortalItem that reads a route result from a feature collection.
   */
  public static ListenableFuture<RouteResult> solveFromFeatureCollection(
      FeatureCollection featureCollection) {
    ArgumentChecker.checkNotNull(featureCollection, "featureCollection");
    CoreTask callAsyncResult = CoreRouteTask.createRouteResultFromFeatureCollection(featureCollection.getInternal());
    return new CoreTaskFuture<RouteResult>(
        callAsyncResult) {
      @Override
      public RouteResult convertResult(CoreElement coreElement) {
        return RouteResult.createFromInternal(coreElement.getRouteResult());
      }
    };
  }

  private static CoreRouteTask createCoreTaskFromDataset(TransportationNetworkDataset transportationNetworkDataset) {
    ArgumentChecker.checkNotNull(transportationNetworkDataset, "dataset");
    return new CoreRouteTask(transportationNetworkDataset.getInternal());
  }

  private void sendRequest(CoreRequest coreRequest) {
    mRequestHandler.handle(coreRequest, this);
  }

  /**
   * Exposes the native object, so callers can act on it without going through this wrapper or its
   * cached values.
   */
  public CoreRouteTask getCoreRouteTask() {
    return mCoreRouteTask;
  }

  public void setResourceProvider(CoreResourceProvider resourceProvider) {
    mCoreRouteTask.setResourceProvider(resourceProvider);
  }

  public ListenableFuture<RouteParameters> getDefaultParameters() {
    // The core starts building defaults and returns a CoreTask; the future below converts its
    // CoreElement into parameters.
    CoreTask callAsyncResult = mCoreRouteTask.createDefaultParameters();
    return new CoreTaskFuture<RouteParameters>(
        callAsyncResult) {
      @Override
      public RouteParameters convertResult(CoreElement coreElement) {
        return RouteParameters.createFromInternal(coreElement.getRouteParameters());
      }
    };
  }

  /**
   * Builds parameters from a feature collection through this task's core, so the result matches
   * this task's network.
   */
  public ListenableFuture<RouteParameters> createParametersFromFeatures(
      FeatureCollection featureCollection) {
    ArgumentChecker.checkNotNull(featureCollection, "featureCollection");
    CoreTask callAsyncResult = mCoreRouteTask.createParametersFromFeatureCollection(featureCollection.getInternal());
    return new CoreTaskFuture<RouteParameters>(
        callAsyncResult) {
      @Override
      public RouteParameters convertResult(CoreElement coreElement) {
        return RouteParameters.createFromInternal(coreElement.getRouteParameters());
      }
    };
  }

  /**
   * Same flow as createParametersFromFeatures, with the portal item's internal object as the
   * source.
   */
  public ListenableFuture<RouteParameters> createParametersFromPortalItem(PortalItem portalItem) {
    ArgumentChecker.checkNotNull(portalItem, "portalItem");
    CoreTask callAsyncResult = mCoreRouteTask.createParametersFromPortalItem(portalItem.getInternal());
    return new CoreTaskFuture<RouteParameters>(
        callAsyncResult) {
      @Override
      public RouteParameters convertResult(CoreElement coreElement) {
        return RouteParameters.createFromInternal(coreElement.getRouteParameters());
      }
    };
  }

  public ListenableFuture<RouteResult> solve(RouteParameters routeParameters) {
    // routeParameters is dereferenced directly, so a null argument throws NullPointerException on
    // the calling thread instead of failing the future.
    CoreTask callAsyncResult = mCoreRouteTask.solveRoute(routeParameters.getInternal());
    return new CoreTaskFuture<RouteResult>(
        callAsyncResult) {
      @Override
      public RouteResult convertResult(CoreElement coreElement) {
        // When the core yields no element, the future completes with a null result rather than
        // throwing.
        if (coreElement == null)
          return null;

        return RouteResult.createFromInternal(coreElement.getRouteResult());
      }
    };
  }

  private void processRequest(CoreRequest coreRequest) {
    sendRequest(coreRequest);
  }

  /**
   * Runs inside the constructor, so it may rely only on mCoreRouteTask, which is already set.
   */
  private LoadableInner createLoadableInner() {
    // Requests raised by the core task while loading go through the request handler.
    return new LoadableInner(this, mCoreRouteTask, coreRequest -> processRequest(coreRequest));
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  public RouteTaskInfo getRouteTaskInfo() {
    // Built on first call and cached, so later calls return the same wrapper without asking the
    // core again.
    if (mRouteTaskInfo == null) {
      mRouteTaskInfo = RouteTaskInfo.createFromInternal(mCoreRouteTask.getRouteTaskInfo());
    }
    return mRouteTaskInfo;
  }

  public TransportationNetworkDataset getTransportationNetworkDataset() {
    // Same lazy caching, for the dataset the core task solves against.
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset =
          TransportationNetworkDataset.createFromInternal(mCoreRouteTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public Credential getCredential() {
    return mCredentials;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    return mUrl;
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  @Override
  public void setCredential(Credential credential) {
    mCredentials = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }
}
