/*
 * Wraps a core picture marker symbol layer so it can be loaded and can hold a credential and
 * request configuration, and exposes the layer's image, URI and color. It is built either from a
 * core layer or from a URI; the URI route validates the string, creates the core layer, and then
 * chains to the core constructor. Loadable calls go to the loading helper, which is given this::a.
 * Requests that reach it go either to the request handler or to an e_2 that has no converter.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.c_2;
import com.esri.arcgisruntime.internal.requestable.a_2;
import com.esri.arcgisruntime.internal.util.f0_2;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

public final class g_2 implements Loadable, RemoteResource {
    private final c_2 mLoadableInner;
    private final CorePictureMarkerSymbolLayer mCorePictureMarkerSymbolLayer;
    private final a_2 mRequestHandler = new a_2();

    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;

    public g_2(CorePictureMarkerSymbolLayer symbolLayer) {
        // this::a binds to a(CoreRequest), which is the only one-argument overload of a that takes
        // a core request.
        mLoadableInner = new c_2(this, symbolLayer, this::a);
        mCorePictureMarkerSymbolLayer = symbolLayer;
    }

    public static g_2 a(CorePictureMarkerSymbolLayer symbolLayer){
        // Returns null for a null layer instead of throwing.
        return symbolLayer != null ? new g_2(symbolLayer) : null;
    }

    public CorePictureMarkerSymbolLayer b(){
        // Returns the same core instance that was given to the constructor.
        return mCorePictureMarkerSymbolLayer;
    }

    public g_2(String uri){
        this(a(uri));
    }

    private static CorePictureMarkerSymbolLayer a(String uri) {
        // Validates uri before the native constructor runs.
        com.esri.arcgisruntime.internal.util.f_2.a(uri, "uri");
        return new CorePictureMarkerSymbolLayer(uri);
    }

    public CoreColor c(){
        return mCorePictureMarkerSymbolLayer.s();
    }

    public CoreImage a(){
        return mCorePictureMarkerSymbolLayer.r();
    }

    @Override
    public String getUri(){
        return mCorePictureMarkerSymbolLayer.t();
    }

    public void a(CoreColor color){
        // Passes the color to the core layer unchanged.
        mCorePictureMarkerSymbolLayer.a(color);
    }


    
    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    @Override
    public Credential getCredential() {
        return mCredential;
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
        // Stored on this object only; the core layer is not updated.
        mCredential = credential;
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration configuration) {
        mRequestConfiguration = configuration;
    }

    private void a(CoreRequest coreRequest) {
        b(coreRequest);
    }

    private void b(CoreRequest coreRequest) {
        // Unlike the symbol class, this layer has no image converter, so e_2 always receives null
        // here.
        if (f0_2.c(coreRequest.q())){
            mRequestHandler.a(coreRequest, this);
        } else {
            new e_2(coreRequest, null).b();
        }
    }

    /**
     * Static forwarder, called by j_2 when its kind is 0.
     */
    public static void a(g_2 layer, CoreRequest coreRequest) {
        layer.a(coreRequest);
    }
}
