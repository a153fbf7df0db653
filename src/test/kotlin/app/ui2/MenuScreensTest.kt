package app.ui2

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.graphics.ColorUtils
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
import testing.textColour

/** The menu tab opens the app's own screens: the city links, from the content host, and Connect With Us. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {
    private val page = "https://city.example/" // the stand-in's first city link

    /**
     * Order 0 puts this rule outside the compose rule, so onboarding is marked done before
     * MainActivity launches; otherwise the activity opens on the welcome screens and the menu tab
     * is never shown.
     */
    @get:Rule(order = 0)
    val onboarded = OnboardingDone()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Menu tab, the card of [screen] (the city links by default): the menu activity it starts. */
    private fun openLinks(screen: Int = R.string.tab_melneza): Intent {
        // Both labels come from the activity's resources, so the test follows the strings the
        // screens actually display.
        val (menu, links) = listOf(R.string.tab_menu, screen).map(rule.activity::getString)
        // The main clock stops advancing on its own; from here time moves only when the test or
        // its helpers advance it.
        rule.mainClock.autoAdvance = false
        rule.show(menu)
        // The tab's label may be merged into the tab's own node; the unmerged tree finds the text
        // node itself.
        rule.onNodeWithText(menu, useUnmergedTree = true).performClick()
        rule.show(links)
        // The click goes through the semantics action instead of a touch, because an injected
        // touch needs the node on screen.
        rule.onNodeWithText(links).performSemanticsAction(SemanticsActions.OnClick) // below the small screen's fold
        // Robolectric records the start but does not open the screen, so the caller launches this
        // intent itself.
        return shadowOf(rule.activity).nextStartedActivity
    }

    @Test
    fun theLinksScreenShowsTheCityLinksOpensOneAndGoesBack() {
        // A browser for the link's page.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(page))
        // This gives the page's view intent a browser to resolve to, since the test device has no
        // apps installed.
        shadowOf(rule.activity.packageManager).addResolveInfoForIntent(view,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })

        ActivityScenario.launch<MenuActivity>(openLinks()).use { scenario ->
            rule.show("City Website")
            rule.onNodeWithText("City Website").performClick()
            // The link's start is recorded on the menu activity's shadow, not on MainActivity's.
            scenario.onActivity { activity ->
                assertEquals(view.data, shadowOf(activity).nextStartedActivity.data)
                // Back from the links screen finishes the whole activity; no earlier screen sits
                // under it.
                activity.onBackPressedHandler()
                assertTrue(activity.isFinishing)
            }
        }
    }

    /** Connect With Us: each link starts the view of its target, with a dialer, an SMS app and a browser there. */
    @Test
    fun eachConnectWithUsLinkOpensItsTarget() {
        // Each pair is the label shown on screen and the string whose URI the link must open.
        val links = listOf(R.string.phone_311 to R.string.phone_access_label, R.string.text_311 to R.string.sms_access_label,
            R.string.webchat_311 to R.string.webchat_access_label, R.string.twitter to R.string.twitter_access_label,
            R.string.facebook to R.string.facebook_access_label, R.string.instagram to R.string.instagram_access_label)
        ActivityScenario.launch<MenuActivity>(openLinks(R.string.connect_with_us)).use { scenario ->
            val opened = links.map { (title, target) ->
                val view = Intent(Intent.ACTION_VIEW, Uri.parse(rule.activity.getString(target)))
                // Each target gets its own resolving app, so every scheme (tel, sms, https) has
                // somewhere to go.
                shadowOf(rule.activity.packageManager).addResolveInfoForIntent(view,
                    ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "app$title"; name = "App" } })
                rule.show(rule.activity.getString(title))
                rule.onNodeWithText(rule.activity.getString(title)).performSemanticsAction(SemanticsActions.OnClick) // some below the fold
                // onActivity cannot return a value, so the started intent is captured through this
                // variable.
                lateinit var started: Intent
                scenario.onActivity { started = shadowOf(it).nextStartedActivity }
                assertEquals(view.data, started.data)
                started.action + " " + started.scheme
            }
            // Schemes in the same order as the links: phone gives tel, text gives sms, and webchat
            // and the three social links give https.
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
                // The animation is compared as a raw resource id, so this line breaks when
                // resource numbering shifts.
                assertEquals(2130771998, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
            }
        }
    }

    /** The title under the links screen's big icon is drawn in a colour apart from the screen's background. */
    @Test
    fun theLinksScreensTitleStandsApartFromItsBackground() {
        isDebugInspectorInfoEnabled = true // the screen's modifiers keep their arguments, its background colour among them
        // The flag is global; the finally block turns it off again so later tests are not run with
        // inspector info on.
        try {
            val title = rule.activity.getString(R.string.tab_melneza)
            ActivityScenario.launch<MenuActivity>(openLinks()).use {
                rule.show("City Website")
                val node = rule.onNode(hasText(title) and hasAnySibling(hasContentDescription(title))) // not the menu's card
                // The background is taken from the title's parent layout; single() fails if there
                // is no background modifier or more than one.
                val background = node.fetchSemanticsNode().layoutInfo.parentInfo!!.getModifierInfo().map { it.modifier }
                    .filterIsInstance<InspectableValue>().single { it.nameFallback == "background" }.valueOverride as Color
                // A ratio of 3:1 is the WCAG minimum contrast for large text.
                assertTrue(ColorUtils.calculateContrast(node.textColour().toArgb(), background.toArgb()) > 3)
            }
        } finally {
            isDebugInspectorInfoEnabled = false
        }
    }
}
