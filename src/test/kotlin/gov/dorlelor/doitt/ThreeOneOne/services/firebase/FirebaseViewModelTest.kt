/*
 * Builds FirebaseViewModel from real handlers that read a temporary JSON tree, with terms version
 * 5 recorded as approved. onResume starts the reads. Idling the main looper then delivers the
 * handler callbacks, and the test polls until the latest terms version is saved. The @After step
 * clears the file property and deletes the tree.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.terms.TermsRepoImp
import com.google.firebase.database.FirebaseDatabase
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.AppVersionFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.ConfigAttributeFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData
import http.HttpClientFactory
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceMgrImp

/** The remote-config view model: app-version gate and latest terms version from the database tree. */
@RunWith(RobolectricTestRunner::class)
class FirebaseViewModelTest {
    /**
     * The file is created when the test instance is constructed. JUnit builds a new instance for
     * each test, so each test gets its own file.
     */
    private val tree = File.createTempFile("firebase", ".json")

    @After
    fun removeTree() {
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
        tree.delete()
    }

    @Test
    fun readsTheAppVersionGateAndTheTermsVersion() {
        // minVer 999.0.0 makes isUpdateRequired true. termsVer 7 is above the approved version 5.
        tree.writeText("""{"appv5": {"android": {"minVer": "999.0.0"}}, "configv5": {"android": {"termsVer": 7}}}""")
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, tree.path)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = ((app as gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp).preferenceMgr as PreferenceMgrImp)
        // With 5 approved and no newer latest version known yet, the terms count as approved,
        // which is checked just below.
        prefs.setTermsVersionApproved(5)

        val viewModel = FirebaseViewModel(
            app, AppVersionFireData(FirebaseManager()), ConfigAttributeFireData(FirebaseManager()),
            TodayBannerFireData(FirebaseManager()), TermsRepoImp(app, HttpClientFactory(), prefs), SavedStateHandle()
        )
        assertTrue(viewModel.isTermsApproved)
        viewModel.onResume()
        shadowOf(Looper.getMainLooper()).idle()
        // Preference writes land asynchronously.
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends once the value is 7 or after 10 seconds. On timeout, the assertions below
        // fail with the stale value.
        while (prefs.getTermsVersionLatest() != 7 && System.currentTimeMillis() < deadline) Thread.sleep(10)

        assertTrue(viewModel.isUpdateRequired)
        assertEquals(7, prefs.getTermsVersionLatest())
        // The approved version 5 is behind the latest version 7, so the terms are no longer
        // approved.
        assertFalse(viewModel.isTermsApproved)
    }
}
