/*
 * Drives the Today calendar, the subway station picker and the park finder from the screens that
 * start them. Robolectric records an activity's start rather than launching it, so each picker is
 * built by hand from the intent the caller recorded, and its result is fed back to the form
 * through the form's shadow. idleUntil polls the main looper for work that finishes later, such as
 * a map loading or a list filling. The park tests share withTheParkFinder, which opens the park
 * form, starts the finder and waits for its map before running the test body.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.ui.panhandling.PanhandlingViewModel
import app.dalvobex.ParkListAdapter
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta.MtaStationActivity
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.InfiniteViewPager
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.openForm
import testing.startAtTheTabs

/**
 * The calendar, the subway station picker and the park finder, each reached as the program reaches
 * it: the Today tab's calendar moves through months; a form's station and park fields open their
 * pickers, and what is picked there shows in the form; the park finder lists the parks in view.
 */
@RunWith(RobolectricTestRunner::class)
class PickerActivitiesTest {
    /**
     * An empty rule launches nothing itself; its node lookups search the activities the scenarios
     * below launch.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs the main looper's pending tasks and sleeps 10 ms between checks; after ten seconds it
     * returns even if done is still false, so callers that need the condition assert it
     * afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    /**
     * For a calendar in March 2026 under an English locale this gives "March 2026": the long month
     * name, a space and the year.
     */
    private fun monthTitle(calendar: Calendar) =
        calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + calendar.get(Calendar.YEAR)

    /** Hands [picker]'s result back to the form that started it for [started], on a touch screen as before. */
    private fun returnTo(form: ActivityScenario<FormActivity>, started: Intent, picker: Activity) {
        // The picker must already have called finish; the result code and data are read from its
        // shadow.
        assertTrue(picker.isFinishing)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Passing the intent the form started lets the form match the result to its request.
        form.onActivity { shadowOf(it).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent) }
    }

    private fun startedForResult(form: ActivityScenario<FormActivity>): Intent {
        lateinit var started: Intent
        // Robolectric hands out each recorded start only once, so this must be called once per
        // tap; onActivity runs the block before returning, which fills the lateinit.
        form.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
        return started
    }

    @Test
    fun todaysCalendarOpensOnTodayAndMovesThroughMonths() {
        startAtTheTabs().use { main ->
            compose.onNodeWithText(app.getString(R.string.today_view_calendar)).performClick() // the header's calendar spot
            lateinit var intent: Intent
            main.onActivity { intent = shadowOf(it).nextStartedActivity }
            // The controller is kept so the activity can be recreated at the end.
            val controller = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup()
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()

            // Holds the expected month; it starts at today and is moved along with the calendar
            // below.
            val month = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0) }
            val calendar = activity.findViewById<MaterialCalendarView>(R.id.calendarView)!!
            val pager = activity.findViewById<InfiniteViewPager>(R.id.calendarPager)!! // day pages, today is item 0
            val title = activity.findViewById<TextView>(R.id.toolbar_title)!!
            assertTrue(calendar.isShown && activity.supportActionBar!!.isShowing)
            assertEquals("", activity.supportActionBar!!.title.toString()) // the month text alone, no label beside it
            assertEquals(month.get(Calendar.DATE), calendar.selectedDate.day)
            assertEquals(0, pager.currentItem)
            assertEquals(monthTitle(month), title.text.toString())

            // Forward two months, then back one: from 15 May the calendar shows June, July, then
            // June, each time on the 1st.
            for (step in listOf(1, 1, -1)) {
                if (step > 0) calendar.goToNext() else calendar.goToPrevious()
                // Advances the looper's clock by a second so delayed work from the month change
                // runs before the checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                month.add(Calendar.MONTH, step)
                month.set(Calendar.DATE, 1)
                assertEquals(monthTitle(month), title.text.toString())
                // getPageForDate turns the month's 1st into the day pager's index, which must
                // match where the pager went.
                assertEquals(activity.getPageForDate(month), pager.currentItem) // the day pages follow to the 1st
                assertEquals(1, calendar.selectedDate.day)
            }

            pager.setCurrentItem(5) // a rotation keeps the viewed day
            // recreate destroys and rebuilds the activity through its saved state, so item 5 must
            // survive it.
            val recreated = controller.recreate().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(5, recreated.findViewById<InfiniteViewPager>(R.id.calendarPager)!!.currentItem)
        }
    }

    @Test
    fun aSubwayFormsStationFieldTakesTheStationPickedOnItsLine() {
        openForm("PanhandlingRequest", "Panhandling").use { form ->
            compose.onNodeWithText(app.getString(R.string.field_location_type_subtitle)).performScrollTo().performClick()
            // Choosing this location type turns the location row into the station field clicked
            // next.
            compose.onNodeWithText("Subway Station").performScrollTo().performClick()
            compose.onNodeWithText(app.getString(R.string.location)).performScrollTo().performClick() // the station field
            val started = startedForResult(form)

            // a normal permission the manifest asks for: a device grants it at install, Robolectric does not
            shadowOf(app).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS)
            // Building the picker from the form's own intent gives it the extras the form sent.
            val picker = Robolectric.buildActivity(MtaStationActivity::class.java, started).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val lines = picker.findViewById<ScrollView>(R.id.subwayLineList)!!
            val buttons = lines.getChildAt(0) as ViewGroup
            (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it.tag == "7" }.performClick()
            val stations = picker.findViewById<RecyclerView>(R.id.stations_recycler_view)!!
            // Rows exist only after the recycler has laid them out, so the click waits for row 0.
            idleUntil { stations.findViewHolderForAdapterPosition(0) != null }
            assertEquals(3, stations.adapter!!.itemCount)
            stations.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            returnTo(form, started, picker)
            compose.onNodeWithText("Times Sq-42 St").assertExists()
            form.onActivity { assertEquals("7", ViewModelProvider(it)[PanhandlingViewModel::class.java].addressField.line2) }
        }
    }

    /** Opens a park form's park field on the shipped park map (stubs/com/esri/arcgisruntime/portal/parks.json). */
    private fun withTheParkFinder(test: (ActivityScenario<FormActivity>, Intent, DalvoBexActivity) -> Unit) {
        openForm("ParkRequest", "Parks").use { form ->
            compose.onNode(hasClickAction() and hasAnySibling(hasText("Park"))).performScrollTo().performClick() // the park field
            val started = startedForResult(form)

            val finder = Robolectric.buildActivity(DalvoBexActivity::class.java, started).setup().get()
            // The test body needs the map loaded, since both the list and the search depend on it.
            idleUntil { finder.mapView.map != null }
            test(form, started, finder)
        }
    }

    @Test
    fun theParkFinderListsTheParksInView() = withTheParkFinder { _, _, finder ->
        val list = finder.binding.parksInVewList
        // The adapter is set only once the parks in view are known.
        idleUntil { list.adapter != null }
        assertEquals("Parks in View: 2", finder.binding.parksInVewTitle.text.toString()) // not those of Brooklyn and Queens
        // Rows are built straight from the adapter with no view to reuse, so the check does not
        // depend on the list's layout.
        val rows = (0 until 2).map { list.adapter.getView(it, null, list) }
        assertEquals(listOf("Central Park", "Theodore Roosevelt Park"), rows.map { it.findViewById<TextView>(R.id.text).text.toString() })
        assertEquals("Central Park West to 5 Avenue, 59 Street to 110 Street", rows[0].findViewById<TextView>(R.id.subtitle).text.toString())
    }

    @Test
    fun aParkFormsParkFieldTakesTheParkFoundByName() = withTheParkFinder { form, started, finder ->
        finder.binding.searchInput.setText("no such park")
        idleUntil { finder.binding.searchErrorBox.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, finder.binding.searchErrorBox.visibility) // "No parks match your search."
        finder.binding.searchInput.setText("prospect") // a search by name lists the park
        val results = finder.binding.parkSearchRecycler.adapter as ParkListAdapter
        idleUntil { results.itemCount > 0 }
        // Only the park with id B073 matches "prospect".
        assertEquals(listOf("B073"), results.parkList.map { it.id })
        idleUntil { finder.binding.parkSearchRecycler.findViewHolderForAdapterPosition(0) != null }
        finder.binding.parkSearchRecycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Picking a row shows the confirm button labelled Done; its click finishes the finder with
        // the park.
        assertEquals(finder.getString(R.string.done_button), finder.binding.selectedParkConfirmButton.text.toString())
        finder.binding.selectedParkConfirmButton.performClick() // Done

        returnTo(form, started, finder)
        compose.onNodeWithText("Prospect Park").assertExists()
    }
}
