// Stand-in for com.esri.arcgisruntime.geometry.SpatialReference (ArcGIS Runtime SDK, not served here):
// a coordinate system known by its WKID; the stand-in does arithmetic for WGS84 (4326) and Web Mercator (3857).
package com.esri.arcgisruntime.geometry

class SpatialReference(val wkid: Int) {
    override fun equals(other: Any?) = other is SpatialReference && other.wkid == wkid
    override fun hashCode() = wkid
    override fun toString() = "SpatialReference(wkid=$wkid)"
}
