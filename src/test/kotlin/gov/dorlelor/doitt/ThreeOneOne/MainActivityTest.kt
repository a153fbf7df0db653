/*
 * Walks a first launch through onboarding, then starts the app again with a raised terms version
 * and checks that only the terms come back. The first pass accepts the privacy policy and then the
 * terms with the same accept label, puts off the notification permission and ends on the menu tab.
 * The second pass points the Firebase database file property at a copy with termsVer raised,
 * closes the first activity and launches a new one; accepting there sets the preference manager's
 * terms-accepted state.
 */
package gov.dorlelor.doitt.ThreeOneOne

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.show

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstStartGoesThroughOnboardingOnceAndARaisedTermsVersionComesBack() {
        val (welcome, accept, menu) = listOf(R.string.welcome_title, R.string.action_accept, R.string.tab_menu).map(rule.activity::getString)
        val terms = "These terms govern your use of the City Services app. Requests you submit are sent to the city " +
            "agency responsible for them. Do not use the app to report emergencies: call 911." // the stand-in's terms
        assertNull(rule.activity.actionBar)
        // With auto-advance off, the Compose test clock moves only when the test or its helpers
        // move it.
        rule.mainClock.autoAdvance = false
        rule.show(welcome)
        rule.show(rule.activity.getString(R.string.privacy_data_policy_title))
        rule.onNodeWithText(accept).performClick()
        rule.show(terms)
        rule.onNodeWithText(accept).performClick()
        rule.show(rule.activity.getString(R.string.notification_permission_title))
        rule.onNodeWithText(rule.activity.getString(R.string.notification_permission_later)).performClick()
        rule.show(menu)

        // The next start, after the remote config raised the terms version: the tabs, with the terms on top.
        val tree = File(System.getProperty(FirebaseDatabase.FILE_PROPERTY)).readText()
        // The replace matches the exact text "termsVer": 1, spacing included, and writes to a temp
        // copy so the file the first launch read stays unchanged.
        val raised = File.createTempFile("firebase", ".json").apply { deleteOnExit(); writeText(tree.replace("\"termsVer\": 1", "\"termsVer\": 2")) }
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, raised.path)
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.show(terms)
            rule.onNodeWithText(welcome).assertDoesNotExist()
            rule.onNodeWithText(accept).performClick()
            rule.show(menu)
            assertTrue(ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr.termsAcceptedState.value)
        }
    }
}
