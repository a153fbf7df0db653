package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import android.app.Activity
import testing.idleUntil
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import map.createMapIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.PlayServicesInstalled

/**
 * The form's location row opens the map picker; a typed address is searched (the address search of
 * the local services stand-in), the found address is picked and handed back to the form.
 */
@RunWith(RobolectricTestRunner::class)
class AddressMapPickerTest {
    @get:Rule
    val playServices = PlayServicesInstalled()

    @get:Rule
    val rule = createEmptyComposeRule()


    @Test
    fun aSearchedAddressIsPickedAndHandedBack() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = createMapIntent(app, FieldAddressModel(label = "Location"))
        // Launched for result, so the result code and data can be read after the activity
        // finishes.
        ActivityScenario.launchActivityForResult<FormMapActivity>(intent).use { scenario ->
            rule.onNode(hasSetTextAction()).performTextInput("100 gold")
            // The IME action submits the search, as the keyboard's search key does.
            rule.onNode(hasSetTextAction()).performImeAction()
            // the found address shows in the sheet; its check button takes it
            val check = hasClickAction() and hasAnySibling(hasText("100 Gold Street"))
            // The address text sits inside a merged row, so it is only found in the unmerged tree.
            rule.idleUntil { rule.onAllNodes(check, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            // More than one clickable node can sit beside the address text; the check button is
            // the last of them.
            rule.onAllNodes(check, useUnmergedTree = true).onLast().performClick()
            var finishing = false
            // onActivity cannot return a value, so finishing is captured in a variable and polled.
            rule.idleUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }

            // The result can be read only after the activity has finished.
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // The typed getParcelableExtra overload needs the class of the parcelable.
            val address = scenario.result.resultData.getParcelableExtra("map_param_address", NycAddress::class.java)!!
            assertEquals("100 Gold Street", address.getShortAddress())
            assertEquals("Manhattan", address.getBoroughName())
            // The picked address carries a snapshot of the map.
            assertNotNull(address.mapSnapshot)
        }
    }

    @Test
    fun theSearchButtonSearchesTheTypedAddress() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<FormMapActivity>(createMapIntent(app, FieldAddressModel(label = "Location"))).use {
            rule.onNode(hasSetTextAction()).performTextInput("100 gold")
            // the search field's trailing button (SearchFieldDecorator) comes after its close button
            rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasSetTextAction())).onLast().performClick()
            // Clicking the button must start the same search the IME action does.
            rule.idleUntil { rule.onAllNodes(hasText("100 Gold Street"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(hasText("100 Gold Street"), useUnmergedTree = true).onLast().assertExists()
        }
    }

    /** An address with no borough and no request text, as found outside the city, reads as blank instead of recursing without end. */
    @Test
    fun anAddressWithNoBoroughAndNoRequestTextReadsAsBlank() {
        // Only a house number and a street are set.
        assertEquals("", NycAddress(houseNumber = "12", street = "MAIN STREET").describeAddress())
    }
}
