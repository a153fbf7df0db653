// Stand-in for com.esri.arcgisruntime.data Feature, FeatureTable, ServiceFeatureTable, QueryParameters
// and FeatureQueryResult (ArcGIS Runtime SDK, not served here). A service table holds the features its
// map layer lists in the local portal file (see Portal.kt); a table without a feature list failed to
// load. A query runs in the background and returns the features whose geometry meets the query
// geometry (all when none is set).
package com.esri.arcgisruntime.data

import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.concurrent.ListenableFutureTask
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.loadable.LoadStatus

class Feature internal constructor(val attributes: Map<String, Any?>, val geometry: Geometry)

class FeatureQueryResult internal constructor(private val features: List<Feature>) : Iterable<Feature> {
    override fun iterator(): Iterator<Feature> = features.iterator()
}

class QueryParameters {
    var geometry: Geometry? = null
}

abstract class FeatureTable internal constructor() {
    abstract val loadStatus: LoadStatus
}

class ServiceFeatureTable internal constructor(private val features: List<Feature>?) : FeatureTable() {
    enum class QueryFeatureFields { IDS_ONLY, MINIMUM, LOAD_ALL }

    override val loadStatus: LoadStatus
        get() = if (features == null) LoadStatus.FAILED_TO_LOAD else LoadStatus.LOADED

    fun queryFeaturesAsync(parameters: QueryParameters, queryFields: QueryFeatureFields): ListenableFuture<FeatureQueryResult> =
        ListenableFutureTask.start {
            val all = features ?: throw IllegalStateException("Table failed to load")
            val area = parameters.geometry
            // Unlike the SDK's intersect test, this misses a polygon whose edges cross the area
            // when none of its vertices lies inside.
            val hits = all.filter { f -> area == null || meets(area, f.geometry) }
            FeatureQueryResult(hits)
        }

    /** A point meets an area around it; an area meets one holding one of its vertices or its center. */
    private fun meets(area: Geometry, g: Geometry): Boolean = when (g) {
        is Point -> GeometryEngine.contains(area, g)
        is Polygon -> g.rings.any { ring -> ring.any { GeometryEngine.contains(area, it) } } ||
            (area is Envelope && GeometryEngine.contains(g, area.center))
        else -> false
    }
}
