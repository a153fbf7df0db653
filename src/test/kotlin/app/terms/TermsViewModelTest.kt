package app.terms

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.AppVault
import http.HttpClientFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceMgrImp
import testing.ServedContent

/** The terms view model reads the terms document from the content host. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which trusts the served content's certificate
class TermsViewModelTest {
    @get:Rule
    val content = ServedContent(mutableMapOf("/content/terms/terms.xml" to
        "<root><app_id>1</app_id><app_name>app</app_name><v>4</v><terms>Be kind.</terms></root>"))

    @Test
    fun loadsTheTermsText() {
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
