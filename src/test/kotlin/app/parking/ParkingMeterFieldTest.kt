package app.parking

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.openForm

/**
 * The parking meter form's meter field (AssetList through FieldLayoutLambda and AnimationLambdas'
 * slots): an address picked starts the meter lookup, and its failure (no location services in the
 * test run) shows in the field's hint with no progress indicator left.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingMeterFieldTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aFailedMeterLookupShowsInTheMeterField() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        openForm("ParkingMeterRequest", "Parking Meter").use { form ->
            compose.onNodeWithText(app.getString(R.string.nyc311_load_error)).assertDoesNotExist()
            compose.onNodeWithText("Location").performScrollTo().performClick()
            lateinit var started: Intent
            form.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
            val picked = NycAddress(houseNumber = "100", street = "GOLD STREET", bblBoroughCode = 1, latitude = 40.71, longitude = -74.0)
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            form.onActivity { shadowOf(it).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("map_param_address", picked)) }

            compose.waitUntil(5_000) {
                compose.onAllNodes(hasText(app.getString(R.string.nyc311_load_error))).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertDoesNotExist()
        }
    }
}
