package gov.dorlelor.doitt.ThreeOneOne

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After onboarding, the program's start shows the Today tab with the day's notices from the Today API (the local services stand-in). */
@RunWith(RobolectricTestRunner::class)
class TodayTabFromStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun todayTabShowsTheServedNotices() {
        val prefs = ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr
        prefs.setOnboardingDone()
        prefs.setTermsVersionApproved(2)
        rule.waitUntil(10_000) { prefs.isOnboardingDone() }

        ActivityScenario.launch(MainActivity::class.java).use {
            for (title in listOf("Alternate Side Parking", "Schools", "Collections")) {
                rule.waitUntil(20_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }
}
