package gov.dorlelor.doitt.ThreeOneOne

import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import org.robolectric.annotation.ConscryptMode
import testing.ServedContent
import testing.show

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which trusts the served content's certificate
class MainActivityTest {
    @get:Rule(order = 0)
    val content = ServedContent(mutableMapOf("/content/terms/terms.xml" to
        "<root><app_id>1</app_id><app_name>app</app_name><v>1</v><terms>Be kind to the city.</terms></root>"))

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstStartGoesThroughOnboardingOnceAndARaisedTermsVersionComesBack() {
        val (welcome, accept, menu) = listOf(R.string.welcome_title, R.string.action_accept, R.string.tab_menu).map(rule.activity::getString)
        assertNull(rule.activity.actionBar)
        rule.mainClock.autoAdvance = false
        rule.show(welcome)
        rule.show(rule.activity.getString(R.string.privacy_data_policy_title))
        rule.onNodeWithText(accept).performClick()
        rule.show("Be kind to the city.")
        rule.onNodeWithText(accept).performClick()
        rule.show(rule.activity.getString(R.string.notification_permission_title))
        rule.onNodeWithText(rule.activity.getString(R.string.notification_permission_later)).performClick()
        rule.show(menu)

        // The next start, after the remote config raised the terms version: the tabs, with the terms on top.
        content.writeTree(ServedContent.configTree(termsVersion = 2))
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.show("Be kind to the city.")
            rule.onNodeWithText(welcome).assertDoesNotExist()
            rule.onNodeWithText(accept).performClick()
            rule.show(menu)
            assertTrue(ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr.termsAcceptedState.value)
        }
    }
}
