package gov.dorlelor.doitt.ThreeOneOne

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After onboarding, the program's start shows the Today tab with the day's notices from the Today API (the local services stand-in). */
@RunWith(RobolectricTestRunner::class)
class TodayTabFromStartTest {
    private val onboarded = object : ExternalResource() {
        override fun before() {
            val prefs = ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr
            prefs.setOnboardingDone()
            prefs.setTermsVersionApproved(prefs.getTermsVersionLatest())
            val deadline = System.currentTimeMillis() + 10_000
            while (!prefs.isOnboardingDone() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(onboarded).around(compose)

    @Test
    fun todayTabShowsTheServedNotices() {
        // frame by frame: the screen may keep an animation running, so it need not come to rest
        compose.mainClock.autoAdvance = false
        val titles = listOf("Alternate Side Parking", "Schools", "Collections")
        val deadline = System.currentTimeMillis() + 20_000
        while (titles.any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isEmpty() } && System.currentTimeMillis() < deadline) {
            compose.mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
        assertTrue(titles.all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
    }
}
