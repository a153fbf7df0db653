/*
 * Tests NorriBexRequest in two ways: its field rules on a bare request object, and a full run
 * through the form screen. The screen run goes from typed contact fields and view-model state
 * changes, through submit, to the record saved in the app database. The second test depends on the
 * app's dependency graph and database, and reads the record back by the number the submit
 * returned.
 */
package app.norribex.form

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dohmh.NorriBexRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.openForm
import testing.type

/**
 * NorriBexViewModel loads its problem type choices from the request once a location type is
 * picked; a new location type starts the problem type over. A complaint at a street address is sent
 * and stored with each of its fields under its own name.
 */
@RunWith(RobolectricTestRunner::class)
class NorriBexRequestTest {
    /**
     * An empty rule: openForm starts the activity, and the rule only drives and waits on its
     * Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun locationTypePicksTheProblemList() {
        val request = NorriBexRequest()
        // Until a location type is chosen, the problem type offers no keys.
        assertTrue(request.problemType.getOptionKeys().isEmpty())

        request.locationType.setSelectedKey("Restaurant")
        assertTrue("No Letter Grade" in request.problemType.getOptionKeys())
        request.problemType.setSelectedKey("Rats/Mice")
        // Keeps the details text produced for Restaurant with Rats/Mice, for comparison after the
        // location type changes.
        val restaurantDetails = request.additionalDetails.text

        request.locationType.setSelectedKey("Food Cart")
        // Choosing another location type clears the problem type already picked.
        assertNull(request.problemType.selectedKey)
        request.problemType.setSelectedKey("Rats/Mice")
        // The same problem key under Food Cart gives different details text, so the details depend
        // on both choices.
        assertTrue(restaurantDetails != request.additionalDetails.text)
    }

    @Test
    fun aSentComplaintKeepsTheBusinessNameAndTheDetailsUnderTheirOwnNames() {
        val app = ApplicationProvider.getApplicationContext<ThreeOneOneApp>()
        openForm("NorriBexRequest", "Food Establishment").use { form ->
            lateinit var viewModel: NorriBexViewModel
            // Fetching the view model with the activity as owner returns the instance the screen
            // uses, so the changes below reach the form that is shown.
            form.onActivity { viewModel = ViewModelProvider(it)[NorriBexViewModel::class.java] }
            // a street address, as the map picker's result reaches the address field (renderAddressField)
            val picked = NycAddress(houseNumber = "100", street = "GOLD STREET", bblBoroughCode = 1, latitude = 40.7108, longitude = -74.0036)
            compose.type(app.getString(R.string.complaint_contact_info_first_name_label), "Ana")
            compose.type(app.getString(R.string.complaint_contact_info_last_name_label), "Lopez")
            compose.type(app.getString(R.string.complaint_contact_info_email_label), "ana@example.org")
            compose.type(app.getString(R.string.complaint_contact_info_phone_label), "2125550100")
            // These calls run on the UI thread once Compose is idle, so they do not race the
            // typing above.
            compose.runOnIdle {
                viewModel.addressField.onValueChanged(picked.getShortAddress(), picked.getBoroughName(), null,
                    picked.latitude, picked.longitude, null, picked, FormRequestStatus.Success(true))
                // The location type is set before the problem type because the problem options
                // come from it, as the first test shows.
                viewModel.getLocationTypeState().onValueChange("Restaurant")
                viewModel.getProblemTypeState().onValueChange("Rats/Mice")
                viewModel.getBusinessNameState().onValueChange("Gold Street Deli")
                viewModel.getDescriptionState().onValueChange("Mice run along the counter by the register")
                viewModel.submit()
            }
            // Waits until submit has set a response; the srNumber read below comes from it.
            compose.idleUntil { viewModel.submitResponse != null }

            val database = (app.generatedComponent() as SingletonComponent).settingsProvider.get().database
            // Each !! turns a missing number or record into a failure of this test.
            val stored = runBlocking(Dispatchers.IO) { database.recordDao().statementByKey(viewModel.submitResponse!!.srNumber!!)!! }
            assertEquals("Gold Street Deli", stored.findFieldByName("field_business_name")?.value)
            // The stored details are "Rodent Infestation", not the typed description, so the
            // description is not written into that field.
            assertEquals("Rodent Infestation", stored.findFieldByName("field_additional_details")?.value)
        }
    }
}
