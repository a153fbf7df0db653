package app.parking

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.form.field.FormField
import app.parking.screens.ParkingMeterViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestMenuActivity
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dot.ParkingMeterRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.MeterSdk
import testing.idleUntil
import testing.storedRecord
import testing.type

/**
 * The parking meter form's meter field (AssetList through FieldLayoutLambda and AnimationLambdas'
 * slots): an address picked starts the meter lookup (the local services stand-in's meters.json, by
 * distance); its failure (no location services) shows in the field's hint with no progress indicator
 * left; none near says so; the meters near are listed, one is chosen and the request goes out with it and
 * the contact typed on its card. An empty submit shows the form's messages; an empty contact, its message.
 * The form is opened as the served request menu opens it, with no saved profile.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingMeterFieldTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Picks [address] in the map picker that the location field (showing [shown]) opens, as the picker hands it back. */
    private fun pick(form: ActivityScenario<FormActivity>, shown: SemanticsMatcher, address: NycAddress) {
        compose.onNode(shown).performScrollTo().performClick()
        lateinit var started: Intent
        form.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        form.onActivity { shadowOf(it).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("map_param_address", address)) }
    }

    private fun waitForText(text: String) = compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The request menu (the stand-in's menu.json): Parking and Vehicles, Parking, Parking Meter; the form it starts. */
    private fun openFromTheMenu(): ActivityScenario<FormActivity> {
        lateinit var started: Intent
        ActivityScenario.launch(RequestMenuActivity::class.java).use { menu ->
            compose.waitUntil(30_000) { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Parking"))
            compose.onNodeWithText("Parking").performClick()
            compose.onNodeWithText("Parking Meter").performClick()
            menu.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
        }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        return ActivityScenario.launch(started)
    }

    @Test
    fun aFailedMeterLookupShowsInTheMeterField() {
        openFromTheMenu().use { form ->
            compose.onNodeWithText(app.getString(R.string.nyc311_load_error)).assertDoesNotExist()
            pick(form, hasText("Location"), NycAddress(houseNumber = "100", street = "GOLD STREET", bblBoroughCode = 1, latitude = 40.71, longitude = -74.0))

            waitForText(app.getString(R.string.nyc311_load_error))
            compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertDoesNotExist()
        }
    }

    @Test
    fun theMetersNearThePickedAddressAreListedAndTheChosenOneIsSentWithTheContactOnItsCard() {
        // Google Play services on the device: the meter lookup needs location services
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        openFromTheMenu().use { form ->
            compose.onNodeWithText(app.getString(R.string.form_submit)).performScrollTo().performClick()
            compose.onNodeWithText(app.getString(R.string.error_address_missing)).assertExists()

            pick(form, hasText("Location"), NycAddress(houseNumber = "100", street = "MAIN STREET", bblBoroughCode = 3, latitude = 40.7031, longitude = -73.9905))
            waitForText(app.getString(R.string.nyc311_none_nearby))
            pick(form, hasText("main street", substring = true, ignoreCase = true),
                NycAddress(houseNumber = "100", street = "GOLD STREET", bblBoroughCode = 1, latitude = 40.7108, longitude = -74.0036))
            waitForText(app.getString(R.string.nyc311_tap_to_select))
            compose.onNodeWithText(app.getString(R.string.nyc311_tap_to_select)).performScrollTo().performClick()
            compose.onNodeWithText("1253001").assertExists() // 123 ft away; 1253010 is 1,014 ft away
            compose.onNodeWithText("1253010").assertDoesNotExist()
            compose.onNodeWithText("1253002").performScrollTo().performClick()
            compose.waitForIdle()
            compose.onNodeWithText("1253001").assertDoesNotExist() // the list closed on the choice
            compose.onNodeWithText("1253002").assertExists()

            lateinit var viewModel: ParkingMeterViewModel
            form.onActivity { viewModel = ViewModelProvider(it)[ParkingMeterViewModel::class.java] }
            // the rest of the form, as its fields hand over what is chosen and typed
            viewModel.problemDetailsState.run { onValueChange(options.first()) }
            viewModel.descriptionState.onValueChange("The meter takes coins and gives no time")
            compose.onNodeWithText(app.getString(R.string.form_submit)).performScrollTo().performClick()
            compose.onNodeWithText(app.getString(R.string.complaint_contact_info_url_required_contact_optional_error)).assertExists()
            assertTrue(viewModel.getRequestStatus() is FormRequestStatus.Idle) // nothing sent without the contact

            compose.type(app.getString(R.string.complaint_contact_info_first_name_label), "Ana")
            compose.type(app.getString(R.string.complaint_contact_info_last_name_label), "Lopez")
            compose.type(app.getString(R.string.complaint_contact_info_email_label), "ana@example.org")
            compose.type(app.getString(R.string.complaint_contact_info_phone_label), "2125550100")
            compose.onNodeWithText(app.getString(R.string.form_submit)).performScrollTo().performClick()
            compose.idleUntil { viewModel.submitResponse != null } // the sign-in's callbacks run on the main looper

            // what the stand-in keeps of the request: the address the form takes from the chosen meter
            val sent = storedRecord(viewModel.submitResponse!!.srNumber)
            assertTrue(sent, "GOLD STREET between SPRUCE STREET and BEEKMAN STREET" in sent)
        }
    }

    @Test
    fun aMissingMeterIsReportedOnceAndGoesWhenOneIsSet() {
        val meter = ParkingMeterRequest().meterNumber
        assertFalse(meter.isValid())
        assertFalse(meter.isValid())
        assertEquals(listOf(FormField.ValidationError.REQUIRED_VALUE_MISSING), meter.validationErrors)
        meter.setValue(MeterSdk(1, "1253002", -74.0036, 40.7108, "", "MANHATTAN", "GOLD STREET", "", "", x = 0.0, y = 0.0))
        assertTrue(meter.isValid())
        assertEquals(emptyList<FormField.ValidationError>(), meter.validationErrors)
    }
}
