package gov.dorlelor.doitt.ThreeOneOne.screens

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalvobex.ParkListAdapter
import com.esri.arcgisruntime.portal.Portal
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta.MtaStationActivity
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.InfiniteViewPager
import java.io.File
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The calendar, the subway station picker and the park finder open and show their content. */
@RunWith(RobolectricTestRunner::class)
class PickerActivitiesTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    @Test
    fun calendarOpensOnToday() {
        // as TodayViewModel.openCalendar starts it
        val intent = Intent(app, CalendarActivity::class.java).putExtra("is_internal", true).putExtra("exit_transition", true)
        val activity = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val today = Calendar.getInstance()
        val calendar = activity.findViewById<MaterialCalendarView>(R.id.calendarView)!!
        assertTrue(calendar.isShown)
        assertEquals(today.get(Calendar.DATE), calendar.selectedDate.day)
        val pager = activity.findViewById<InfiniteViewPager>(R.id.calendarPager)!! // day pages, today is item 0
        assertEquals(20000, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        assertTrue(activity.supportActionBar!!.isShowing)
        val title = today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + today.get(Calendar.YEAR)
        assertEquals(title, activity.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
    }

    @Test
    fun subwayPickerListsTheStationsOfATappedLine() {
        // a normal permission the manifest asks for: a device grants it at install, Robolectric does not
        shadowOf(app).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS)
        val activity = Robolectric.buildActivity(MtaStationActivity::class.java).setup().get() // no extras
        shadowOf(Looper.getMainLooper()).idle()

        val lines = activity.findViewById<ScrollView>(R.id.subwayLineList)!!
        assertTrue(lines.isShown)
        assertTrue(activity.supportActionBar!!.isShowing)
        val buttons = lines.getChildAt(0) as ViewGroup
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it.tag == "7" }.performClick()
        val stations = activity.findViewById<RecyclerView>(R.id.stations_recycler_view)!!
        idleUntil { (stations.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, stations.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.stationListScreen)!!.visibility)
    }

    @Test
    fun parkFinderShowsTheMapAndSearch() {
        val portal = File.createTempFile("portal", ".json")
        portal.writeText(
            """{"local-test-maps-key": {"light": {"operationalLayers": [{"name": "Parks", "features": [
              {"attributes": {"integration_id": "P1", "site_name": "Around you", "Location": "1 Main St", "site_city": "Manhattan"},
               "geometry": {"rings": [[[-73.98, 40.77], [-73.96, 40.77], [-73.96, 40.79], [-73.98, 40.79], [-73.98, 40.77]]],
                            "spatialReference": {"wkid": 4326}}}]}]}}}"""
        )
        System.setProperty(Portal.FILE_PROPERTY, portal.path)
        try {
            // as AddressFieldsKt2 starts it, with no park chosen yet
            val activity = Robolectric.buildActivity(DalvoBexActivity::class.java, Intent(app, DalvoBexActivity::class.java))
                .setup().get()
            idleUntil { activity.mapView.map != null }
            assertTrue(activity.binding.mapView.isShown)
            assertTrue(activity.binding.searchInput.isShown)
            assertEquals(activity.getString(R.string.searchPlaceholder), activity.binding.searchInput.hint.toString())

            activity.binding.searchInput.setText("around") // a search by name lists the park
            val results = activity.binding.parkSearchRecycler.adapter as ParkListAdapter
            idleUntil { results.itemCount > 0 }
            assertEquals(listOf("P1"), results.parkList.map { it.id })
        } finally {
            System.clearProperty(Portal.FILE_PROPERTY)
            portal.delete()
        }
    }
}
