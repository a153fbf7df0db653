package holidays.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.AppVault
import http.HttpClientFactory
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The holidays view model loads the calendar for the app's language from the content host. */
@RunWith(RobolectricTestRunner::class)
class HolidaysViewModelTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun loadsTheHolidayCalendar() {
        server.createContext("/content/holidays/en.json") { exchange ->
            val body = """{"language": "en", "version": "1", "calendar": [{"month": "January 2027",
                "events": [{"title": "New Year's Day", "description": "Rules suspended.", "date": "2027-01-01", "day": 1, "analytics": "new-year"}]}]}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("threeoneone.DynamicContent.host", "127.0.0.1:${server.address.port}")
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
        var calls = 0
        server.createContext("/content/holidays/en.json") { exchange ->
            val body = if (calls++ == 0) ByteArray(0) else """{"language": "en", "version": "2", "calendar": []}""".toByteArray()
            exchange.sendResponseHeaders(if (body.isEmpty()) 500 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("threeoneone.DynamicContent.host", "127.0.0.1:${server.address.port}")
        AppVault.runtimeLazy

        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = HolidaysViewModel(app, HolidaysFetcher(app, HttpClientFactory()), SavedStateHandle())
        waitWhileLoading(viewModel)
        assertTrue(viewModel.requestStatus.value is RequestStatus.ErrorStatus)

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
