// Stand-in for com.esri.arcgisruntime.geometry.SpatialReferences (ArcGIS Runtime SDK, not served here).
package com.esri.arcgisruntime.geometry

object SpatialReferences {
    private val wgs84 = SpatialReference(4326)

    @JvmStatic
    fun getWgs84(): SpatialReference = wgs84
}
