/*
 * Launches FormActivity with the extras the request menu passes for a form item and waits for the
 * form to load. It then taps the camera button and checks that a permission prompt appears and
 * that confirming it starts an image capture activity. The screen-size qualifier fixes the layout
 * the test scrolls in.
 */
package app.ui.field

import android.content.Intent
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.FormRequestItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The hydrant form's photo row, opened as the request menu opens the form: the camera button asks, then opens the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PhotoPickerTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theCameraButtonAsksThenOpensTheCamera() {
        val item = FormRequestItem("FireHydrantRequest", "Fire Hydrant", analytics = "hydrant", minAppVer = "1", updateRequired = false)
        // The item travels both as its id under FORM_KEY and as the whole object under
        // "FORM-REQUEST".
        val intent = Intent(app, FormActivity::class.java)
            .putExtra(FormActivity.FORM_KEY, item.id).putExtra("FORM-REQUEST", item)
        ActivityScenario.launch<FormActivity>(intent).use { form ->
            rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription("Camera").fetchSemanticsNodes().isNotEmpty() } // the form loads first
            // performScrollTo brings the camera button into the 640dp-high window before the
            // click.
            rule.onNodeWithContentDescription("Camera").performScrollTo().performClick()
            rule.onNodeWithText(app.getString(R.string.permission_camera_access)).assertExists()
            rule.onNodeWithText(app.getString(R.string.value_camera)).performClick()
            rule.waitForIdle()

            // nextStartedActivityForResult shows the camera was launched for a result, and its
            // action must be ACTION_IMAGE_CAPTURE.
            form.onActivity { assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(it).nextStartedActivityForResult.intent.action) }
        }
    }
}
