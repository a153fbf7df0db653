package app.ui.field

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import testing.openForm

/**
 * The taxi form's pick-up card (the address card's AddressField): tapped, it opens the map picker on
 * its model's specs; the address the map hands back is set on the model and shows in the card.
 */
@RunWith(RobolectricTestRunner::class)
class AddressCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theTaxiFormsPickUpCardOpensTheMapAndShowsTheAddressPicked() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        openForm("LostPropertyWithMedallionRequest", "Lost Property").use { form ->
            compose.onNodeWithText(app.getString(R.string.hint_pickup_location)).performScrollTo().performClick()
            lateinit var started: Intent
            form.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
            assertEquals(FormMapActivity::class.java.name, started.component!!.className)
            val specs = started.getParcelableExtra("map_param_address_specs", AddressSpecs::class.java)!!
            assertEquals(app.getString(R.string.map_title_pickup), specs.mapTitle)

            val picked = NycAddress(houseNumber = "100", street = "GOLD STREET", bblBoroughCode = 1)
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            form.onActivity { shadowOf(it).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("map_param_address", picked)) }
            compose.onNodeWithText("100 Gold Street").assertExists()
            compose.onNodeWithText(app.getString(R.string.hint_pickup_location)).assertDoesNotExist() // the value took the hint's place
            form.onActivity { assertEquals("Manhattan", ViewModelProvider(it)[LostPropertyTaxiFormViewModel::class.java].pickupAddressModel.borough) }
        }
    }
}
