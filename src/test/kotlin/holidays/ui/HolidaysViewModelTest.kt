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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import testing.ServedContent

/** The holidays view model loads the calendar for the app's language from the content host. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which trusts the served content's certificate
class HolidaysViewModelTest {
    @get:Rule
    val content = ServedContent()

    private val path = "/content/holidays/en.json"

    @Test
    fun loadsTheHolidayCalendar() {
        content.files[path] = """{"language": "en", "version": "1", "calendar": [{"month": "January 2027",
            "events": [{"title": "New Year's Day", "description": "Rules suspended.", "date": "2027-01-01", "day": 1, "analytics": "new-year"}]}]}"""
        AppVault.runtimeLazy // loads the native library DynamicContent answers from

        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = HolidaysViewModel(app, HolidaysFetcher(app, HttpClientFactory()), SavedStateHandle())
        waitWhileLoading(viewModel)

        assertEquals(RequestStatus.SuccessStatus(), viewModel.requestStatus.value)
        val month = viewModel.holidays!!.calendar.single()
        assertEquals("January 2027", month.month)
        assertEquals(listOf("New Year's Day"), month.events.map { it.title })
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRefreshLoadsAgain() {
        AppVault.runtimeLazy

        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = HolidaysViewModel(app, HolidaysFetcher(app, HttpClientFactory()), SavedStateHandle())
        waitWhileLoading(viewModel)
        assertTrue(viewModel.requestStatus.value is RequestStatus.ErrorStatus)

        content.files[path] = """{"language": "en", "version": "2", "calendar": []}"""
        RefreshAction(viewModel)()
        waitWhileLoading(viewModel)
        assertEquals("2", viewModel.holidays?.version)
    }

    private fun waitWhileLoading(viewModel: HolidaysViewModel) {
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.requestStatus.value is RequestStatus.LoadingStatus && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
