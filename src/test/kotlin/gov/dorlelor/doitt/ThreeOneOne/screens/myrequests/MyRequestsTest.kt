/*
 * Drives the my-requests screen under Robolectric by writing requests straight into the app's
 * database while the activity is already running, then reading the Compose semantics tree. store
 * saves one complaint with a single address, plus any fields and attachments, and waits for the
 * write to finish. top turns a row's text into its vertical position so on-screen order can be
 * compared. Each test first waits, for up to 30 seconds, for the seeded row to appear, because the
 * list only shows rows once the running screen picks up the database change. openFireHydrant is
 * shared by the two tests that go on to the details screen.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.myrequests

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import app.complaint.ComplaintAddress
import app.complaint.ComplaintAttachment
import app.complaint.ComplaintField
import app.data.Complaint
import app.di.SingletonComponent
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RobolectricTestRunner

/** My requests from their activity: the stored requests listed and sorted, synced with the lookup service, one opened and its photo. */
@RunWith(RobolectricTestRunner::class)
class MyRequestsTest {
    /**
     * The rule launches MyRequestsActivity before each test body runs, so anything store writes
     * reaches a screen that is already showing.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MyRequestsActivity>()

    /**
     * This is a getter, not a cached value: each use walks the application's generated component
     * and settings provider again to reach the database.
     */
    private val database get() =
        (ApplicationProvider.getApplicationContext<ThreeOneOneApp>().generatedComponent() as SingletonComponent).settingsProvider.get().database

    /**
     * runBlocking on Dispatchers.IO keeps the database write off the main thread but still blocks
     * the test until the save returns. createDate is fixed at 1_000, so only updateDate differs
     * between requests and decides the newest-first order.
     */
    private fun store(number: String, title: String, updated: Long, attachments: List<ComplaintAttachment>? = null,
                      fields: List<ComplaintField>? = null) = runBlocking(Dispatchers.IO) {
        val complaint = Complaint(srNumber = number, agency = "DEP", problem = title, title = title, description = "About $title",
            iconId = null, createDate = 1_000L, updateDate = updated, resolutionDescription = null, isLocal = true)
        database.requestDao().saveComplaint(complaint, listOf(ComplaintAddress(number, "1 Centre St")), fields, attachments, null)
    }

    /**
     * fetchSemanticsNode throws when no node, or more than one, has the text, so every wait wraps
     * this call in runCatching. A smaller top means the row sits higher on screen.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /** Opens the listed "Fire Hydrant" request, tapped on its title as a resident does (the start's sync may still show its spinner over the row's middle), and waits for its details. */
    private fun openFireHydrant() {
        rule.waitUntil(30_000) { runCatching { top("Fire Hydrant") }.isSuccess }
        // useUnmergedTree targets the title's own text node instead of the merged row node, whose
        // centre the spinner may cover.
        rule.onNodeWithText("Fire Hydrant", useUnmergedTree = true).performClick()
        // "About Fire Hydrant" is the description store builds from the title, so its appearance
        // shows that the details have loaded.
        rule.waitUntil(30_000) { runCatching { rule.onNodeWithText("About Fire Hydrant").assertExists() }.isSuccess }
    }

    @Test
    fun storedRequestsAreListedNewestFirstThenSortedByTitle() {
        store("311-100", "Noise", 2_000L)
        store("311-200", "Fire Hydrant", 1_000L)
        rule.waitUntil(30_000) { runCatching { top("Fire Hydrant") }.isSuccess }
        // Noise was updated at 2_000 and Fire Hydrant at 1_000, so newest-first puts Noise above
        // Fire Hydrant.
        assertTrue(top("Noise") < top("Fire Hydrant"))

        // This taps the current sort label to open the choices, then picks alphabetical, which
        // puts F above N.
        rule.onNodeWithText(rule.activity.getString(R.string.last_update)).performClick()
        rule.onNodeWithText(rule.activity.getString(R.string.alphabetical)).performClick()
        rule.waitForIdle()
        assertTrue(top("Fire Hydrant") < top("Noise"))
    }

    @Test
    fun pullingTheListSyncsItWithTheLookupService() {
        store("311-10000003", "Fire Hydrant", 1_000L) // a request the lookup stand-in holds (stubs/localservices/requests.json)
        rule.waitUntil(30_000) { runCatching { top("Fire Hydrant") }.isSuccess }
        // Swiping 1000 pixels down from the list's centre is the pull gesture that starts the
        // sync.
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown(startY = centerY, endY = centerY + 1_000f) }
        // store leaves resolutionDescription null, so a non-null value shows the sync has written
        // back to this row.
        rule.waitUntil(30_000) {
            runBlocking(Dispatchers.IO) { database.recordDao().statementByKey("311-10000003")!!.complaint.resolutionDescription } != null
        }
        val stored = runBlocking(Dispatchers.IO) { database.recordDao().statementByKey("311-10000003")!!.complaint }
        assertEquals("The Department of Environmental Protection scheduled a repair.", stored.resolutionDescription)
        assertTrue(stored.unread)
    }

    @Test
    fun tappedRequestOpensItsDetails() {
        store("311-100", "Fire Hydrant", 1_000L, fields = listOf(ComplaintField("311-100", "field_recurring_problem", "false")))
        openFireHydrant()
        // The number appears with spaces around its dash, not as it was stored.
        rule.onNodeWithText("311 - 100").assertExists()
        rule.onNodeWithText("No").assertExists() // a stored flag as its Yes/No text
        // The stored value "false" must be shown only through its converted text.
        rule.onNodeWithText("false").assertDoesNotExist()
    }

    @Test
    fun tappedPhotoOpensInTheAttachmentList() {
        val photo = File(rule.activity.filesDir, "311-100-0.jpg")
        // An 8 by 8 bitmap compressed to JPEG makes the file a real, decodable image for the tile
        // to load.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        store("311-100", "Fire Hydrant", 1_000L, listOf(ComplaintAttachment("311-100", Uri.fromFile(photo))))
        openFireHydrant()
        // Several clickable nodes match this filter. The photo tile is chosen as the widest of
        // them, and performScrollTo brings it into view before the tap.
        val tappable = rule.onAllNodes(hasContentDescription("") and hasClickAction())
        val sizes = tappable.fetchSemanticsNodes().map { it.size.width }
        tappable[sizes.indexOf(sizes.max())].performScrollTo().performClick() // the photo's tile, the widest of them
        rule.onNode(hasContentDescription("") and hasAnyAncestor(isDialog())).assertExists() // the photo, on the list's first page
    }
}
