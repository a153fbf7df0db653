package app.terms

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceMgrImp

/** The terms view model reads the terms document from the content host (a local server). */
@RunWith(RobolectricTestRunner::class)
class TermsViewModelTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun loadsTheTermsText() {
        server.createContext("/content/terms/terms.xml") { exchange ->
            val body = "<root><app_id>1</app_id><app_name>app</app_name><v>4</v><terms>Be kind.</terms></root>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("threeoneone.DynamicContent.host", "127.0.0.1:${server.address.port}")
        AppVault.runtimeLazy // loads the native library DynamicContent answers from

        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = TermsViewModel(app, TermsRepoImp(app, HttpClientFactory(), ((app as gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp).preferenceMgr as PreferenceMgrImp)), SavedStateHandle())
        viewModel.loadTerms()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value is RequestStatus.LoadingStatus && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(RequestStatus.SuccessStatus(), viewModel.uiState.value)
        assertEquals("Be kind.", viewModel.terms?.terms)
        assertEquals(4, viewModel.terms?.version)
    }
}
