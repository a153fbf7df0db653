package app.faq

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The FAQ view model loads the questions for the app's language and opens and closes answers. */
@RunWith(RobolectricTestRunner::class)
class FaqViewModelTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun loadsTheQuestionsAndTogglesAnAnswer() {
        server.createContext("/content/faq/en.json") { exchange ->
            val body = """{"language": "en", "version": 3, "categories": [{"name": "Requests", "analytics": "requests",
                "faqs": [{"question": "How do I look up a request?", "answer": "Enter its number.", "analytics": "lookup"}]}]}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("threeoneone.DynamicContent.host", "127.0.0.1:${server.address.port}")
        AppVault.runtimeLazy // loads the native library DynamicContent answers from

        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = FaqViewModel(app, FaqRepository(app, HttpClientFactory()), SavedStateHandle())
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.status.value is RequestStatus.LoadingStatus && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(RequestStatus.SuccessStatus(), viewModel.status.value)
        val category = viewModel.model!!.categories.single()
        val item = category.faqs.single()
        assertEquals("How do I look up a request?", item.question)
        assertFalse(item.expanded)
        viewModel.expendCollapse(category, item)
        assertTrue(item.expanded)
    }
}
