// Stand-in for the Google Maps renderer that Google Play services provides on a device (its maps module,
// which play-services-maps loads from the Google Play services package as
// com.google.android.gms.maps.internal.CreatorImpl). It renders nothing: the map view is an empty view;
// the map keeps its camera (moved and animated by camera updates, with the camera listeners called as a
// map calls them), its settings and listeners, reports itself loaded, projects with Web Mercator, and its
// snapshot is a blank picture of the view's size. Only where a Google Play services package is installed
// (a test that stands in for the device's) is it loaded.
package com.google.android.gms.maps.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.location.Location
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.FeatureLayerOptions
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PinConfig
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

/** The maps module's entry point (ICreator): map views and the camera update factory. */
class CreatorImpl : Binder(), zzf {
    init {
        attachInterface(this, "com.google.android.gms.maps.internal.ICreator")
    }

    override fun asBinder(): IBinder = this
    override fun zzd(): Int = 1 // the legacy renderer
    override fun zze(): ICameraUpdateFactoryDelegate = CameraUpdates()
    override fun zzf(context: IObjectWrapper): IMapFragmentDelegate? = null
    override fun zzg(context: IObjectWrapper, options: GoogleMapOptions?): IMapViewDelegate =
        MapViewStandIn(ObjectWrapper.unwrap(context) as Context, options)
    override fun zzh(context: IObjectWrapper): IStreetViewPanoramaFragmentDelegate? = null
    override fun zzi(context: IObjectWrapper, options: StreetViewPanoramaOptions?): IStreetViewPanoramaViewDelegate? = null
    override fun zzj(): com.google.android.gms.internal.maps.zzi = Descriptors()
    override fun zzk(resources: IObjectWrapper, version: Int) {}
    override fun zzl(context: IObjectWrapper, renderer: Int) {}
    override fun zzm(context: IObjectWrapper) {}
}

/** A camera update is the change it makes to a camera over a view of the given size. */
private typealias CameraChange = (CameraPosition, Int, Int) -> CameraPosition

private fun change(block: CameraChange): IObjectWrapper = ObjectWrapper.wrap(block)

private fun CameraPosition.with(target: LatLng = this.target, zoom: Float = this.zoom) = CameraPosition(target, zoom, tilt, bearing)

/** Web Mercator: world pixels of a 256 px tile world at zoom 0. */
private fun worldX(longitude: Double, scale: Double) = (longitude + 180) / 360 * 256 * scale
private fun worldY(latitude: Double, scale: Double) =
    (1 - ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) / PI) / 2 * 256 * scale
private fun longitudeAt(x: Double, scale: Double) = x / (256 * scale) * 360 - 180
private fun latitudeAt(y: Double, scale: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / (256 * scale))))) - 90

private fun fit(bounds: LatLngBounds, width: Int, height: Int, padding: Int, camera: CameraPosition): CameraPosition {
    val w = max(1, width - 2 * padding).toDouble()
    val h = max(1, height - 2 * padding).toDouble()
    val spanX = worldX(bounds.northeast.longitude, 1.0) - worldX(bounds.southwest.longitude, 1.0)
    val spanY = worldY(bounds.southwest.latitude, 1.0) - worldY(bounds.northeast.latitude, 1.0)
    val zoom = min(log2(w / max(spanX, 1e-9)), log2(h / max(spanY, 1e-9))).toFloat().coerceIn(2f, 21f)
    return camera.with(bounds.center, zoom)
}

/** The camera update factory (CameraUpdateFactory's delegate). */
private class CameraUpdates : Binder(), ICameraUpdateFactoryDelegate {
    override fun asBinder(): IBinder = this
    override fun newCameraPosition(position: CameraPosition): IObjectWrapper = change { _, _, _ -> position }
    override fun newLatLng(target: LatLng): IObjectWrapper = change { c, _, _ -> c.with(target) }
    /**
     * Takes the view's size at the moment the update is applied. On a view not yet laid out (0 by
     * 0), w and h become 1, so the bounds are fitted into one pixel: a 1-degree span gives a zoom
     * of about 0.5, which is coerced to 2. The Maps SDK for Android throws an
     * IllegalStateException in that case because the map has no size.
     */
    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int): IObjectWrapper = change { c, w, h -> fit(bounds, w, h, padding, c) }
    override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int): IObjectWrapper =
        change { c, _, _ -> fit(bounds, width, height, padding, c) }
    override fun newLatLngZoom(target: LatLng, zoom: Float): IObjectWrapper = change { c, _, _ -> c.with(target, zoom) }
    override fun scrollBy(x: Float, y: Float): IObjectWrapper = change { c, _, _ ->
        val scale = 2.0.pow(c.zoom.toDouble())
        c.with(LatLng(latitudeAt(worldY(c.target.latitude, scale) + y, scale), longitudeAt(worldX(c.target.longitude, scale) + x, scale)))
    }
    override fun zoomBy(amount: Float): IObjectWrapper = change { c, _, _ -> c.with(zoom = c.zoom + amount) }
    /**
     * The focus point is ignored, so the zoom changes about the camera target. The Maps SDK for
     * Android keeps the point at (x, y) fixed on screen while zooming.
     */
    override fun zoomByWithFocus(amount: Float, x: Int, y: Int): IObjectWrapper = zoomBy(amount)
    override fun zoomIn(): IObjectWrapper = zoomBy(1f)
    override fun zoomOut(): IObjectWrapper = zoomBy(-1f)
    override fun zoomTo(zoom: Float): IObjectWrapper = change { c, _, _ -> c.with(zoom = zoom) }
}

/** Bitmap descriptors (BitmapDescriptorFactory's delegate): what each describes, as given. */
private class Descriptors : Binder(), com.google.android.gms.internal.maps.zzi {
    override fun asBinder(): IBinder = this
    override fun zzd(): IObjectWrapper = ObjectWrapper.wrap("default")
    override fun zze(hue: Float): IObjectWrapper = ObjectWrapper.wrap(hue)
    override fun zzf(asset: String): IObjectWrapper = ObjectWrapper.wrap(asset)
    override fun zzg(bitmap: Bitmap): IObjectWrapper = ObjectWrapper.wrap(bitmap)
    override fun zzh(file: String): IObjectWrapper = ObjectWrapper.wrap(file)
    override fun zzi(path: String): IObjectWrapper = ObjectWrapper.wrap(path)
    override fun zzj(pin: PinConfig): IObjectWrapper = ObjectWrapper.wrap(pin)
    override fun zzk(resource: Int): IObjectWrapper = ObjectWrapper.wrap(resource)
}

/** A map view: an empty view and the one map it holds. */
private class MapViewStandIn(context: Context, options: GoogleMapOptions?) : Binder(), IMapViewDelegate {
    private val view = FrameLayout(context)
    private val map = GoogleMapStandIn(view, options?.camera ?: CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f))

    override fun asBinder(): IBinder = this
    override fun getView(): IObjectWrapper = ObjectWrapper.wrap(view)
    override fun getMap(): IGoogleMapDelegate = map
    override fun getMapAsync(callback: zzat) = map.post { callback.zzb(map) }
    override fun onCreate(state: Bundle) {}
    override fun onDestroy() {}
    override fun onEnterAmbient(state: Bundle) {}
    override fun onExitAmbient() {}
    override fun onLowMemory() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onSaveInstanceState(state: Bundle) {}
    override fun onStart() {}
    override fun onStop() {}
}

/** The map: camera, settings and listeners; listeners are called on the main thread, as a map calls them. */
private class GoogleMapStandIn(private val view: View, private var camera: CameraPosition) : Binder(), IGoogleMapDelegate {
    private val main = Handler(Looper.getMainLooper())
    private val settings = UiSettingsStandIn()
    private var minZoom = 2f
    private var maxZoom = 21f
    private var mapType = 1
    private var colorScheme = 0
    private var flags = mutableMapOf<String, Boolean>()
    private var moveStarted: zzv? = null
    private var move: zzt? = null
    private var idle: zzp? = null
    private var change: zzn? = null

    fun post(block: () -> Unit) {
        main.post(block)
    }

    /** Applies a camera update, as a move of the given reason: started, moved, idle. */
    private fun apply(update: IObjectWrapper, reason: Int, done: zzd?) {
        @Suppress("UNCHECKED_CAST")
        val next = (ObjectWrapper.unwrap(update) as CameraChange)(camera, view.width, view.height)
        camera = next.with(zoom = next.zoom.coerceIn(minZoom, maxZoom))
        post {
            moveStarted?.zzb(reason)
            move?.zzb()
            change?.zzb(camera)
            idle?.zzb()
            done?.zzc()
        }
    }

    override fun asBinder(): IBinder = this
    override fun getMaxZoomLevel(): Float = maxZoom
    override fun getMinZoomLevel(): Float = minZoom
    override fun getMapColorScheme(): Int = colorScheme
    override fun getMapType(): Int = mapType
    /**
     * Gives a Location with no fix at latitude 0, longitude 0. The Maps SDK for Android returns
     * null when it has no location data.
     */
    override fun getMyLocation(): Location = Location("none") // no location is shown
    override fun getProjection(): IProjectionDelegate = ProjectionStandIn(camera, view.width, view.height)
    override fun getUiSettings(): IUiSettingsDelegate = settings
    override fun getCameraPosition(): CameraPosition = camera
    /**
     * None of these updates animates, and the duration is ignored: the camera jumps at once and
     * each camera listener is called once. The Maps SDK for Android animates over time and calls
     * the move listener repeatedly during the animation.
     */
    override fun animateCamera(update: IObjectWrapper) = apply(update, 3, null)
    override fun animateCameraWithCallback(update: IObjectWrapper, callback: zzd?) = apply(update, 3, callback)
    override fun animateCameraWithDurationAndCallback(update: IObjectWrapper, duration: Int, callback: zzd?) = apply(update, 3, callback)
    override fun moveCamera(update: IObjectWrapper) = apply(update, 3, null)
    override fun clear() {}
    override fun onCreate(state: Bundle) {}
    override fun onDestroy() {}
    override fun onEnterAmbient(state: Bundle) {}
    override fun onExitAmbient() {}
    override fun onLowMemory() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onSaveInstanceState(state: Bundle) {}
    override fun onStart() {}
    override fun onStop() {}
    override fun resetMinMaxZoomPreference() { minZoom = 2f; maxZoom = 21f }
    override fun setBuildingsEnabled(enabled: Boolean) { flags["buildings"] = enabled }
    override fun setContentDescription(description: String?) { view.contentDescription = description }
    /**
     * Ignored, so the camera target is never held inside the bounds. The Maps SDK for Android
     * constrains camera moves to them.
     */
    override fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {}
    override fun setLocationSource(source: ILocationSourceDelegate?) {}
    override fun setMapColorScheme(scheme: Int) { colorScheme = scheme }
    override fun setMapType(type: Int) { mapType = type }
    override fun setMaxZoomPreference(zoom: Float) { maxZoom = zoom }
    override fun setMinZoomPreference(zoom: Float) { minZoom = zoom }
    override fun setMyLocationEnabled(enabled: Boolean) { flags["myLocation"] = enabled }
    /**
     * Ignored, so the padding does not shift the projection or the fitted bounds. The Maps SDK for
     * Android moves the map's centre and controls in from the padded edges.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}
    override fun setTrafficEnabled(enabled: Boolean) { flags["traffic"] = enabled }
    override fun setWatermarkEnabled(enabled: Boolean) {}
    override fun stopAnimation() {}
    override fun isBuildingsEnabled(): Boolean = flags["buildings"] ?: true
    override fun isIndoorEnabled(): Boolean = flags["indoor"] ?: true
    override fun isMyLocationEnabled(): Boolean = flags["myLocation"] ?: false
    override fun isTrafficEnabled(): Boolean = flags["traffic"] ?: false
    override fun setIndoorEnabled(enabled: Boolean): Boolean { flags["indoor"] = enabled; return true }
    /**
     * Always reports success. The Maps SDK for Android returns false when the style cannot be
     * parsed.
     */
    override fun setMapStyle(style: MapStyleOptions?): Boolean = true
    override fun useViewLifecycleWhenInFragment(): Boolean = false
    // shapes, markers and overlays are not drawn: nothing is added
    override fun addCircle(options: CircleOptions?): com.google.android.gms.internal.maps.zzl? = null
    override fun getFeatureLayer(options: FeatureLayerOptions?): com.google.android.gms.internal.maps.zzs? = null
    override fun addGroundOverlay(options: GroundOverlayOptions?): com.google.android.gms.internal.maps.zzv? = null
    override fun getFocusedBuilding(): com.google.android.gms.internal.maps.zzy? = null
    override fun getMapCapabilities(): com.google.android.gms.internal.maps.zzae? = null
    override fun addMarker(options: MarkerOptions?): com.google.android.gms.internal.maps.zzah? = null
    override fun addPolygon(options: PolygonOptions?): com.google.android.gms.internal.maps.zzam? = null
    override fun addPolyline(options: PolylineOptions?): com.google.android.gms.internal.maps.zzap? = null
    override fun addTileOverlay(options: TileOverlayOptions?): com.google.android.gms.internal.maps.zzau? = null
    override fun addOnMapCapabilitiesChangedListener(listener: zzal?) {}
    override fun removeOnMapCapabilitiesChangedListener(listener: zzal?) {}
    override fun getMapAsync(callback: zzat) = post { callback.zzb(this) }
    override fun setInfoWindowAdapter(adapter: zzi?) {}
    override fun setOnCameraChangeListener(listener: zzn?) { change = listener }
    override fun setOnCameraIdleListener(listener: zzp?) { idle = listener }
    override fun setOnCameraMoveCanceledListener(listener: zzr?) {}
    override fun setOnCameraMoveListener(listener: zzt?) { move = listener }
    override fun setOnCameraMoveStartedListener(listener: zzv?) { moveStarted = listener }
    override fun setOnCircleClickListener(listener: zzx?) {}
    override fun setOnGroundOverlayClickListener(listener: zzz?) {}
    override fun setOnIndoorStateChangeListener(listener: zzab?) {}
    override fun setOnInfoWindowClickListener(listener: zzad?) {}
    override fun setOnInfoWindowCloseListener(listener: zzaf?) {}
    override fun setOnInfoWindowLongClickListener(listener: zzah?) {}
    override fun setOnMapClickListener(listener: zzan?) {}
    // the map is drawn (it draws nothing) as soon as it is asked
    override fun setOnMapLoadedCallback(callback: zzap?) { if (callback != null) post { callback.zzb() } }
    override fun setOnMapLongClickListener(listener: zzar?) {}
    override fun setOnMarkerClickListener(listener: zzav?) {}
    override fun setOnMarkerDragListener(listener: zzax?) {}
    override fun setOnMyLocationButtonClickListener(listener: zzaz?) {}
    override fun setOnMyLocationChangeListener(listener: zzbb?) {}
    override fun setOnMyLocationClickListener(listener: zzbd?) {}
    override fun setOnPoiClickListener(listener: zzbf?) {}
    override fun setOnPolygonClickListener(listener: zzbh?) {}
    override fun setOnPolylineClickListener(listener: zzbj?) {}
    override fun snapshot(callback: zzbw, bitmap: IObjectWrapper?) = shoot(callback, bitmap?.let { ObjectWrapper.unwrap(it) as Bitmap? })
    override fun snapshotForTest(callback: zzbw) = shoot(callback, null)

    /** The picture of the view: blank, into the given bitmap or a new one of the view's size. */
    private fun shoot(callback: zzbw, into: Bitmap?) {
        val picture = into ?: Bitmap.createBitmap(max(1, view.width), max(1, view.height), Bitmap.Config.ARGB_8888)
        post { callback.zzb(picture) }
    }
}

/** The map's UI settings, kept as set. */
private class UiSettingsStandIn : Binder(), IUiSettingsDelegate {
    private val enabled = mutableMapOf<String, Boolean>()
    private fun set(name: String, value: Boolean) { enabled[name] = value }
    private fun get(name: String, default: Boolean = true) = enabled[name] ?: default

    override fun asBinder(): IBinder = this
    override fun setAllGesturesEnabled(value: Boolean) =
        listOf("rotate", "scroll", "tilt", "zoomGestures").forEach { set(it, value) }
    override fun setCompassEnabled(value: Boolean) = set("compass", value)
    override fun setIndoorLevelPickerEnabled(value: Boolean) = set("indoorPicker", value)
    override fun setMapToolbarEnabled(value: Boolean) = set("toolbar", value)
    override fun setMyLocationButtonEnabled(value: Boolean) = set("myLocationButton", value)
    override fun setRotateGesturesEnabled(value: Boolean) = set("rotate", value)
    override fun setScrollGesturesEnabled(value: Boolean) = set("scroll", value)
    override fun setScrollGesturesEnabledDuringRotateOrZoom(value: Boolean) = set("scrollDuring", value)
    override fun setTiltGesturesEnabled(value: Boolean) = set("tilt", value)
    override fun setZoomControlsEnabled(value: Boolean) = set("zoomControls", value)
    override fun setZoomGesturesEnabled(value: Boolean) = set("zoomGestures", value)
    override fun isCompassEnabled(): Boolean = get("compass")
    override fun isIndoorLevelPickerEnabled(): Boolean = get("indoorPicker")
    override fun isMapToolbarEnabled(): Boolean = get("toolbar")
    override fun isMyLocationButtonEnabled(): Boolean = get("myLocationButton")
    override fun isRotateGesturesEnabled(): Boolean = get("rotate")
    override fun isScrollGesturesEnabled(): Boolean = get("scroll")
    override fun isScrollGesturesEnabledDuringRotateOrZoom(): Boolean = get("scrollDuring")
    override fun isTiltGesturesEnabled(): Boolean = get("tilt")
    override fun isZoomControlsEnabled(): Boolean = get("zoomControls", false)
    override fun isZoomGesturesEnabled(): Boolean = get("zoomGestures")
}

/** Screen points and coordinates for a camera over a view, by Web Mercator (no tilt or bearing). */
private class ProjectionStandIn(private val camera: CameraPosition, width: Int, height: Int) : Binder(), IProjectionDelegate {
    private val scale = 2.0.pow(camera.zoom.toDouble())
    private val left = worldX(camera.target.longitude, scale) - width / 2.0
    private val top = worldY(camera.target.latitude, scale) - height / 2.0
    private val right = left + width
    private val bottom = top + height

    private fun at(x: Double, y: Double) = LatLng(latitudeAt(top + y, scale), longitudeAt(left + x, scale))

    override fun asBinder(): IBinder = this
    override fun toScreenLocation(point: LatLng): IObjectWrapper =
        ObjectWrapper.wrap(Point((worldX(point.longitude, scale) - left).toInt(), (worldY(point.latitude, scale) - top).toInt()))
    override fun toScreenLocationWithAltitude(point: LatLng, altitude: Float): IObjectWrapper = toScreenLocation(point)
    override fun fromScreenLocation(point: IObjectWrapper): LatLng =
        (ObjectWrapper.unwrap(point) as Point).let { at(it.x.toDouble(), it.y.toDouble()) }
    override fun getVisibleRegion(): VisibleRegion {
        val width = right - left
        val height = bottom - top
        val nearLeft = at(0.0, height)
        val nearRight = at(width, height)
        val farLeft = at(0.0, 0.0)
        val farRight = at(width, 0.0)
        return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
    }
}
