// Stand-in for com.esri.arcgisruntime.geometry.SpatialReferences (ArcGIS Runtime SDK, not served here).
package com.esri.arcgisruntime.geometry

object SpatialReferences {
    private val wgs84 = SpatialReference(4326)
    private val webMercator = SpatialReference(3857)

    @JvmStatic
    fun getWgs84(): SpatialReference = wgs84

    @JvmStatic
    fun getWebMercator(): SpatialReference = webMercator
}
