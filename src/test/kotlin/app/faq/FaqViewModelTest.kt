/*
 * Builds a FaqViewModel over a real FaqRepository and HttpClientFactory, waits for the load to
 * finish, then checks the category names and the first question. It also checks that
 * expendCollapse opens that question. The load does not finish inside the constructor, so the
 * polling loop must end before anything reads model.
 */
package app.faq

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.AppVault
import http.HttpClientFactory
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
    @Test
    fun loadsTheQuestionsAndTogglesAnAnswer() {
        AppVault.runtimeLazy // loads the native library DynamicContent answers from

        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = FaqViewModel(app, FaqRepository(app, HttpClientFactory()), SavedStateHandle())
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for at most ten seconds. Each pass idles the main looper so posted status updates
        // land, then sleeps 10 ms. On timeout the loop stops and the SuccessStatus check fails
        // rather than hanging.
        while (viewModel.status.value is RequestStatus.LoadingStatus && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(RequestStatus.SuccessStatus(), viewModel.status.value)
        assertEquals(listOf("Service Requests", "Account"), viewModel.model!!.categories.map { it.name })
        val category = viewModel.model!!.categories.first()
        val item = category.faqs.first()
        assertEquals("How do I check the status of a request?", item.question)
        assertFalse(item.expanded)
        // The same item reference is asserted afterwards, so the toggle is expected to change it
        // in place.
        viewModel.expendCollapse(category, item)
        assertTrue(item.expanded)
    }
}
