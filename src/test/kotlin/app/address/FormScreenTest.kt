/*
 * Drives two request forms through Robolectric and the Compose test rule: the rodent form, opened
 * by the openForm helper as the request menu opens it, and the lost-property taxi form. Each test
 * opens an ActivityScenario into the shared form field, which the After step closes. Each test
 * also takes the form's view model from the activity's ViewModelProvider, so it can check both
 * what the screen shows and what the model holds. Text fields are found as set-text nodes that
 * have their label as a descendant, searched in the unmerged tree.
 */
package app.address

import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.compose.lambdas.LostPropertyTaxiFormViewModel
import app.profile.UserProfile
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rodent.RodentConditionViewModel
import java.time.LocalDate
import java.time.ZoneOffset
import testing.idleUntil
import testing.openForm
import testing.textColour

/**
 * The rodent form, opened as the request menu opens it: what is typed and chosen stays and goes into the request.
 * The lost-property form's own check on Submit: a drop-off before the pick-up is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class FormScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Assigned by every test before the After step closes it.
     */
    private lateinit var form: ActivityScenario<FormActivity>

    @After
    fun closeForm() = form.close()

    /**
     * ViewModelProvider on the activity returns the instance the screen already uses, so the test
     * reads the same model the form writes to. The local is filled inside onActivity before the
     * function returns it.
     */
    private fun openRodentForm(): RodentConditionViewModel {
        lateinit var viewModel: RodentConditionViewModel
        form = openForm("RodentConditionRequest", "Rodents")
        form.onActivity { viewModel = ViewModelProvider(it)[RodentConditionViewModel::class.java] }
        return viewModel
    }

    @Test
    fun typedTextStaysAndAChosenOptionShows() {
        val viewModel = openRodentForm()
        val description = app.getString(R.string.screen_form_description_label)
        val firstName = app.getString(R.string.complaint_contact_info_first_name_label)
        rule.onNodeWithText("Rodents").assertIsDisplayed() // it opens at its top

        // Each field is scrolled to first because the form is longer than the screen. The text
        // goes to the field node, not to its label.
        rule.onNode(hasSetTextAction() and hasAnyDescendant(hasText(description)), useUnmergedTree = true).performScrollTo().performTextInput("Rats by the bins")
        rule.onNode(hasSetTextAction() and hasAnyDescendant(hasText(firstName)), useUnmergedTree = true).performScrollTo().performTextInput("Ana")
        // Tapping the hint opens the location-type choices, and the next line taps one option in
        // the list that appears.
        rule.onNodeWithText(app.getString(R.string.screen_form_loc_type_hint)).performScrollTo().performClick()
        rule.onNodeWithText("Restaurant").performScrollTo().performClick()
        rule.waitForIdle()

        rule.onNode(hasSetTextAction() and hasText("Rats by the bins")).assertExists()
        rule.onNode(hasSetTextAction() and hasText("Ana")).assertExists()
        rule.onNodeWithText("Restaurant").assertExists()
        // A different option is absent, so after choosing, the field shows only the chosen option
        // rather than the whole list.
        rule.onNodeWithText("Vacant Lot").assertDoesNotExist()
        // The view model holds the same values, so input reaches the request and not only the
        // screen.
        assertEquals("Rats by the bins", viewModel.request.description.text)
        assertEquals("Ana", viewModel.request.contact.firstName.text)
        // The choice is kept as its key, which for this option equals the text shown.
        assertEquals("Restaurant", viewModel.request.locationType.selectedKey)
    }

    /** An empty field shows its name as placeholder in the theme's placeholder colour, lighter than typed text. */
    @Test
    fun anEmptyFieldsPlaceholderIsLighterThanTypedText() {
        openRodentForm()
        val firstName = app.getString(R.string.complaint_contact_info_first_name_label)
        val field = rule.onNode(hasSetTextAction() and hasAnyDescendant(hasText(firstName)), useUnmergedTree = true).performScrollTo()
        // The placeholder is the label node inside the text field, read while the field is still
        // empty. The typed colour is read from the same field after input.
        val placeholder = rule.onNode(hasText(firstName) and hasAnyAncestor(hasSetTextAction()), useUnmergedTree = true).textColour()
        field.performTextInput("Ana")
        rule.waitForIdle()
        val typed = rule.onNode(hasSetTextAction() and hasText("Ana")).textColour()
        // Higher luminance means lighter. The failure message prints both colours.
        assertTrue("placeholder $placeholder, typed $typed", placeholder.luminance() > typed.luminance())
    }

    @Test
    fun submittingEmptyFieldsShowsTheirMessagesAndSendsNothing() {
        val viewModel = openRodentForm()

        // Submits with every field untouched.
        rule.onNodeWithText(app.getString(R.string.form_submit)).performScrollTo().performClick()
        rule.waitForIdle()

        rule.onNodeWithText(app.getString(R.string.error_address_missing)).assertExists()
        // Exactly two fields show the generic message to provide a value.
        assertEquals(2, rule.onAllNodes(hasText(app.getString(R.string.error_provide))).fetchSemanticsNodes().size)
        // the contact card, its switch on and its fields empty, says what to do
        rule.onNodeWithText(app.getString(R.string.complaint_contact_info_url_required_contact_optional_error)).assertExists()
        // Still Idle, so validation stopped the form before any request status was set.
        assertTrue(viewModel.getRequestStatus() is FormRequestStatus.Idle)
    }

    @Test
    fun aSavedProfileShowsAsItsNameUntilEdited() {
        // The preference manager is reached by casting the application context to the app class.
        val prefs = (app as gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp).preferenceMgr
        val profile = UserProfile("Ana", "Lopez", "2125551234", "ana@example.com")
        prefs.writeUserProfile(profile)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms until the profile reads back equal to the one written, or until ten
        // seconds pass. The form is opened only after that, so it can load the saved profile.
        while (prefs.readUserProfile() != profile && System.currentTimeMillis() < deadline) Thread.sleep(10)
        openRodentForm()

        // With a saved profile, the contact card shows the joined first and last name as one line
        // instead of editable fields.
        rule.onNodeWithText("Ana Lopez").performScrollTo().assertIsDisplayed()
        rule.onNode(hasSetTextAction() and hasText("Ana")).assertDoesNotExist()
        // the summary row's edit button (the card's switch sits beside it too)
        rule.onNode(hasClickAction() and !isToggleable() and hasAnySibling(hasText("Ana Lopez")), useUnmergedTree = true).performClick()
        rule.waitForIdle()
        // After the edit button is tapped, the fields appear, filled from the saved profile.
        rule.onNode(hasSetTextAction() and hasText("Ana")).assertExists()
    }

    @Test
    fun aDropOffBeforeThePickUpShowsBothMessagesAndIsNotSentALaterOneIs() {
        lateinit var viewModel: LostPropertyTaxiFormViewModel
        form = openForm("LostPropertyNoMedallionRequest", "Lost Property")
        // the date picker's value for yesterday: its midnight in UTC
        val yesterday = LocalDate.now().minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        form.onActivity {
            viewModel = ViewModelProvider(it)[LostPropertyTaxiFormViewModel::class.java]
            // Both addresses are set directly on their models, without the map picker, each with
            // an Idle(true) status.
            viewModel.pickupAddressModel.onValueChanged("100 Gold Street", "Manhattan", "10038", 40.71, -74.0, null, null, FormRequestStatus.Idle(true))
            viewModel.dropOffAddressModel.onValueChanged("1 Main Street", "Brooklyn", "11201", 40.70, -73.99, null, null, FormRequestStatus.Idle(true))
            viewModel.itemLocation.onValueChange("Back Seat")
            viewModel.problemType.onValueChange("Bag/Wallet")
            viewModel.problemDetails.onValueChange("Wallet")
            viewModel.description.onValueChange("A black wallet")
            viewModel.getContactFields().apply {
                firstName.value.onValueChange("Ana"); lastName.value.onValueChange("Lopez")
                email.value.onValueChange("ana@example.org"); phone.value.onValueChange("2125550100")
            }
            // Pick-up at 10:00 and drop-off at 9:30 on the same day, which puts the drop-off 30
            // minutes before the pick-up.
            viewModel.pickUpTime.run { onDateChange(yesterday); onTimeChange(10, 0) }
            viewModel.dropOffTime.run { onDateChange(yesterday); onTimeChange(9, 30) }
        }
        val submit = rule.onNodeWithText(app.getString(R.string.form_submit))
        submit.performScrollTo().performClick()
        rule.waitForIdle()

        // The check marks both fields, one message each.
        rule.onNodeWithText(app.getString(R.string.error_pick_up_after_drop_off)).assertExists()
        rule.onNodeWithText(app.getString(R.string.error_drop_off_before_pick_up)).assertExists()
        // Idle shows that the refused form sent nothing.
        assertTrue(viewModel.getRequestStatus() is FormRequestStatus.Idle)

        // Moving the drop-off to 11:00 puts it an hour after the pick-up, so the same Submit now
        // goes through.
        form.onActivity { viewModel.dropOffTime.onTimeChange(11, 0) }
        submit.performScrollTo().performClick()
        // The submit response is set only once the request has been sent, so the test waits for
        // it.
        rule.idleUntil { viewModel.submitResponse != null }
        // The response carries a service request number with the expected prefix.
        assertTrue(viewModel.submitResponse!!.srNumber!!.startsWith("311-"))
    }
}
