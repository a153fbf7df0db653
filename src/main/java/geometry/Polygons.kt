package geometry

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

/** Whether the point lies inside [polygon] (straight edges). */
fun inPolygon(polygon: List<LatLng>, latitude: Double, longitude: Double): Boolean =
    PolyUtil.containsLocation(latitude, longitude, polygon, false)
