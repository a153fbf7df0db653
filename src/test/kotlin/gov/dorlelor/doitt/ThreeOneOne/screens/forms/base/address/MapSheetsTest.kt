package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import android.content.Intent
import testing.idleUntil
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import app.ui.heatwater.HeatAndHotWaterViewModel
import rodent.RodentConditionViewModel
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.PlayServicesInstalled
import testing.openForm

/**
 * The map picker's sheets as a form's location row reaches them: a building a housing program
 * manages (the stand-in's building lookup) shows the program's notice; a search that finds nothing
 * shows the empty sheet, and one that fails the error sheet, each with its call to 311.
 */
@RunWith(RobolectricTestRunner::class)
class MapSheetsTest {
    @get:Rule
    val playServices = PlayServicesInstalled()

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()


    /**
     * Checks the unmerged tree so text inside a merged node, such as a button's label, still
     * counts, and returns false instead of throwing when nothing matches, so it can be polled.
     */
    private fun shown(text: String) = rule.onAllNodes(androidx.compose.ui.test.hasText(text), useUnmergedTree = true)
        .fetchSemanticsNodes().isNotEmpty()

    /** Opens [form]'s location row (shown by [hint]) and searches [phrase] on the map it starts. */
    private fun searchFrom(form: ActivityScenario<FormActivity>, hint: String, phrase: String): ActivityScenario<FormMapActivity> {
        rule.idleUntil { shown(hint) }
        rule.onNodeWithText(hint).performScrollTo().performClick()
        lateinit var started: Intent
        // Under Robolectric the row's tap only records the map's intent, so it is read from the
        // form's shadow and launched by hand below.
        form.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
        form.close() // the map alone on the screen
        val map = ActivityScenario.launchActivityForResult<FormMapActivity>(started)
        // onNode needs exactly one match; with the form closed, the map's search field is the only
        // node that takes text.
        rule.onNode(hasSetTextAction()).performTextInput(phrase)
        // The sheets under test appear only after the typed phrase is submitted through the IME
        // action.
        rule.onNode(hasSetTextAction()).performImeAction()
        return map
    }

    /** Taps [button] on [map]'s sheet: the dialer is offered with 311. */
    private fun callsThe311(map: ActivityScenario<FormMapActivity>, button: String) {
        rule.onNodeWithText(button).performClick()
        map.onActivity {
            // The call is wrapped in a chooser, so the dialer's tel: intent is read from its
            // EXTRA_INTENT.
            val chooser = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals("tel:311", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.dataString)
        }
    }

    @Test
    fun aHousingAuthorityBuildingShowsItsProgramsNotice() {
        openForm("HeatHotWaterRequest", "Heat or Hot Water").use { form ->
            lateinit var hint: String
            // The row is found by the hint the form's view model gives it, so a change to that
            // hint cannot leave the test looking for stale text.
            form.onActivity { hint = ViewModelProvider(it)[HeatAndHotWaterViewModel::class.java].addressField.hint }
            searchFrom(form, hint, "250 broome").use {
                rule.idleUntil { shown(app.getString(R.string.housing_markdown_known_nycha)) }
                rule.onNodeWithText(app.getString(R.string.housing_markdown_known_nycha_fs3)).assertExists()
                rule.onNodeWithText(app.getString(R.string.housing_markdown_known_nycha_resp1)).performClick()
                // Waiting for the notice to go keeps the assertion below from racing the sheet's
                // exit.
                rule.idleUntil { !shown(app.getString(R.string.housing_markdown_known_nycha)) } // back to picking
                assertEquals(false, shown(app.getString(R.string.housing_markdown_known_nycha)))
            }
        }
    }

    @Test
    fun aSearchThatFindsNothingShowsTheEmptySheetAndItsCallTo311() {
        openForm("RodentConditionRequest", "Rodents").use { form ->
            lateinit var hint: String
            form.onActivity { hint = ViewModelProvider(it)[RodentConditionViewModel::class.java].addressField.hint }
            searchFrom(form, hint, "nowhere at all").use { map ->
                rule.idleUntil { shown(app.getString(R.string.sheet_empty_title)) }
                rule.onNodeWithText(app.getString(R.string.sheet_empty_message)).assertExists()
                callsThe311(map, app.getString(R.string.nyc311_call_311))
            }
        }
    }

    @Test
    fun aPickupSearchTheGeocoderCannotServeShowsTheErrorSheet() {
        // the taxi form's pick-up is searched outside the city too, through the platform's geocoder,
        // which has no service here
        openForm("LostPropertyWithMedallionRequest", "Lost Property").use { form ->
            searchFrom(form, app.getString(R.string.hint_pickup_location), "somewhere").use { map ->
                rule.idleUntil { shown(app.getString(R.string.mh_146_learn_more_external_link)) }
                // The awaited text is also the sheet's button label, so the content description is
                // what shows it is the error sheet.
                rule.onNodeWithText(app.getString(R.string.bottomsheet_error_content_desc)).assertExists()
                callsThe311(map, app.getString(R.string.mh_146_learn_more_external_link))
            }
        }
    }
}
