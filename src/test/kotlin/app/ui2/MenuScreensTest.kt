package app.ui2

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import gov.dorlelor.doitt.ThreeOneOne.MainActivity
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.OnboardingDone
import testing.show

/** The menu tab opens the app's own screens: the city links, from the content host, and Connect With Us. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {
    private val page = "https://city.example/" // the stand-in's first city link

    @get:Rule(order = 0)
    val onboarded = OnboardingDone()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Menu tab, the card of [screen] (the city links by default): the menu activity it starts. */
    private fun openLinks(screen: Int = R.string.tab_melneza): Intent {
        val (menu, links) = listOf(R.string.tab_menu, screen).map(rule.activity::getString)
        rule.mainClock.autoAdvance = false
        rule.show(menu)
        rule.onNodeWithText(menu, useUnmergedTree = true).performClick()
        rule.show(links)
        rule.onNodeWithText(links).performSemanticsAction(SemanticsActions.OnClick) // below the small screen's fold
        return shadowOf(rule.activity).nextStartedActivity
    }

    @Test
    fun theLinksScreenShowsTheCityLinksOpensOneAndGoesBack() {
        // A browser for the link's page.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(page))
        shadowOf(rule.activity.packageManager).addResolveInfoForIntent(view,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })

        ActivityScenario.launch<MenuActivity>(openLinks()).use { scenario ->
            rule.show("City Website")
            rule.onNodeWithText("City Website").performClick()
            scenario.onActivity { activity ->
                assertEquals(view.data, shadowOf(activity).nextStartedActivity.data)
                activity.onBackPressedHandler()
                assertTrue(activity.isFinishing)
            }
        }
    }

    /** Connect With Us: each link starts the view of its target, with a dialer, an SMS app and a browser there. */
    @Test
    fun eachConnectWithUsLinkOpensItsTarget() {
        val links = listOf(R.string.phone_311 to R.string.phone_access_label, R.string.text_311 to R.string.sms_access_label,
            R.string.webchat_311 to R.string.webchat_access_label, R.string.twitter to R.string.twitter_access_label,
            R.string.facebook to R.string.facebook_access_label, R.string.instagram to R.string.instagram_access_label)
        ActivityScenario.launch<MenuActivity>(openLinks(R.string.connect_with_us)).use { scenario ->
            val opened = links.map { (title, target) ->
                val view = Intent(Intent.ACTION_VIEW, Uri.parse(rule.activity.getString(target)))
                shadowOf(rule.activity.packageManager).addResolveInfoForIntent(view,
                    ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "app$title"; name = "App" } })
                rule.show(rule.activity.getString(title))
                rule.onNodeWithText(rule.activity.getString(title)).performSemanticsAction(SemanticsActions.OnClick) // some below the fold
                lateinit var started: Intent
                scenario.onActivity { started = shadowOf(it).nextStartedActivity }
                assertEquals(view.data, started.data)
                started.action + " " + started.scheme
            }
            assertEquals(listOf("tel", "sms", "https", "https", "https", "https").map { Intent.ACTION_VIEW + " " + it }, opened)
        }
    }

    /** The screen's own back icon finishes its root node: the menu activity closes with its animation. */
    @Test
    fun theBackIconClosesTheMenuWithItsAnimation() {
        ActivityScenario.launch<MenuActivity>(openLinks()).use { scenario ->
            rule.show("City Website")
            rule.onNodeWithContentDescription(rule.activity.getString(R.string.back_button_description)).performClick()
            scenario.onActivity { activity ->
                assertTrue(activity.isFinishing)
                assertEquals(2130771998, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
            }
        }
    }
}
