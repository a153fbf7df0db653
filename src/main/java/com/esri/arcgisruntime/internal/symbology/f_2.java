/*
 * Wraps a core picture marker symbol as a public marker symbol that can also load its image and
 * hold a credential and request configuration. It can be built around an existing core object,
 * from a URL, or from an image-to-bytes converter, and each of these routes ends in the
 * constructor that creates the loading helper. While loading, core requests come back to this
 * object through a callback, which hands each one either to the shared request handler or to an
 * e_2 built with the converter. The size and opacity setters validate their argument before
 * writing it to the core symbol.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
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
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;

public final class f_2 extends MarkerSymbol implements Loadable, RemoteResource{
    /**
     * Receives every Loadable call made on this symbol, and is given the callback that routes core
     * requests to b.
     */
    private final c_2 mLoadableInner;
    private final CorePictureMarkerSymbol mCorePictureMarkerSymbol;
    /**
     * One handler per symbol, used only for requests that pass the f0_2 check in b.
     */
    private final a_2 mRequestHandler = new a_2();
    /**
     * Set only by the converter constructor, so it stays null for symbols built from a URL or a
     * core object, and e_2 then receives null.
     */
    private b_2 mImageToRawByteConverter;
    /**
     * Held on this object only; this class never writes it to the core symbol.
     */
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;

    public f_2(CorePictureMarkerSymbol item){
        super(item);
        // The lambda sends each core request through a(CoreRequest) to b, so all routing logic
        // lives in one place.
        mLoadableInner = new c_2(this, item,
                coreRequest -> a(coreRequest));
        mCorePictureMarkerSymbol = item;
    }

    public f_2(String url){
        this(url, null);
    }

    public static f_2 a(CorePictureMarkerSymbol item){
        // Returns null for a null core object instead of throwing, so optional core values can be
        // wrapped without a separate check.
        return item != null ? new f_2(item) : null;
    }

    public f_2(String url, RequestConfiguration requestConfiguration){
        this(f_2.a(url));
        // The configuration is stored only after the chained constructor has built the core symbol
        // and the loading helper.
        mRequestConfiguration = requestConfiguration;
    }

    private void a(CoreRequest coreRequest) {
        b(coreRequest);
    }

    /**
     * Creates the backing core object for this object.
     * @param url the symbol URL, must not be null
     * @return The newly created core object
     */
    private static CorePictureMarkerSymbol a(String url) {
        // Validates url before the native constructor runs.
        com.esri.arcgisruntime.internal.util.f_2.a(url, "url");
        return new CorePictureMarkerSymbol(url);
    }

    public f_2(b_2 imageToByteConverter){
        // The static a checks the converter before super runs, so a null argument throws before
        // any core object exists.
        this(a(imageToByteConverter));
        mImageToRawByteConverter = imageToByteConverter;
    }

    private static CorePictureMarkerSymbol a(b_2 imageToByteConverter){
        if (imageToByteConverter == null){
            throw new IllegalArgumentException("Parameter imageToByteConverter " +
                    "must not be null");
        }
        // The core URI is "raw" followed by the converter's hash code, so a hash of 42 gives
        // raw42, and two converters with equal hash codes get the same URI.
        return new CorePictureMarkerSymbol("raw"+ imageToByteConverter.hashCode());
    }

    
    public float getHeight(){
        return mCorePictureMarkerSymbol.v();
    }

    public CoreImage a(){
        return mCorePictureMarkerSymbol.w();
    }

    
    public float getOpacity(){
        return mCorePictureMarkerSymbol.x();
    }

    @Override
    public String getUri(){
        return mCorePictureMarkerSymbol.y();
    }

    
    public float getWidth(){
        return mCorePictureMarkerSymbol.z();
    }

    
    public void setHeight(float height){
        // Zero is allowed; only negative heights are rejected.
        if (height < 0.0f){
            throw new IllegalArgumentException("Height can't be less than 0.");
        }
        mCorePictureMarkerSymbol.f(height);
    }

    
    public void setOpacity(float opacity){
        // Accepts 0 through 1 inclusive, so a value of 1.5 throws an exception whose message names
        // opacity.
        a(opacity, "opacity");
        mCorePictureMarkerSymbol.g(opacity);
    }

    
    public void setWidth(float width){
        // Same rule as the height setter: zero passes, and any negative value throws.
        if (width < 0.0f){
            throw new IllegalArgumentException("Width can't be less than 0.");
        }
        mCorePictureMarkerSymbol.h(width);
    }

    
    public MultilayerPointSymbol toMultilayerSymbol() {
        return MultilayerPointSymbol.createFromInternal(mCorePictureMarkerSymbol.A());
    }

    /**
     * Shared range check; param only names the argument in the exception message.
     */
    private static void a(float opacity, String param) {
        if (opacity < 0.0f || opacity > 1.0f){
            throw new IllegalArgumentException("Parameter " + param +" is out of range");
        }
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
        mCredential = credential;
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration configuration) {
        mRequestConfiguration = configuration;
    }


    private void b(CoreRequest coreRequest) {
        // Requests that pass the f0_2 check on q() go to the request handler together with this
        // object; all others are served by e_2 with the converter.
        if (f0_2.c(coreRequest.q())){
            mRequestHandler.a(coreRequest, this);
        } else {
            new e_2(coreRequest, mImageToRawByteConverter).b();
        }
    }

    /**
     * Static entry point that lets code outside this class push a request through the private
     * callback.
     */
    public static void c(f_2 symbol, CoreRequest coreRequest) {
        symbol.a(coreRequest);
    }
}
