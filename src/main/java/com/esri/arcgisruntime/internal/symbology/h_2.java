package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.m_2;

import java.util.Collections;
import java.util.Map;

/**
 * Wraps a core symbol and checks arguments before asking it for image tasks. The JSON property
 * maps are created lazily.
 */
public final class h_2 {
    private final CoreSymbol mCoreSymbol;
    private Map<String, Object> mUnsupportedJson;
    private Map<String, Object> mUnknownJson;

    /**
     * Creates a core symbol from the given JSON.
     *
     * @see CoreSymbol#a
     */
    public static CoreSymbol a(String json){
        return CoreSymbol.a(json);
    }

    /**
     * Converts a symbol to an image task.
     *
     * @param format             the format
     * @param screenScale        the screen scale
     * @return a CoreTask object representing the task used to render the image.
     * @see CoreSymbol#a
     */
    public CoreTask a(int format,
                      float screenScale) {
        // screenScale is checked before the format is converted or the core is called.
        com.esri.arcgisruntime.internal.util.f_2.c(screenScale, "screenScale");
        return mCoreSymbol.a(com.esri.arcgisruntime.internal.util.j_2.a(format), screenScale);
    }

    /**
     * Converts a symbol to an image task.
     *
     * @param width       The width of the image. Must be at least 1.
     * @param height      The height of the image. Must be at least 1.
     * @param screenScale the screen scale
     * @param format      the image format
     * @return a CoreTask object representing the task used to render the image.
     * @see CoreSymbol#a
     */
    public CoreTask a(int width,
                      int height, float screenScale, int format) {
        // Both sides must be at least 1, so a 0 by 0 image is rejected before the core task
        // exists.
        a(width, "width");
        a(height, "height");
        com.esri.arcgisruntime.internal.util.f_2.c(screenScale, "screenScale");
        return mCoreSymbol.a(width, height, screenScale, com.esri.arcgisruntime.internal.util.j_2.a(format));
    }

    /**
     * Converts a symbol to an image task with specified geometry.
     *
     * @param width       The width of the image. Must be at least 1.
     * @param height      The height of the image. Must be at least 1.
     * @param screenScale the screen scale
     * @param format      the image format
     * @param geometry    the geometry
     * @return a CoreTask object representing the task used to render the image.
     * @see CoreSymbol#a
     */
    public CoreTask a(int width, int height,
                      float screenScale, int format, Geometry geometry) {
        a(width, "width");
        a(height, "height");
        com.esri.arcgisruntime.internal.util.f_2.c(screenScale, "screenScale");
        // geometry must be checked here, because the next line dereferences it with getInternal().
        com.esri.arcgisruntime.internal.util.f_2.b(geometry, "geometry");
        return mCoreSymbol.a(width, height, screenScale, com.esri.arcgisruntime.internal.util.j_2.a(format),
                geometry.getInternal());
    }

    /**
     * Values below 1 throw. For example, 0 and -5 throw, and 1 passes.
     */
    private static void a(int val, String param) {
        if (val < 1) {
            throw new IllegalArgumentException("Parameter " + param + " can't be less than 1.");
        }
    }

    public CoreSymbol a(){
        return mCoreSymbol;
    }

    /**
     * Creates a new h_2 from a core symbol.
     * @param item Must not be null.
     */
    public h_2(CoreSymbol item){
        mCoreSymbol = item;
    }

    public String d(){
        return mCoreSymbol.j();
    }

    /**
     * @return an unmodifiable view of the unsupported symbol properties loaded from JSON. Lazily populated.
     */
    public Map<String, Object> c() {
        // Built on first call and cached afterwards, so later changes in the core are not picked
        // up. The unmodifiable wrapper stops callers from editing the map.
        if (mUnsupportedJson == null) {
            mUnsupportedJson = Collections.unmodifiableMap(
                    new m_2<>(mCoreSymbol.i()));
        }
        return mUnsupportedJson;
    }

    /**
     * @return an unmodifiable view of the unknown symbol properties loaded from JSON. Lazily populated.
     */
    public Map<String, Object> b() {
        // Same lazy caching as c(), here for the unknown properties.
        if (mUnknownJson == null) {
            mUnknownJson = Collections.unmodifiableMap(
                    new m_2<>(mCoreSymbol.h()));
        }
        return mUnknownJson;
    }
}
