/*
 * Drives the taxi driver form, opened as the menu opens it, through Robolectric and Compose. The
 * first test submits the empty form, checks the complaint type's message, and checks that the
 * problem-type options follow the complaint type. It then fills the form and looks the sent
 * request up. The second test submits a passenger complaint with no drop-off and a short permit
 * number and checks that it is refused, then completes both and reads the stored record. Address
 * rows are filled by answering the map picker's result intent, and positions in the root show
 * which field a message sits under.
 */
package app.driverinfo

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servicerequest.LookupConfig
import servicerequest.ServiceRequestLookup
import testing.idleUntil
import testing.storedRecord
import testing.type
import testing.openForm

/** The taxi driver form as the menu opens it: the complaint type gives the problem type its choices, a filled form reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DriverInfoScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Opens a dropdown by its current text, then taps the option. Both steps scroll first because
     * the form is longer than the screen.
     */
    private fun choose(open: String, option: String) {
        rule.onNodeWithText(open).performScrollTo().performClick()
        rule.onNodeWithText(option).performScrollTo().performClick()
    }

    /** Taps the address [row] and hands back [picked] as the map picker it opens does. */
    private fun pick(form: ActivityScenario<FormActivity>, row: String, picked: NycAddress) {
        rule.onNode(hasText(row) and hasClickAction()).performScrollTo().performClick()
        // Answers the activity that the row started for result with RESULT_OK and the address
        // under map_param_address, as the picker would.
        form.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("map_param_address", picked)) }
    }

    /** The vertical positions of the nodes showing [text]. */
    private fun top(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().map { it.positionInRoot.y }

    @Test
    fun complaintTypesGiveTheirProblemTypesAndAFilledFormIsSent() = openForm("TaxiDriverRequest", "Taxi Driver").use { form ->
        lateinit var state: DriverInfoState
        form.onActivity { state = ViewModelProvider(it)[DriverInfoState::class.java] }
        rule.onNodeWithText(app.getString(R.string.form_submit)).performScrollTo().performClick()
        // Each hint must appear exactly once, or single throws.
        val (complaintTop, problemTop) = top(app.getString(R.string.driver_info_complaint_type_hint)).single() to top(app.getString(R.string.problem_type_hint)).single()
        // A message must lie strictly between the two fields' y values, which places it under the
        // complaint type.
        assertTrue(top(app.getString(R.string.error_provide)).any { it > complaintTop && it < problemTop }) // under the complaint type
        assertTrue(state.getRequestStatus() is FormRequestStatus.Idle)

        choose(app.getString(R.string.driver_info_complaint_type_hint), "I had an issue during my ride")
        choose(app.getString(R.string.problem_type_hint), "Driver was rude")
        // The first complaint type offers eight problem types.
        assertEquals(8, state.currentOption().options.size)
        // The complaint dropdown is now opened by the type it shows, since the chosen value
        // replaces the hint.
        choose("I had an issue during my ride", "As a non-passenger, I saw a driver do something inappropriate or unsafe")
        // The non-passenger type leaves a single problem option, and the earlier choice disappears
        // from the screen.
        assertEquals(listOf("Unsafe driving"), state.currentOption().options)
        rule.onNodeWithText("Unsafe driving").assertExists()
        rule.onNodeWithText("Driver was rude").assertDoesNotExist()
        // A non-passenger complaint has no drop-off row.
        rule.onNodeWithText(app.getString(R.string.field_map_location_dropoff)).assertDoesNotExist()

        pick(form, app.getString(R.string.location), NycAddress(houseNumber = "100", street = "GOLD STREET", bblBoroughCode = 1))
        form.onActivity {
            // Sets the date to one day before now (86,400,000 ms) and the time to 10:00, so the
            // moment observed is in the past.
            state.setDateTimeObserved(System.currentTimeMillis() - 86_400_000)
            state.setDateTimeFromParts(10, 0)
        }
        rule.type(app.getString(R.string.screen_form_description_label), "Drove through a red light")
        choose(app.getString(R.string.driver_info_vehicle_type_hint), "Yellow Taxi")
        rule.type(app.getString(R.string.medallion_number_placeholder), "5a55")
        rule.type(app.getString(R.string.complaint_contact_info_first_name_label), "Ana")
        rule.type(app.getString(R.string.complaint_contact_info_last_name_label), "Lopez")
        rule.type(app.getString(R.string.complaint_contact_info_email_label), "ana@example.org")
        rule.type(app.getString(R.string.complaint_contact_info_phone_label), "2125550100")
        rule.onNodeWithText(app.getString(R.string.form_submit)).performScrollTo().performClick()
        rule.idleUntil { state.getRequestStatus() is FormRequestStatus.Success }

        // Looks the submitted number up through ServiceRequestLookup, so the checks see what was
        // sent rather than the form's state.
        val sent = runBlocking {
            ServiceRequestLookup { it.apiKey = "local-test-service-requests-key"; it.environment = LookupConfig.Environment.PRODUCTION }
                .lookupRequests(listOf(state.submitResponse!!.srNumber!!)).records.single()
        }
        assertEquals("Taxi Complaint", sent.complaintType) // the yellow taxi's
        assertEquals("Driver Complaint - Non Passenger", sent.complaintDetails)
        assertEquals("Unsafe driving - Non-Passenger", sent.additionalDetails)
        assertEquals("100 Gold Street, Manhattan", sent.fullAddress)
    }

    @Test
    fun aPassengerComplaintTakesADropOffAndSendsBothAddresses() = openForm("TaxiDriverRequest", "Taxi Driver").use { form ->
        lateinit var state: DriverInfoState
        form.onActivity { state = ViewModelProvider(it)[DriverInfoState::class.java] }
        val dropOff = app.getString(R.string.field_map_location_dropoff)
        // A refused ride is a passenger complaint, so the form gains a drop-off row, left empty
        // here.
        choose(app.getString(R.string.driver_info_complaint_type_hint), "I was denied a ride")
        pick(form, app.getString(R.string.location), NycAddress(houseNumber = "100", street = "GOLD STREET", bblBoroughCode = 1))
        form.onActivity { state.setDateTimeObserved(System.currentTimeMillis() - 86_400_000); state.setDateTimeFromParts(10, 0) }
        rule.type(app.getString(R.string.screen_form_description_label), "Drove off when I asked for a ride")
        choose(app.getString(R.string.driver_info_vehicle_type_hint), "Green Taxi")
        rule.type(app.getString(R.string.field_license_plate), "G777777")
        rule.type(app.getString(R.string.driver_info_permit_number), "AB") // too short, so the taxi check fails
        rule.type(app.getString(R.string.complaint_contact_info_first_name_label), "Ana")
        rule.type(app.getString(R.string.complaint_contact_info_last_name_label), "Lopez")
        rule.type(app.getString(R.string.complaint_contact_info_email_label), "ana@example.org")
        rule.type(app.getString(R.string.complaint_contact_info_phone_label), "2125550100")
        rule.onNodeWithText(app.getString(R.string.form_submit)).performScrollTo().performClick()

        // refused: the drop-off's message under its row, none under the valid plate or the empty driver name, nothing sent
        assertTrue(top(app.getString(R.string.error_address_missing)).single() > top(dropOff).min())
        rule.onAllNodesWithText(app.getString(R.string.error_provide)).assertCountEquals(0)
        assertTrue(state.getRequestStatus() is FormRequestStatus.Idle)

        pick(form, dropOff, NycAddress(houseNumber = "41-17", street = "MAIN STREET", bblBoroughCode = 4))
        // Appends digits, making the permit number five characters.
        rule.onNode(hasSetTextAction() and hasText("AB")).performScrollTo().performTextInput("123") // the field shows its message now
        rule.onNodeWithText(app.getString(R.string.form_submit)).performScrollTo().performClick()
        rule.idleUntil { state.getRequestStatus() is FormRequestStatus.Success }

        val sent = storedRecord(state.submitResponse!!.srNumber)
        // The stored record is JSON text. Both the pick-up and the destination must appear, the
        // second with its borough taken from the address's borough code.
        assertTrue(sent, "\"FullAddress\":\"100 Gold Street, Manhattan\"" in sent && "\"DestinationInformation\":\"41-17 Main Street, Queens\"" in sent)
    }
}
