package app.ui.field

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.compose.lambdas.LostPropertyTaxiFormViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import testing.openForm

/**
 * The taxi form's pick-up card (the address card's AddressField): tapped, it opens the map picker on
 * its model's specs; the address the map hands back is set on the model and shows in the card. Its
 * pick-up time card (TimeTransitionCard) shows the day and time picked.
 */
@RunWith(RobolectricTestRunner::class)
class AddressCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theTaxiFormsPickUpCardOpensTheMapAndShowsTheAddressPicked() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // openForm opens the form by its request id and title; use closes the form afterwards.
        openForm("LostPropertyWithMedallionRequest", "Lost Property").use { form ->
            compose.onNodeWithText(app.getString(R.string.hint_pickup_location)).performScrollTo().performClick()
            lateinit var started: Intent
            // The map is started for a result, so its intent is kept to route the result back.
            form.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
            assertEquals(FormMapActivity::class.java.name, started.component!!.className)
            // The specs travel as a Parcelable under "map_param_address_specs"; their title tells
            // the picker which address it is asking for.
            val specs = started.getParcelableExtra("map_param_address_specs", AddressSpecs::class.java)!!
            assertEquals(app.getString(R.string.map_title_pickup), specs.mapTitle)

            val picked = NycAddress(houseNumber = "100", street = "GOLD STREET", bblBoroughCode = 1)
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            // The result is delivered against the intent that started the map, with the address
            // under "map_param_address".
            form.onActivity { shadowOf(it).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("map_param_address", picked)) }
            // The card shows the street in title case: "GOLD STREET" becomes "Gold Street".
            compose.onNodeWithText("100 Gold Street").assertExists()
            compose.onNodeWithText(app.getString(R.string.hint_pickup_location)).assertDoesNotExist() // the value took the hint's place
            // bblBoroughCode 1 gives the model's borough as "Manhattan".
            form.onActivity { assertEquals("Manhattan", ViewModelProvider(it)[LostPropertyTaxiFormViewModel::class.java].pickupAddressModel.borough) }
        }
    }

    @Test
    fun theTaxiFormsPickUpTimeCardShowsTheDateAndTimePicked() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        openForm("LostPropertyNoMedallionRequest", "Lost Property").use { form ->
            // the time card comes first; the pick-up address card below it has the same label
            compose.onAllNodesWithText(app.getString(R.string.field_map_location_pickup))[0].performScrollTo().performClick()
            // the picker slides the form as it lays out (slideBottomSheet): its day and buttons are pressed through their click actions
            val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.time
            compose.onNode(hasClickAction() and hasText(SimpleDateFormat("MMMM d, yyyy", Locale.US).format(first), substring = true))
                .performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText(app.getString(R.string.action_next)).performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText(app.getString(R.string.action_ok)).performSemanticsAction(SemanticsActions.OnClick) // the time picker opens at the time now

            lateinit var picked: Date
            form.onActivity { picked = ViewModelProvider(it)[LostPropertyTaxiFormViewModel::class.java].pickUpTime.date!! }
            // Only the day is checked, since the time is whatever the picker opened at.
            assertEquals(1, Calendar.getInstance().apply { time = picked }[Calendar.DAY_OF_MONTH])
            // The card formats the date as "MMM dd, yyyy h:mm a" in US English, unlike the
            // picker's "MMMM d, yyyy".
            compose.onNodeWithText(SimpleDateFormat("MMM dd, yyyy h:mm a", Locale.US).format(picked)).assertExists()
        }
    }
}
