/*
 * Opens the profile from the menu tab's card in MainActivity and launches the MenuActivity that
 * the card starts. The test types the four fields, taps save, then reads the stored profile back
 * from preferenceMgr. A valid profile is expected to be stored and shown again when the same
 * intent is relaunched. An invalid email is expected to show its errors and leave the stored
 * profile empty. Every MenuActivity launched goes into opened and is closed after each test.
 */
package app.profile

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.MainActivity
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.MenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.OnboardingDone
import testing.show

/** The profile, opened from the menu tab's profile card, edited and saved. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    /**
     * Order 0 marks onboarding done before the compose rule starts MainActivity, so the tab menu
     * can be reached.
     */
    @get:Rule(order = 0)
    val onboarded = OnboardingDone()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val opened = mutableListOf<ActivityScenario<MenuActivity>>()

    @After
    fun closeOpened() = opened.forEach { it.close() }

    private val prefs get() = ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<ThreeOneOneApp>().getString(id)

    /** Menu tab, the profile card's button: the menu activity it starts, started. */
    private fun openProfile(): Intent {
        rule.mainClock.autoAdvance = false
        rule.show(string(R.string.tab_menu))
        // The tab label is matched in the unmerged tree, where its text node stands apart from the
        // tab's merged node.
        rule.onNodeWithText(string(R.string.tab_menu), useUnmergedTree = true).performClick()
        rule.show(string(R.string.menu_profile_title))
        rule.onNodeWithText(string(R.string.menu_profile_title)).performClick()
        // Robolectric only records the started intent, so the activity is launched by hand and
        // kept for closing.
        val intent = shadowOf(rule.activity).nextStartedActivity
        opened += ActivityScenario.launch<MenuActivity>(intent)
        rule.show(string(R.string.text_top))
        return intent
    }

    private fun fill(first: String, last: String, email: String, phone: String) {
        rule.onNodeWithText(string(R.string.first_name)).performTextInput(first)
        rule.onNodeWithText(string(R.string.last_name)).performTextInput(last)
        rule.onNodeWithText(string(R.string.profile_email_label)).performTextInput(email)
        rule.onNodeWithText(string(R.string.phone_number)).performTextInput(phone)
        rule.onNodeWithText(string(R.string.action_save)).performClick()
    }

    private fun waitFor(profile: UserProfile) {
        val deadline = System.currentTimeMillis() + 10_000
        // The save can land after the click returns, so this polls the stored profile for up to
        // ten seconds before the final assertion.
        while (prefs.readUserProfile() != profile && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(profile, prefs.readUserProfile())
    }

    @Test
    fun aSavedProfileIsStoredAndShownWhenReopened() {
        val intent = openProfile()
        fill("Ana", "Diaz", "ana@example.com", "2125551234")
        // The constructor order here is first, last, phone, email, which differs from the order
        // fill types them.
        waitFor(UserProfile("Ana", "Diaz", "2125551234", "ana@example.com"))

        opened += ActivityScenario.launch<MenuActivity>(intent)
        rule.show("ana@example.com")
        rule.show("Diaz")
    }

    @Test
    fun anInvalidEmailIsRefusedAndNotStored() {
        openProfile()
        fill("Ana", "Diaz", "ana@example", "2125551234")
        rule.show(string(R.string.invalid_email))
        rule.show(string(R.string.edit_profile_invalid_title))
        Thread.sleep(300) // a write would have landed by now
        // A profile that was never stored reads back as four empty strings.
        assertEquals(UserProfile("", "", "", ""), prefs.readUserProfile())
    }
}
