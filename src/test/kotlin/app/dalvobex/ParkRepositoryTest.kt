/*
 * Points the portal loader at a temporary JSON file through a system property and exercises
 * ParkRepository against it. One test loads the park table and queries every park with a user
 * location. The other queries a tiny tap envelope and hands the result to SmallestFeatureTask.
 * Both results arrive through the main looper, so the local idleUntil runs that looper until they
 * are set. Each test also checks that the finished query has left the repository's pendingQueries.
 */
package app.dalvobex

import android.os.Looper
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.portal.Portal
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Park search: the park layer of the portal map is queried and each park gets its distance from the user. */
@RunWith(RobolectricTestRunner::class)
class ParkRepositoryTest {
    private lateinit var portalFile: File

    /**
     * Polls for up to ten seconds, idling the main looper each time so posted callbacks run. On
     * timeout it returns quietly, and the assertions that follow fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Before
    fun writePortal() {
        portalFile = File.createTempFile("portal", ".json")
        // Three parks under the portal URL and item id. P1 is a square around the user's point, P2
        // is a point one degree of latitude north of it, and P3 is a small square inside P1 that
        // also contains the point.
        portalFile.writeText(
            """
            {"https://portal.test/arcgis": {"parks-map": {"operationalLayers": [{"name": "Parks", "features": [
              {"attributes": {"integration_id": "P1", "site_name": "Around you", "Location": "1 Main St", "site_city": "Manhattan"},
               "geometry": {"rings": [[[-73.98, 40.77], [-73.96, 40.77], [-73.96, 40.79], [-73.98, 40.79], [-73.98, 40.77]]],
                            "spatialReference": {"wkid": 4326}}},
              {"attributes": {"integration_id": "P2", "site_name": "Up north", "Location": "2 North Rd", "site_city": "Bronx"},
               "geometry": {"x": -73.97, "y": 41.78, "spatialReference": {"wkid": 4326}}},
              {"attributes": {"integration_id": "P3", "site_name": "Small", "Location": "3 Main St", "site_city": "Manhattan"},
               "geometry": {"rings": [[[-73.971, 40.779], [-73.969, 40.779], [-73.969, 40.781], [-73.971, 40.781], [-73.971, 40.779]]],
                            "spatialReference": {"wkid": 4326}}}
            ]}]}}}
            """.trimIndent()
        )
        // Set before any Portal is created so that portals read this file. The After step clears
        // the property and deletes the file.
        System.setProperty(Portal.FILE_PROPERTY, portalFile.path)
    }

    @After
    fun removePortal() {
        System.clearProperty(Portal.FILE_PROPERTY)
        portalFile.delete()
    }

    @Test
    fun parksCarryTheirGeodesicDistanceInMiles() {
        // The pair is the portal URL and the map item id used as keys in the JSON.
        val repository = ParkRepository("https://portal.test/arcgis" to "parks-map")
        assertTrue(repository.loadParkTable())

        var found: Pair<List<Park>, Int>? = null
        // The 7 is handed back unchanged as the callback's index. The error callback rethrows, so
        // a failed query fails the test.
        repository.queryParks(QueryParameters(), 7, Point(-73.97, 40.78, SpatialReferences.getWgs84()),
            { parks, index -> found = parks to index }, { e, _ -> throw e })
        idleUntil { found != null }

        val (parks, index) = found!!
        assertEquals(7, index)
        // Parks come back in the order of the file's features.
        assertEquals(listOf("P1", "P2", "P3"), parks.map { it.id })
        // inside the park the distance is 0 (no label); one degree of latitude north is 69.01 miles
        assertEquals(listOf("", "69.01 mi", ""), parks.map { it.distanceLabel() })
        // The completed query has been removed from the pending list.
        assertTrue(repository.pendingQueries.isEmpty())
    }

    @Test
    fun aTapSelectsTheSmallestParkUnderIt() {
        val repository = ParkRepository("https://portal.test/arcgis" to "parks-map")
        val map = ArcGISMap(PortalItem(Portal("https://portal.test/arcgis", false), "parks-map"))
        val table = (map.operationalLayers.single() as FeatureLayer).featureTable as ServiceFeatureTable
        // A square 0.0002 degrees across centred on the user's point, which falls inside both P1
        // and P3.
        val tap = QueryParameters().apply { geometry = Envelope(-73.9701, 40.7799, -73.9699, 40.7801, SpatialReferences.getWgs84()) }
        val future = table.queryFeaturesAsync(tap, ServiceFeatureTable.QueryFeatureFields.LOAD_ALL)
        // Added by hand because this query did not go through the repository, so there is an entry
        // for the task to remove.
        repository.pendingQueries.add(future)

        var selected: Park? = null
        // The task is given the future twice: once as the result to read and once as the pending
        // entry to remove. Of the two parks under the tap, P3 has the smaller area.
        future.addDoneListener(SmallestFeatureTask(future, { selected = it }, { throw it }, repository, future))
        idleUntil { selected != null }

        assertEquals("P3", selected!!.id)
        assertTrue(repository.pendingQueries.isEmpty())
    }
}
