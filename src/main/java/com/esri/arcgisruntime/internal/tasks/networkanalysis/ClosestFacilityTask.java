/*
 * Wraps a native closest-facility task so Java callers can load it, read its task info and solve
 * problems asynchronously. Each public constructor checks its input in a static helper, builds the
 * core task and chains to the private constructor, which binds the API key store and the load
 * state to that same core object. Async calls take the CoreTask the core returns and wrap it in a
 * CoreTaskFuture whose convertResult turns the CoreElement into a public type. Requests raised by
 * the core while loading, and those passed to handleRequest, both go through processRequest and
 * sendRequest to the shared RequestHandler.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskFuture;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTask;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableInner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecker;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityTaskInfo;

public final class ClosestFacilityTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Native object that every operation delegates to; it is fixed once the constructor runs.
   */
  private final CoreClosestFacilityTask mCoreClosestFacilityTask;

  /**
   * Assigned only by the URL constructor, so getUri returns null for tasks built from a
   * geodatabase path or a dataset.
   */
  private String mUrl;

  /**
   * Shared by the load path and handleRequest; each request is handed to it together with this
   * task.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  private final LoadableInner mLoadableInner;
  private final ApiKeyResourceImpl mAPIKeyResourceImpl;

  /**
   * Credential and request configuration live only in these fields; the setters store them and the
   * getters return them, and nothing in this class passes them to the core task.
   */
  private Credential mCredentials;
  private RequestConfiguration mRequestConfiguration;

  // Cached wrapper objects.
  private ClosestFacilityTaskInfo mClosestFacilityTaskInfo;
  /**
   * The dataset constructor fills this directly, so getTransportationNetworkDataset then returns
   * the caller's own object instead of building a new wrapper.
   */
  private TransportationNetworkDataset mTransportationNetworkDataset;

  public ClosestFacilityTask(String url) {
    // The chained constructor runs first, so the core task, key store and load state already exist
    // when mUrl is assigned.
    this(createCoreTaskFromUrl(url));
    mUrl = url;
  }

  private ClosestFacilityTask(CoreClosestFacilityTask coreTask) {
    mCoreClosestFacilityTask = coreTask;
    // Key handling acts on the same core object the task solves with.
    mAPIKeyResourceImpl = new ApiKeyResourceImpl(mCoreClosestFacilityTask);
    // Must follow the assignment of mCoreClosestFacilityTask, because createLoadableInner passes
    // that field on.
    mLoadableInner = createLoadableInner();
  }

  /**
   * Static entry that routes an incoming core request to the given instance; a null instance
   * throws NullPointerException.
   */
  public static void handleRequest(ClosestFacilityTask instance, CoreRequest coreRequest) {
    instance.processRequest(coreRequest);
  }

  public ClosestFacilityTaskInfo getClosestFacilityTaskInfo() {
    // Built on first call and cached, so later calls return the same wrapper without asking the
    // core again.
    if (mClosestFacilityTaskInfo == null) {
      mClosestFacilityTaskInfo =
          ClosestFacilityTaskInfo.createFromInternal(mCoreClosestFacilityTask.getClosestFacilityTaskInfo());
    }
    return mClosestFacilityTaskInfo;
  }

  private static CoreClosestFacilityTask createCoreTaskFromUrl(String url) {
    // Rejects a bad url before any native object is created.
    ArgumentChecker.checkString(url, "url");
    return new CoreClosestFacilityTask(url);
  }

  public ClosestFacilityTask(String geodatabasePath, String networkName) {
    this(createCoreTaskFromPath(geodatabasePath, networkName));
  }

  public ClosestFacilityTask(TransportationNetworkDataset transportationNetworkDataset) {
    this(createCoreTaskFromDataset(transportationNetworkDataset));
    mTransportationNetworkDataset = transportationNetworkDataset;
  }

  private static CoreClosestFacilityTask createCoreTaskFromPath(String geodatabasePath, String networkName) {
    ArgumentChecker.checkString(geodatabasePath, "geodatabasePath");
    ArgumentChecker.checkString(networkName, "networkName");
    return new CoreClosestFacilityTask(geodatabasePath, networkName);
  }

  private void sendRequest(CoreRequest coreRequest) {
    mRequestHandler.handle(coreRequest, this);
  }

  private static CoreClosestFacilityTask createCoreTaskFromDataset(
      TransportationNetworkDataset transportationNetworkDataset) {
    // A null dataset fails here, before getInternal would be called on it.
    ArgumentChecker.checkNotNull(transportationNetworkDataset, "dataset");
    return new CoreClosestFacilityTask(transportationNetworkDataset.getInternal());
  }

  public void setResourceProvider(CoreResourceProvider resourceProvider) {
    mCoreClosestFacilityTask.setResourceProvider(resourceProvider);
  }

  public ListenableFuture<ClosestFacilityParameters> getDefaultParameters() {
    // The core starts building defaults and returns a CoreTask; the future below converts its
    // CoreElement into parameters.
    CoreTask callAsyncResult = mCoreClosestFacilityTask.createDefaultParameters();
    return new CoreTaskFuture<ClosestFacilityParameters>(
        callAsyncResult) {
      @Override
      public ClosestFacilityParameters convertResult(CoreElement coreElement) {
        return ClosestFacilityParameters.createFromInternal(coreElement.getClosestFacilityParameters());
      }
    };
  }

  public ListenableFuture<ClosestFacilityResult> solve(ClosestFacilityParameters closestFacilityParameters) {
    // Null parameters fail at once instead of reaching the native solver.
    ArgumentChecker.checkNotNull(closestFacilityParameters, "closestFacilityParameters");
    CoreTask callAsyncResult =
        mCoreClosestFacilityTask.solveClosestFacility(closestFacilityParameters.getInternal());
    return new CoreTaskFuture<ClosestFacilityResult>(
        callAsyncResult) {
      @Override
      public ClosestFacilityResult convertResult(CoreElement coreElement) {
        return ClosestFacilityResult.createFromInternal(coreElement.getClosestFacilityResult());
      }
    };
  }

  private void processRequest(CoreRequest coreRequest) {
    sendRequest(coreRequest);
  }

  /**
   * Runs inside the constructor, so it may rely only on fields already set there, which here is
   * just the core task.
   */
  private LoadableInner createLoadableInner() {
    // Requests raised by the core task while loading go through the request handler.
    return new LoadableInner(this, mCoreClosestFacilityTask, coreRequest -> processRequest(coreRequest));
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  public TransportationNetworkDataset getTransportationNetworkDataset() {
    // Built lazily from the core and cached, unless the dataset constructor already stored the
    // caller's dataset.
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset =
          TransportationNetworkDataset.createFromInternal(mCoreClosestFacilityTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public String getApiKey() {
    return mAPIKeyResourceImpl.getApiKey();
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
    mAPIKeyResourceImpl.setApiKey(apiKey);
  }

  @Override
  public void setCredential(Credential cred) {
    mCredentials = cred;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }
}
