package app.mta

import android.app.Application
import android.os.Looper
import gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta.MtaStationRepoImp
import gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta.MtaStationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The subway station picker: a line is loaded from the bundled subway data, and its stations are
 * listed by borough ("All" in line order) and filtered by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MtaStationViewModelTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh view model.
     */
    private val vm = MtaStationViewModel(MtaStationRepoImp(RuntimeEnvironment.getApplication()))

    private fun load(line: String) {
        vm.loadLines(line)
        // The lines are read on the IO dispatcher; the main looper then posts the load status.
        repeat(300) {
            if (vm.lineLoadStatus.value == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        }
    }

    private fun names() = vm.stations.value!!.map { it.name }

    @Test
    fun allBoroughsOfALineInLineOrderThenFilteredByName() {
        load("7")
        // "All" with an empty filter lists every borough's stations in the line's own order.
        vm.updateStations("All", "")
        assertEquals(listOf("Times Sq-42 St", "Grand Central-42 St", "Flushing-Main St"), names())

        // The filter ignores case ("42 st" matches "42 St") and keeps the listed order.
        vm.filterStations("42 st")
        assertEquals(listOf("Times Sq-42 St", "Grand Central-42 St"), names())
    }

    @Test
    fun shuttleStopLabelSelectsItsShuttleLine() {
        load("SHUTTLE")
        // "Rockaway Park" is the H shuttle, in Queens.
        vm.updateStations("Rockaway Park", "")
        // Choosing the stop label also switches the selected line to its shuttle.
        assertEquals("H", vm.selectedLine?.line)
        assertEquals(listOf("Broad Channel", "Rockaway Park-Beach 116 St"), names())
    }
}
