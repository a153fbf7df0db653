/*
 * Builds HolidaysViewModel with a real HolidaysFetcher and HttpClientFactory. The load begins on
 * construction, so each test waits right away. waitWhileLoading pumps the main looper until the
 * status leaves LoadingStatus or 10 seconds pass. The second test points the content host system
 * property elsewhere, then restores it before a refresh.
 */
package holidays.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.AppVault
import http.HttpClientFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The holidays view model loads the calendar for the app's language from the content host (the local services stand-in). */
@RunWith(RobolectricTestRunner::class)
class HolidaysViewModelTest {
    @Test
    fun loadsTheHolidayCalendar() {
        AppVault.runtimeLazy // loads the native library DynamicContent answers from

        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = HolidaysViewModel(app, HolidaysFetcher(app, HttpClientFactory()), SavedStateHandle())
        waitWhileLoading(viewModel)

        assertEquals(RequestStatus.SuccessStatus(), viewModel.requestStatus.value)
        // calendar[1] is the January 2027 month, whose events are checked next.
        assertEquals(listOf("December 2026", "January 2027"), viewModel.holidays!!.calendar.map { it.month })
        assertEquals(listOf("New Year's Day", "Martin Luther King Jr. Day"), viewModel.holidays!!.calendar[1].events.map { it.title })
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRefreshLoadsAgain() {
        // a content host that no name points at fails the first load
        val host = System.getProperty("threeoneone.DynamicContent.host")
        System.setProperty("threeoneone.DynamicContent.host", "unknown-host.example")
        AppVault.runtimeLazy

        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = HolidaysViewModel(app, HolidaysFetcher(app, HttpClientFactory()), SavedStateHandle())
        waitWhileLoading(viewModel)
        assertTrue(viewModel.requestStatus.value is RequestStatus.ErrorStatus)

        System.setProperty("threeoneone.DynamicContent.host", host)
        // RefreshAction is invoked as a function on the view model and starts a new load, which
        // waitWhileLoading then waits out.
        RefreshAction(viewModel)()
        waitWhileLoading(viewModel)
        // Version "1" shows the second load succeeded after the failed one.
        assertEquals("1", viewModel.holidays?.version)
    }

    /**
     * If the status is not LoadingStatus, the loop exits at once. Otherwise each pass runs the
     * main-thread callbacks that deliver the result.
     */
    private fun waitWhileLoading(viewModel: HolidaysViewModel) {
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.requestStatus.value is RequestStatus.LoadingStatus && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
