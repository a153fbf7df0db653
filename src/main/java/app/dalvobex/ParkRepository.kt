/*
 * Opens a map from a portal item, finds its "Parks" service feature table and runs queries on it
 * whose features become Park objects carrying geodesic distances to the user. loadParkTable must
 * find the table before queryParks can query; until then every query fails at once. Each new query
 * first cancels the ones still pending, and every future stays in pendingQueries until its
 * completion task removes it.
 */
package app.dalvobex

import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureQueryResult
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.GeodeticCurveType
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.roundToInt

class ParkRepository(private val portalInfo: Pair<String, String>) : MapUnits
{
    // Built at construction from portalInfo, whose first value is the portal URL and second the
    // item id.
    var map: ArcGISMap = createMap()

    // Stays null until loadParkTable finds a usable table.
    private var parkTable: ServiceFeatureTable? = null

    // Futures of queries started and not yet handled; drained by cancelPendingQueries and by each
    // task's finally block.
    val pendingQueries = ArrayList<ListenableFuture<FeatureQueryResult>>()

    val pendingTasks = ArrayDeque<Runnable>()

    private fun createMap(): ArcGISMap
    {

        val portal = Portal(portalInfo.first, false)
        val item = PortalItem(portal, portalInfo.second)
        return ArcGISMap(item)
    }

    fun loadParkTable(): Boolean
    {
        if (parkTable == null) {
            // Each layer checked is cast to FeatureLayer, so a layer of another type before the
            // match throws.
            val parkLayer = map.operationalLayers.firstOrNull {
                (it as FeatureLayer).name == "Parks"
            } as? FeatureLayer
            // A table that is not a ServiceFeatureTable, or whose load failed, leaves the field
            // null, so the next call searches again.
            parkTable =
              (parkLayer?.featureTable as? ServiceFeatureTable)?.takeIf { it.loadStatus != LoadStatus.FAILED_TO_LOAD }
        }
        return parkTable != null
    }

    private fun cancelPendingQueries()
    {
        parkTable?.let {
            var pendingQuery: ListenableFuture<FeatureQueryResult>? = pendingQueries.removeFirstOrNull()
            while (pendingQuery != null) {
                // While the table is not LOADED, futures are only dropped from the list, not
                // cancelled.
                if (it.loadStatus == LoadStatus.LOADED) {
                    // True unless the future is both cancelled and done, so finished futures also
                    // get cancel(true).
                    if (!pendingQuery.isCancelled || !pendingQuery.isDone) {
                        try {
                            pendingQuery.cancel(true)
                        } catch (e: Exception) {
                        }
                    }
                }
                pendingQuery = pendingQueries.removeFirstOrNull()
            }
        }
    }

    fun queryParks(
      parameters: QueryParameters,
      index: Int,
      userLocation: Point?,
      onSuccess: Function2<ArrayList<Park>, Int, Unit>,
      onFailure: Function2<Exception, Int, Unit>,
    )
    {
        val table = parkTable
        if (table != null) {

            // Runs before the new query starts, so only the newest query is left running.
            cancelPendingQueries()

            // LOAD_ALL fetches every field, which toPark needs to read its attributes.
            table.queryFeaturesAsync(parameters, ServiceFeatureTable.QueryFeatureFields.LOAD_ALL).also { future ->

                future?.addDoneListener(
                  FeatureQueryTask(
                    future,
                    onSuccess,
                    this,
                    userLocation,
                    index,
                    onFailure,
                    future
                  ))

            }.also {
                pendingQueries.add(it)
            }

        } else {
            // Reports failure at once, on the calling thread.
            onFailure(
              Exception("Park table not valid"),
              index)
        }
    }

    fun updateDistance(park: Park, userLocation: Point)
    {
        // Overwrites the stored distance, using the same rounding that toParks applies.
        park.distance = distanceMeters(park.geometry, userLocation)
    }

    companion object
    {

        fun toPark(
          feature: Feature,
          distance: Double = 0.0,
        ): Park
        {
            feature.attributes.let {

                // Each attribute is cast to String, so a missing or non-text value throws, and
                // toParks then skips that feature.
                val id = it["integration_id"] as String
                val name = feature.attributes["site_name"] as String
                val address = feature.attributes["Location"] as String
                val borough = feature.attributes["site_city"] as String
                val geometry = feature.geometry

                return Park(id, name, address, borough, geometry, distance)

            }

        }

        /**
         * Geodesic distance from the user to the nearest point of the park, rounded to two
         * decimals; 0 when the user is inside the park.
         */
        private fun distanceMeters(
          parkGeometry: Geometry,
          userLocation: Point,
        ): Double
        {
            // A user inside the park gets distance 0.
            if (GeometryEngine.contains(parkGeometry, userLocation)) {
                return 0.0
            } else {
                // Measures from the park's nearest coordinate, using the linear unit
                // MapUnits.Units.milesUnit, then rounds to two decimals: 1.23456 becomes 123.456,
                // rounds to 123, then 1.23.
                return (GeometryEngine.nearestCoordinate(parkGeometry,
                  userLocation).coordinate.let{
                    GeometryEngine.distanceGeodetic(
                      it,
                      userLocation,
                      MapUnits.Units.milesUnit,
                      MapUnits.Units.degreesUnit,
                      GeodeticCurveType.GEODESIC
                    ).distance
                }
                  * 100).roundToInt() / 100.0
            }
        }

        fun toParks(it: Iterator<Feature>, userLocation: Point?): ArrayList<Park>
        {
            val parks = arrayListOf<Park>()

            if (it.hasNext()) {
                while (it.hasNext()) {
                    it.next().let { feature ->
                        // Without a user location the distance is -1.
                        val distance = userLocation?.let { point ->
                            distanceMeters(feature.geometry, point)
                        } ?: -1.0
                        // A feature that fails to convert is reported to Crashlytics and left out,
                        // so the list can be shorter than the result.
                        try {
                            parks.add(toPark(feature, distance))
                        } catch(e: Exception){
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
            // An empty result gives an empty list, never null.
            return parks
        }
    }

}
