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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import testing.ServedContent

/** The FAQ view model loads the questions for the app's language and opens and closes answers. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which trusts the served content's certificate
class FaqViewModelTest {
    @get:Rule
    val content = ServedContent(mutableMapOf("/content/faq/en.json" to
        """{"language": "en", "version": 3, "categories": [{"name": "Requests", "analytics": "requests",
            "faqs": [{"question": "How do I look up a request?", "answer": "Enter its number.", "analytics": "lookup"}]}]}"""))

    @Test
    fun loadsTheQuestionsAndTogglesAnAnswer() {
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
