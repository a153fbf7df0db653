/*
 * Writes a notices file, points the app at it through a system property, and marks onboarding,
 * terms and data policy as done. It then launches MainActivity and checks the Today tab. Notices
 * stack in served order, tapping one toggles its details, and the Next change link opens the
 * calendar on the special day.
 */
package app.ui.today

import android.os.Looper
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.MainActivity
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the program's start with the onboarding done, the Today tab shows the days the Today API stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class TodayTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Today shifted by whole days; day(3) keys the holiday and is also the calendar's expected
     * target date.
     */
    private fun day(offset: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DATE, offset) }

    @Test
    fun noticesLieInServedOrderAndOpenTheirDetails() {
        // every day the same three notices, but a special day in three days
        val items = """[{"type":"Alternate Side Parking","title":"Parking","status":"In Effect","details":"Rules in effect."},
            {"type":"Schools","title":"Schools","status":"Open","details":"Schools are open."},
            {"type":"Collections","title":"Collections","status":"On Schedule","details":"On schedule."}]"""
        val special = """[{"type":"Alternate Side Parking","title":"Parking","status":"Suspended","details":"Holiday.","exceptionName":"Holiday"}]"""
        val notices = File.createTempFile("today", ".json").apply { deleteOnExit() }
        // The holiday key is the month and day of day(3), so it stays right across a month end:
        // three days after January 30 gives "02-02".
        notices.writeText("""{"weekday": $items, "saturday": $items, "sunday": $items,
            "holidays": {"${SimpleDateFormat("MM-dd", Locale.US).format(day(3).time)}": $special}}""")
        // The file path must be in place before MainActivity launches and the Today screen loads.
        System.setProperty("localservices.today.file", notices.path)
        val prefs = ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr
        prefs.setOnboardingDone(); prefs.setTermsVersionApproved(2); prefs.setDataPolicyApproved(true)
        // Waits until the onboarding flag reads back as done before the activity is launched.
        while (!prefs.isOnboardingDone()) Thread.sleep(10)

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitUntil(15_000) {
                // Each poll idles the main looper so posted work, such as the loaded notices, runs
                // before the semantics tree is queried.
                shadowOf(Looper.getMainLooper()).idle()
                rule.onAllNodesWithText("Collections").fetchSemanticsNodes().isNotEmpty()
            }
            // each notice a row of its own, in the order served
            val rows = listOf("Parking", "Schools", "Collections").map { rule.onNodeWithText(it).getUnclippedBoundsInRoot() }
            // zipWithNext compares neighbours, so three rows give two checks: Parking above
            // Schools, and Schools above Collections.
            rows.zipWithNext { above, below -> assertTrue("$above over $below", above.bottom <= below.top) }

            rule.onNodeWithText("Parking").performClick()
            rule.onNodeWithText("Rules in effect.").assertExists()
            // A second tap on the same row collapses it, so its details text leaves the tree.
            rule.onNodeWithText("Parking").performClick()
            rule.onNodeWithText("Rules in effect.").assertDoesNotExist()

            rule.onNodeWithText("Next change").performScrollTo().performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(CalendarActivity::class.java.name, started.component?.className)
                // The calendar gets the same day(3) the holiday was keyed by, now written as
                // MMddyyyy with the year.
                assertEquals(SimpleDateFormat("MMddyyyy", Locale.US).format(day(3).time), started.getStringExtra("target_date"))
            }
        }
    }
}
