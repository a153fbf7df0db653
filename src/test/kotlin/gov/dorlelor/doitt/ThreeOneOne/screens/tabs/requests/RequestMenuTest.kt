/*
 * Covers the request flow in two tests. The first walks from the tabs to the menu, then to a form
 * and back to its result. Robolectric shadows capture each intent an activity starts, and
 * ActivityScenario launches it by hand. Because of this, the tabs are closed before the menu
 * opens, and showTheForm must run while the menu scenario is open. The second test calls the menu
 * repository directly on a truncated cache file to check that it reloads from the service.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.network.models.SrResponse
import kotlinx.coroutines.runBlocking
import network.client.NetworkRequester
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rodent.RodentConditionViewModel
import testing.show
import testing.startAtTheTabs

/** From the tab bar's centre button through the request menu to an open form, and back to the confirmation. */
@RunWith(RobolectricTestRunner::class)
class RequestMenuTest {
    /**
     * An empty compose rule starts no activity of its own. It attaches to whichever activity the
     * test launches, so the same rule serves the tabs and then the menu.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aRequestTypeOpensItsFormAndASubmittedFormTheConfirmation() {
        val app = ApplicationProvider.getApplicationContext<ThreeOneOneApp>()
        val main = startAtTheTabs()
        compose.mainClock.autoAdvance = false // the tabs' spinners would keep an advancing clock busy
        compose.show(app.getString(R.string.tab_menu))
        val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // maxBy over boundsInRoot.top picks the button lowest on the screen.
        buttons[buttons.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.top }.index].performClick() // the tab bar's
        lateinit var menuIntent: Intent
        // Under Robolectric the click only records the intent; nothing is launched, so the shadow
        // is read to get the menu's intent.
        main.onActivity { menuIntent = shadowOf(it).nextStartedActivity }
        main.close()
        // The clock runs again so the menu's loading and animations can finish.
        compose.mainClock.autoAdvance = true
        ActivityScenario.launch<RequestMenuActivity>(menuIntent).use { menu -> showTheForm(menu, app) }
    }

    /** A cached menu file cut short, as by a write that failed half way, is loaded again from the service. */
    @Test
    fun aCutShortCachedMenuIsLoadedAgainFromTheService() {
        val app = ApplicationProvider.getApplicationContext<ThreeOneOneApp>()
        // This is the same version that is passed to loadMenu, so only the file's broken contents
        // can send the load to the service.
        app.preferenceMgr.setSrmenuVersion(3)
        app.openFileOutput(app.getString(R.string.request_menu_json), Context.MODE_PRIVATE).use {
            // The JSON stops partway through a key, so it cannot be parsed.
            it.write("""{"language": "en", "request_menu": [{"type": 0, "na""".toByteArray())
        }

        val menu = runBlocking { RequestMenuRepoImp(app, NetworkRequester(), app.preferenceMgr).loadMenu(3) }

        // "Health" as the first category can only come from the service's answer, since the cache
        // holds no complete entry.
        assertEquals("Health", menu.categories.first().name)
    }

    /** In the menu: a sub-menu, a request type, its form; then the form's result. */
    private fun showTheForm(menu: ActivityScenario<RequestMenuActivity>, app: ThreeOneOneApp) {
        // The menu loads asynchronously, so the test polls for an exact "Pests" text instead of
        // calling onNodeWithText, which would throw before the menu appears.
        compose.waitUntil(30_000) { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes().any { node -> node.config[SemanticsProperties.Text].any { it.text == "Pests" } } }
        compose.onNodeWithText("Pests").performClick()
        compose.onNodeWithText("Rodents").performClick()

        lateinit var started: Intent
        // The form is started for a result, so the shadow's for-result record is read. That intent
        // is needed again to deliver the result back.
        menu.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
        assertEquals(FormActivity::class.java.name, started.component?.className)
        // parcelled as a device hands it over
        val parcel = Parcel.obtain().apply { started.writeToParcel(this, 0); setDataPosition(0) }
        // Extras that hold app classes can only be unparcelled once the app's class loader is set.
        val handedOver = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(app.classLoader) }
        ActivityScenario.launch<FormActivity>(handedOver).use { form ->
            form.onActivity { assertEquals("Rodents", ViewModelProvider(it)[RodentConditionViewModel::class.java].titleState.value) }
        }

        // formTile carries the title that the confirmation message is formatted with.
        val response = SrResponse(200, srNumber = "311-00042", formTile = "Rodents")
        // Passing the same started intent lets the shadow match this result to the original
        // request.
        menu.onActivity { shadowOf(it).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("sr-response", response)) }
        compose.onNodeWithText(app.getString(R.string.good_news_request_submitted, "Rodents")).assertExists()
    }
}
