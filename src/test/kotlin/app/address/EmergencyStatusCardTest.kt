/*
 * Checks under Robolectric what the heat and hot water form does when its emergency status file
 * holds an entry that is not a status: it shows the failure message instead of the Submit button.
 * It then checks that a downward swipe on the scrolling container reloads the file and brings
 * Submit back. The file's path is passed through a system property, which the test points at a
 * temporary file and puts back after each test.
 */
package app.address

import testing.idleUntil
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.openForm

/** A form whose emergency status cannot be read shows the status card; a pull on it loads the status again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class EmergencyStatusCardTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Read once when the test instance is built, so the After step can restore the path the run
     * was configured with.
     */
    private val served = System.getProperty("localservices.emergency.file")

    @After
    fun serveTheStatusesAgain() {
        System.setProperty("localservices.emergency.file", served)
    }

    /**
     * Searches the unmerged tree so text inside merged buttons or cards still counts. Returns true
     * when at least one node shows the text.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()


    @Test
    fun aFailedEmergencyStatusShowsTheStatusCardAndAPullLoadsItAgain() {
        val statuses = File.createTempFile("emergency", ".json").apply { deleteOnExit() }
        // The value under the key is a plain string rather than an object, so reading the status
        // fails.
        statuses.writeText("""{"OEM": "not a status"}""")
        System.setProperty("localservices.emergency.file", statuses.path)
        val failed = app.getString(R.string.error_request_failed)
        val submit = app.getString(R.string.form_submit)

        openForm("HeatHotWaterRequest", "Heat or Hot Water").use {
            // Loading is asynchronous, so the test waits for the message before asserting.
            rule.idleUntil { shown(failed) }
            assertTrue(shown(failed))
            assertFalse(shown(submit))

            // Rewritten before the swipe, so the reload started by the pull reads a valid status
            // with nothing in effect.
            statuses.writeText("""{"OEM": {"inEffect": false}}""")
            // The swipe goes to the scrollable node that holds the message. It drags 1000 pixels
            // downward from that node's centre.
            rule.onNode(hasScrollAction() and hasAnyDescendant(hasText(failed)), useUnmergedTree = true)
                .performTouchInput { swipeDown(startY = centerY, endY = centerY + 1_000f) }
            rule.idleUntil { shown(submit) }
            assertTrue(shown(submit))
            assertFalse(shown(failed))
        }
    }
}
