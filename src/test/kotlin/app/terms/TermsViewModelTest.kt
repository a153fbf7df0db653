/*
 * Builds a TermsViewModel on the real application, its terms repository and its preference
 * manager, then asks it to load the terms. It pumps the main looper until the UI state leaves
 * loading and checks the loaded text and version.
 */
package app.terms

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
import prefs.PreferenceMgrImp

/** The terms view model reads the terms document from the content host (the local services stand-in). */
@RunWith(RobolectricTestRunner::class)
class TermsViewModelTest {
    @Test
    fun loadsTheTermsText() {
        AppVault.runtimeLazy // loads the native library DynamicContent answers from

        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = TermsViewModel(app, TermsRepoImp(app, HttpClientFactory(), ((app as gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp).preferenceMgr as PreferenceMgrImp)), SavedStateHandle())
        viewModel.loadTerms()
        // The loop is bounded at ten seconds, so a load that never completes falls through to the
        // success assertion and fails there rather than hanging the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value is RequestStatus.LoadingStatus && System.currentTimeMillis() < deadline) {
            // Idling the Robolectric main looper runs the results posted to it, and the sleep
            // gives the background fetch time between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(RequestStatus.SuccessStatus(), viewModel.uiState.value)
        assertTrue(viewModel.terms!!.terms!!.startsWith("These terms govern your use"))
        assertEquals(1, viewModel.terms?.version)
    }
}
