/*
 * Wraps a native CoreServiceGeodatabase and exposes a feature service as one geodatabase, built
 * from a service URL or a portal item with an optional version name and session type. Each public
 * constructor first builds the core object through a static helper, then runs the private
 * constructor, which creates the loading delegate and registers the wrapper with WRAPPER_CACHE;
 * createFromInternal looks wrappers up there, and WRAPPER_CALLBACK builds wrappers that skip that
 * registration. The loading delegate sends core requests back through forwardRequest to
 * mRequestHandler. Asynchronous operations wrap a core task in a b_2 subclass whose a method turns
 * the CoreElement into the Java result; version results also get an owner flag from the stored
 * credential.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionParameters;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.b_2;
import com.esri.arcgisruntime.internal.concurrent.j_2;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;
import com.esri.arcgisruntime.internal.util.i_2;
import com.esri.arcgisruntime.internal.util.j0_2;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Iterator;
import java.util.List;

public final class ServiceGeodatabase implements Loadable, RemoteResource {
    /**
     * Handed to WRAPPER_CACHE at class load; builds wrappers through wrapInternal, which passes
     * cache=false so the new wrapper does not register itself again.
     */
    private static final j_2.a_2<CoreServiceGeodatabase, ServiceGeodatabase> WRAPPER_CALLBACK = ServiceGeodatabase::wrapInternal;
    private static final j_2<CoreServiceGeodatabase, ServiceGeodatabase> WRAPPER_CACHE =
            new j_2<>(WRAPPER_CALLBACK);
    /**
     * The native object that every getter, setter and async call in this class delegates to; fixed
     * for the wrapper's lifetime.
     */
    private final CoreServiceGeodatabase mCoreServiceGeodatabase;
    /**
     * Receives each core request that the loading delegate routes through forwardRequest and
     * dispatchRequest.
     */
    private final com.esri.arcgisruntime.internal.requestable.a_2 mRequestHandler = new com.esri.arcgisruntime.internal.requestable.a_2();
    /**
     * All Loadable methods (load, cancel, retry, listeners, status, error) delegate to this
     * object.
     */
    private final com.esri.arcgisruntime.internal.loadable.c_2 mLoadableInner;
    /**
     * Filled on the first getServiceInfo call and reused afterwards.
     */
    private ArcGISFeatureServiceInfo mArcGISFeatureServiceInfo;
    /**
     * Set by the portal-item constructors, otherwise filled on the first getPortalItem call.
     */
    private PortalItem mPortalItem;
    /**
     * Held only on the Java side; read by getTable and by the version-ownership check.
     */
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    /**
     * Created on the first getConnectedTables call and reused afterwards.
     */
    private ListenableList<ServiceFeatureTable> mConnectedFeatureTables;

    /**
     * Passes a null version name, so createCoreFromUrl picks the single-argument core constructor.
     */
    public ServiceGeodatabase(String serviceUrl) {
        this(createCoreFromUrl(serviceUrl, null), true);
    }

    public ServiceGeodatabase(String serviceUrl, String versionName) {
        this(createCoreFromUrl(serviceUrl, versionName), true);
    }

    public ServiceGeodatabase(PortalItem portalItem) {
        this(createCoreFromPortalItem(portalItem), true);
        // Assigned after this(...) so getPortalItem returns the caller's own item instead of
        // converting one from the core.
        mPortalItem = portalItem;
    }

    public ServiceGeodatabase(PortalItem portalItem, FeatureServiceSessionType featureServiceSessionType) {
        this(createCoreFromPortalItemSession(portalItem, featureServiceSessionType), true);
        mPortalItem = portalItem;
    }

    public ServiceGeodatabase(PortalItem portalItem, String versionName) {
        this(createCoreFromPortalItemVersion(portalItem, versionName), true);
        mPortalItem = portalItem;
    }

    public ServiceGeodatabase(PortalItem portalItem, String versionName, FeatureServiceSessionType featureServiceSessionType) {
        this(createCoreFromPortalItemVersionSession(portalItem, versionName, featureServiceSessionType), true);
        mPortalItem = portalItem;
    }

    public ServiceGeodatabase(String serviceUrl, FeatureServiceSessionType featureServiceSessionType) {
        // Passes a null version name, so createCoreFromUrlSession uses the core constructor that
        // takes no version.
        this(createCoreFromUrlSession(serviceUrl, null, featureServiceSessionType), true);
    }

    public ServiceGeodatabase(String serviceUrl, String versionName, FeatureServiceSessionType featureServiceSessionType) {
        this(createCoreFromUrlSession(serviceUrl, versionName, featureServiceSessionType), true);
    }

    /**
     * Public constructors pass cache=true; only createUncached passes false, which skips the
     * WRAPPER_CACHE.a(this, core) call.
     */
    private ServiceGeodatabase(CoreServiceGeodatabase coreServiceGeodatabase, boolean cache) {
        mCoreServiceGeodatabase = coreServiceGeodatabase;
        // The lambda routes every request from the loading delegate through forwardRequest to this
        // wrapper's request handler.
        mLoadableInner = new com.esri.arcgisruntime.internal.loadable.c_2(this, coreServiceGeodatabase,
                request -> forwardRequest(this, request));
        if (cache) {
            WRAPPER_CACHE.a(this, coreServiceGeodatabase);
        }
    }

    /**
     * Static bridge that the result converters in createVersionAsync and fetchVersionsAsync call
     * to set the owner flag.
     */
    private static void assignOwner(ServiceGeodatabase serviceGeodatabase, ServiceVersionInfo serviceVersionInfo) {
        serviceGeodatabase.applyOwnership(serviceVersionInfo);
    }

    private static CoreServiceGeodatabase createCoreFromPortalItem(PortalItem portalItem) {
        com.esri.arcgisruntime.internal.util.f_2.b(portalItem, "portalItem");
        return new CoreServiceGeodatabase(portalItem.getInternal());
    }

    private static CoreServiceGeodatabase createCoreFromPortalItemSession(PortalItem portalItem, FeatureServiceSessionType featureServiceSessionType) {
        com.esri.arcgisruntime.internal.util.f_2.b(portalItem, "portalItem");
        com.esri.arcgisruntime.internal.util.f_2.b(featureServiceSessionType, "sessionType");
        return new CoreServiceGeodatabase(portalItem.getInternal(), com.esri.arcgisruntime.internal.util.j_2.a(featureServiceSessionType));
    }

    private static CoreServiceGeodatabase createCoreFromPortalItemVersion(PortalItem portalItem, String versionName) {
        com.esri.arcgisruntime.internal.util.f_2.b(portalItem, "portalItem");
        com.esri.arcgisruntime.internal.util.f_2.b(versionName, "versionName");
        return new CoreServiceGeodatabase(portalItem.getInternal(), versionName);
    }

    private static CoreServiceGeodatabase createCoreFromPortalItemVersionSession(PortalItem portalItem, String versionName, FeatureServiceSessionType featureServiceSessionType) {
        com.esri.arcgisruntime.internal.util.f_2.b(portalItem, "portalItem");
        com.esri.arcgisruntime.internal.util.f_2.b(versionName, "versionName");
        com.esri.arcgisruntime.internal.util.f_2.b(featureServiceSessionType, "sessionType");
        return new CoreServiceGeodatabase(portalItem.getInternal(), versionName, com.esri.arcgisruntime.internal.util.j_2.a(featureServiceSessionType));
    }

    private static CoreServiceGeodatabase createCoreFromUrl(String serviceUrl, String versionName) {
        // Here the URL goes to f_2.a, while the version name is not checked, because null is
        // allowed and selects the constructor without a version.
        com.esri.arcgisruntime.internal.util.f_2.a(serviceUrl, "serviceUrl");

        // For example, ServiceGeodatabase(url) arrives with null and builds new
        // CoreServiceGeodatabase(url); ServiceGeodatabase(url, "v1") builds the two-argument form.
        if (versionName != null) {
            return new CoreServiceGeodatabase(serviceUrl, versionName);
        }
        return new CoreServiceGeodatabase(serviceUrl);
    }

    private static CoreServiceGeodatabase createCoreFromUrlSession(String serviceUrl, String versionName, FeatureServiceSessionType featureServiceSessionType) {
        com.esri.arcgisruntime.internal.util.f_2.a(serviceUrl, "url");
        com.esri.arcgisruntime.internal.util.f_2.b(featureServiceSessionType, "sessionType");

        // Null comes from the (url, sessionType) constructor; a non-null name adds the version to
        // the three-argument core constructor.
        if (versionName == null) {
            return new CoreServiceGeodatabase(serviceUrl, com.esri.arcgisruntime.internal.util.j_2.a(featureServiceSessionType));
        }
        return new CoreServiceGeodatabase(serviceUrl, versionName, com.esri.arcgisruntime.internal.util.j_2.a(featureServiceSessionType));
    }

    private static ServiceGeodatabase createUncached(CoreServiceGeodatabase coreServiceGeodatabase) {
        return new ServiceGeodatabase(coreServiceGeodatabase, false);
    }

    // A version belongs to the current user when its name starts with the credential's user name.
    private void applyOwnership(ServiceVersionInfo serviceVersionInfo) {
        // For example, user "editor1" and version "editor1.draft" split to ["editor1", "draft"],
        // so owner is true; "sde.DEFAULT" gives false. With no credential the owner flag is left
        // unchanged, and the comparison is case-sensitive.
        String userNameFromCredential = getUserNameFromCredential();

        if (userNameFromCredential != null) {
            String[] strArrSplit = serviceVersionInfo.getName().split("\\.");
            // A name made only of dots splits to an empty array, so this guard leaves the owner
            // flag unchanged instead of reading index 0.
            if (strArrSplit.length > 0) {
                serviceVersionInfo.setOwner(userNameFromCredential.equals(strArrSplit[0]));
            }
        }
    }

    private void dispatchRequest(CoreRequest coreRequest) {
        mRequestHandler.a(coreRequest, this);
    }

    private String getUserNameFromCredential() {
        // Returns null when no credential has been set, which turns off the ownership check.
        Credential credential = mCredential;
        if (credential != null) {
            return credential.getUsername();
        }
        return null;
    }

    /**
     * Public static entry used by the lambda given to the loading delegate in the private
     * constructor.
     */
    public static void forwardRequest(ServiceGeodatabase serviceGeodatabase, CoreRequest coreRequest) {
        serviceGeodatabase.dispatchRequest(coreRequest);
    }

    /**
     * Target of WRAPPER_CALLBACK; the wrapper it returns is not registered through the cache=true
     * path.
     */
    public static ServiceGeodatabase wrapInternal(CoreServiceGeodatabase coreServiceGeodatabase) {
        return createUncached(coreServiceGeodatabase);
    }

    /**
     * A null core object gives null without touching WRAPPER_CACHE.
     */
    public static ServiceGeodatabase createFromInternal(CoreServiceGeodatabase coreServiceGeodatabase) {
        if (coreServiceGeodatabase != null) {
            return WRAPPER_CACHE.a(coreServiceGeodatabase);
        }
        return null;
    }

    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    public ListenableFuture<List<FeatureTableEditResult>> applyEditsAsync() {
        // The core task comes from mCoreServiceGeodatabase.a(); its element is converted through
        // i_2.a and cast without type checks to the result list.
        return new b_2<List<FeatureTableEditResult>>(mCoreServiceGeodatabase.a()) {
            /**
             * Convert core element to List of FeatureTableEditResult objects.
             *
             * @param coreElement the core element holding the results
             * @return List of FeatureTableEditResult
             */
            @Override
            public List<FeatureTableEditResult> a(CoreElement coreElement) {
                return (List) i_2.a(coreElement);
            }
        };
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    public ListenableFuture<Void> closeAsync() {
        // The future completes with null once the core close task finishes, because the converter
        // returns nothing.
        return new b_2<Void>(mCoreServiceGeodatabase.b()) {
            /**
             * Convert core element to Void object.
             *
             * @param coreElement the core element
             * @return Void
             */
            @Override
            public Void a(CoreElement coreElement) {
                return null;
            }
        };
    }

    public ListenableFuture<ServiceVersionInfo> createVersionAsync(ServiceVersionParameters serviceVersionParameters) {
        // The argument is passed to f_2.b under the name "newVersion" before its getInternal
        // result is used.
        com.esri.arcgisruntime.internal.util.f_2.b(serviceVersionParameters, "newVersion");
        return new b_2<ServiceVersionInfo>(mCoreServiceGeodatabase.a(serviceVersionParameters.getInternal())) {
            /**
             * Convert core element to ServiceVersionInfo object.
             *
             * @param coreElement the core element holding the version info
             * @return ServiceVersionInfo
             */
            @Override
            public ServiceVersionInfo a(CoreElement coreElement) {
                ServiceVersionInfo serviceVersionInfoCreateFromInternal = ServiceVersionInfo.createFromInternal(coreElement.b2());
                // Ownership is decided from the credential held when the result arrives, not when
                // the call was made.
                ServiceGeodatabase.assignOwner(ServiceGeodatabase.this, serviceVersionInfoCreateFromInternal);
                return serviceVersionInfoCreateFromInternal;
            }
        };
    }

    public ListenableFuture<List<ServiceVersionInfo>> fetchVersionsAsync() {
        // Raw b_2 type; the converter sets the owner flag on each element in place and returns the
        // same list it got from i_2.a.
        return new b_2(mCoreServiceGeodatabase.k()) {
            /**
             * Convert core element to List of ServiceVersionInfo objects.
             *
             * @param coreElement the core element holding the versions
             * @return List of ServiceVersionInfo objects
             */
            @Override
            public List<ServiceVersionInfo> a(CoreElement coreElement) {
                List list = (List) i_2.a(coreElement);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ServiceGeodatabase.assignOwner(ServiceGeodatabase.this, (ServiceVersionInfo) it.next());
                }
                return list;
            }
        };
    }

    public ListenableList<ServiceFeatureTable> getConnectedTables() {
        if (mConnectedFeatureTables == null) {
            // Built once over the core's table collection; later calls return this same list.
            mConnectedFeatureTables = new j0_2<>(null, mCoreServiceGeodatabase.l());
        }
        return mConnectedFeatureTables;
    }

    @Override
    public Credential getCredential() {
        return mCredential;
    }

    public String getDefaultVersionName() {
        return mCoreServiceGeodatabase.m();
    }

    public CoreServiceGeodatabase getInternal() {
        return mCoreServiceGeodatabase;
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    public PortalItem getPortalItem() {
        if (mPortalItem == null) {
            // If the conversion yields null, it runs again on the next call because the null check
            // repeats.
            mPortalItem = com.esri.arcgisruntime.internal.util.j_2.a(mCoreServiceGeodatabase.o());
        }
        return mPortalItem;
    }

    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    public ArcGISFeatureServiceInfo getServiceInfo() {
        if (mArcGISFeatureServiceInfo == null) {
            // Converted once from the core's service info; a null result would be converted again
            // on the next call.
            mArcGISFeatureServiceInfo = ArcGISFeatureServiceInfo.createFromInternal(mCoreServiceGeodatabase.p());
        }
        return mArcGISFeatureServiceInfo;
    }

    public FeatureServiceSessionType getSessionType() {
        // Read from the core on every call and converted to the public enum; nothing is cached.
        return com.esri.arcgisruntime.internal.util.j_2.a(mCoreServiceGeodatabase.q());
    }

    public ServiceFeatureTable getTable(long id) {
        // A new table wrapper is produced from the core on each call for the given id.
        ServiceFeatureTable serviceFeatureTableCreateFromInternal = ServiceFeatureTable.createFromInternal(mCoreServiceGeodatabase.b(id));
        // The geodatabase credential is copied only when the table has none, so a credential
        // already set on the table wins.
        if (serviceFeatureTableCreateFromInternal.getCredential() == null && mCredential != null) {
            serviceFeatureTableCreateFromInternal.setCredential(mCredential);
        }
        return serviceFeatureTableCreateFromInternal;
    }

    @Override
    public String getUri() {
        return mCoreServiceGeodatabase.s();
    }

    public String getVersionName() {
        return mCoreServiceGeodatabase.t();
    }

    public boolean hasLocalEdits() {
        return mCoreServiceGeodatabase.u();
    }

    public boolean isSupportsBranchVersioning() {
        return mCoreServiceGeodatabase.r();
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
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    @Override
    public void setCredential(Credential credential) {
        // Tables returned earlier by getTable keep the credential they were given; only later
        // getTable calls and ownership checks see the new value.
        mCredential = credential;
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    public void setSessionType(FeatureServiceSessionType featureServiceSessionType) {
        com.esri.arcgisruntime.internal.util.f_2.b(featureServiceSessionType, "sessionType");
        // Written straight to the core after the enum is converted; getSessionType reads the value
        // back from the core.
        mCoreServiceGeodatabase.a(com.esri.arcgisruntime.internal.util.j_2.a(featureServiceSessionType));
    }

    public ListenableFuture<Void> switchVersionAsync(String str) {
        com.esri.arcgisruntime.internal.util.f_2.b(str, "versionName");
        // The version name goes to the core switch task; the future's value is always null.
        return new b_2<Void>(mCoreServiceGeodatabase.a(str)) {
            /**
             * Convert core element to Void object.
             *
             * @param coreElement the core element
             * @return Void
             */
            @Override
            public Void a(CoreElement coreElement) {
                return null;
            }
        };
    }

    public ListenableFuture<Void> undoLocalEditsAsync() {
        // The core undo task's result is dropped and the future completes with null.
        return new b_2<Void>(mCoreServiceGeodatabase.v()) {
            /**
             * Convert core element to Void object.
             *
             * @param coreElement the core element
             * @return Void
             */
            @Override
            public Void a(CoreElement coreElement) {
                return null;
            }
        };
    }
}
