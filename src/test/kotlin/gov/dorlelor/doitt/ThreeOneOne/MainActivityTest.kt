package gov.dorlelor.doitt.ThreeOneOne

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ServedContent

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule(order = 0)
    val content = ServedContent(mapOf("/content/terms/terms.xml" to
        "<root><app_id>1</app_id><app_name>app</app_name><v>1</v><terms>Be kind to the city.</terms></root>"))

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Advances the clock by hand until [text] shows (the terms' spinner would keep an auto-advancing clock busy). */
    private fun show(text: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "not shown: $text" }
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(10)
        }
        rule.mainClock.advanceTimeBy(1000)
    }

    @Test
    fun firstStartGoesThroughOnboardingOnceAndARaisedTermsVersionComesBack() {
        val (welcome, accept, menu) = listOf(R.string.welcome_title, R.string.action_accept, R.string.tab_menu).map(rule.activity::getString)
        assertNull(rule.activity.actionBar)
        rule.mainClock.autoAdvance = false
        show(welcome)
        show(rule.activity.getString(R.string.privacy_data_policy_title))
        rule.onNodeWithText(accept).performClick()
        show("Be kind to the city.")
        rule.onNodeWithText(accept).performClick()
        show(rule.activity.getString(R.string.notification_permission_title))
        rule.onNodeWithText(rule.activity.getString(R.string.notification_permission_later)).performClick()
        show(menu)

        // The next start, after the remote config raised the terms version: the tabs, with the terms on top.
        content.writeTree(ServedContent.configTree(termsVersion = 2))
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
        show("Be kind to the city.")
        rule.onNodeWithText(welcome).assertDoesNotExist()
        rule.onNodeWithText(accept).performClick()
        show(menu)
        assertTrue(ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr.termsAcceptedState.value)
    }
}
