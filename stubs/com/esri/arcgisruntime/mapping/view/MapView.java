// Stand-in for com.esri.arcgisruntime.mapping.view.MapView (ArcGIS Runtime SDK, not served here). It
// draws nothing: it keeps the viewpoint (a Web Mercator centre and a map scale at 96 dpi per density
// unit), converts between screen and map points with it, tells its listeners when the viewpoint
// changes, and reports a completed draw each time a map is set.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private static final SpatialReference WEB_MERCATOR = new SpatialReference(3857);
    private static final double METERS_PER_INCH = 0.0254;

    private final LocationDisplay locationDisplay = new LocationDisplay();
    private final List<GraphicsOverlay> graphicsOverlays = new ArrayList<>();
    private final List<ViewpointChangedListener> viewpointListeners = new ArrayList<>();
    private final List<DrawStatusChangedListener> drawListeners = new ArrayList<>();
    private final List<NavigationChangedListener> navigationListeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ArcGISMap map;
    private double centerX;
    private double centerY;
    private double scale = 50_000.0;
    private double rotation;
    private double insetLeft;
    private double insetTop;
    private double insetRight;
    private double insetBottom;
    private boolean attributionTextVisible = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcGISMap getMap() {
        return map;
    }

    public void setMap(ArcGISMap map) {
        this.map = map;
        // Only COMPLETED is posted here, once per setMap call and whether or not the map loads.
        // The ArcGIS Runtime SDK's MapView also reports IN_PROGRESS while it draws.
        main.post(() -> {
            for (DrawStatusChangedListener listener : new ArrayList<>(drawListeners))
                listener.drawStatusChanged(new DrawStatusChangedEvent(this, DrawStatus.COMPLETED));
        });
    }

    public LocationDisplay getLocationDisplay() {
        return locationDisplay;
    }

    public List<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    public void setAttributionTextVisible(boolean visible) {
        attributionTextVisible = visible;
    }

    public boolean isAttributionTextVisible() {
        return attributionTextVisible;
    }

    /** Nothing here moves the map by itself, so it is never navigating. */
    public boolean isNavigating() {
        return false;
    }

    /**
     * Empty here, along with resume, as there is no rendering to pause. The ArcGIS Runtime SDK's
     * MapView pauses and resumes its drawing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
        locationDisplay.stop();
        viewpointListeners.clear();
        drawListeners.clear();
        navigationListeners.clear();
    }

    public void addViewpointChangedListener(ViewpointChangedListener listener) {
        viewpointListeners.add(listener);
    }

    public boolean removeViewpointChangedListener(ViewpointChangedListener listener) {
        return viewpointListeners.remove(listener);
    }

    public void addDrawStatusChangedListener(DrawStatusChangedListener listener) {
        drawListeners.add(listener);
    }

    public boolean removeDrawStatusChangedListener(DrawStatusChangedListener listener) {
        return drawListeners.remove(listener);
    }

    /**
     * These listeners are kept but never called here, as nothing pans or zooms the view. The
     * ArcGIS Runtime SDK's MapView calls them when navigation starts and ends.
     */
    public void addNavigationChangedListener(NavigationChangedListener listener) {
        navigationListeners.add(listener);
    }

    public boolean removeNavigationChangedListener(NavigationChangedListener listener) {
        return navigationListeners.remove(listener);
    }

    public double getMapRotation() {
        return rotation;
    }

    /** Turns at once and completes with true. */
    public ListenableFuture<Boolean> setViewpointRotationAsync(double angleDegrees) {
        // The angle is only stored. screenToLocation and getCurrentViewpoint ignore it, whereas
        // the ArcGIS Runtime SDK's MapView animates the turn and takes rotation into account when
        // converting screen points.
        rotation = angleDegrees;
        return ListenableFutureTask.Companion.start(() -> true);
    }

    public void setViewInsets(double left, double top, double right, double bottom) {
        insetLeft = left;
        insetTop = top;
        insetRight = right;
        insetBottom = bottom;
    }

    public double getViewInsetLeft() {
        return insetLeft;
    }

    public double getViewInsetTop() {
        return insetTop;
    }

    public double getViewInsetRight() {
        return insetRight;
    }

    public double getViewInsetBottom() {
        return insetBottom;
    }

    public void setViewpoint(Viewpoint viewpoint) {
        Geometry target = viewpoint.getTargetGeometry();
        if (Double.isNaN(viewpoint.getTargetScale())) {
            Envelope extent = mercator(target.getExtent()).getExtent();
            double fit = Math.max(extent.getWidth() / visibleWidth(), extent.getHeight() / visibleHeight()) / metersPerPixel(1.0);
            if (fit > 0) scale = fit;
            centerX = extent.getCenter().getX();
            centerY = extent.getCenter().getY();
        } else {
            Point center = (Point) mercator(target.getExtent().getCenter());
            centerX = center.getX();
            centerY = center.getY();
            scale = viewpoint.getTargetScale();
        }
        for (ViewpointChangedListener listener : new ArrayList<>(viewpointListeners))
            listener.viewpointChanged(new ViewpointChangedEvent(this));
    }

    /** Moves at once (there is no animation) and completes with true. */
    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float durationSeconds) {
        setViewpoint(viewpoint);
        return ListenableFutureTask.Companion.start(() -> true);
    }

    public Viewpoint getCurrentViewpoint(Viewpoint.Type type) {
        if (type == Viewpoint.Type.CENTER_AND_SCALE)
            return new Viewpoint(new Point(centerX, centerY, WEB_MERCATOR), scale);
        Point topLeft = screenToLocation(new android.graphics.Point(0, 0));
        Point bottomRight = screenToLocation(new android.graphics.Point(Math.max(getWidth(), 1), Math.max(getHeight(), 1)));
        return new Viewpoint(new Envelope(topLeft.getX(), bottomRight.getY(), bottomRight.getX(), topLeft.getY(), WEB_MERCATOR));
    }

    /** The map point (Web Mercator) under a screen point; the viewpoint centre is the centre of the area inside the insets. */
    public Point screenToLocation(android.graphics.Point screenPoint) {
        float density = getResources().getDisplayMetrics().density;
        double centerScreenX = (insetLeft * density + getWidth() - insetRight * density) / 2;
        double centerScreenY = (insetTop * density + getHeight() - insetBottom * density) / 2;
        double perPixel = metersPerPixel(scale);
        return new Point(centerX + (screenPoint.x - centerScreenX) * perPixel, centerY - (screenPoint.y - centerScreenY) * perPixel, WEB_MERCATOR);
    }

    /** What the view shows, which is only its background and children: the stand-in draws no map. */
    public ListenableFuture<Bitmap> exportImageAsync() {
        Bitmap image = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(image));
        return ListenableFutureTask.Companion.start(() -> image);
    }

    private double metersPerPixel(double mapScale) {
        return mapScale * METERS_PER_INCH / (96.0 * getResources().getDisplayMetrics().density);
    }

    private double visibleWidth() {
        float density = getResources().getDisplayMetrics().density;
        return Math.max(getWidth() - (insetLeft + insetRight) * density, 1);
    }

    private double visibleHeight() {
        float density = getResources().getDisplayMetrics().density;
        return Math.max(getHeight() - (insetTop + insetBottom) * density, 1);
    }

    private static Geometry mercator(Geometry geometry) {
        return geometry.getSpatialReference() == null ? geometry : GeometryEngine.project(geometry, WEB_MERCATOR);
    }
}
