package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.dalvobex.ParkListAdapter
import com.esri.arcgisruntime.portal.Portal
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Park finder: a park found by name is picked and handed back to the form. */
@RunWith(RobolectricTestRunner::class)
class DalvoBexActivityTest {
    private lateinit var portalFile: File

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
        portalFile.writeText(
            """
            {"local-test-maps-key": {"light": {"operationalLayers": [{"name": "Parks", "features": [
              {"attributes": {"integration_id": "P1", "site_name": "Around you", "Location": "1 Main St", "site_city": "Manhattan"},
               "geometry": {"rings": [[[-73.98, 40.77], [-73.96, 40.77], [-73.96, 40.79], [-73.98, 40.79], [-73.98, 40.77]]],
                            "spatialReference": {"wkid": 4326}}},
              {"attributes": {"integration_id": "P2", "site_name": "Up north", "Location": "2 North Rd", "site_city": "Bronx"},
               "geometry": {"x": -73.97, "y": 41.78, "spatialReference": {"wkid": 4326}}}
            ]}]}}}
            """.trimIndent()
        )
        System.setProperty(Portal.FILE_PROPERTY, portalFile.path)
    }

    @After
    fun removePortal() {
        System.clearProperty(Portal.FILE_PROPERTY)
        portalFile.delete()
    }

    @Test
    fun searchedParkIsReturnedToTheForm() {
        val activity = Robolectric.buildActivity(DalvoBexActivity::class.java).setup().get()
        idleUntil { activity.mapView.map != null }
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.searchInput.setText("around")
        val adapter = activity.binding.parkSearchRecycler.adapter as ParkListAdapter
        idleUntil { adapter.itemCount > 0 }
        assertEquals(listOf("P1"), adapter.parkList.map { it.id })

        // tap the search result, then Done
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.view.performClick()
        activity.binding.selectedParkConfirmButton.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val extras = result.resultIntent.extras!!
        assertEquals("P1", extras.getString("park_id"))
        assertEquals("Around you", extras.getString("park_name"))
        assertEquals("1 Main St", extras.getString("park_location"))
    }
}
