/*
 * Exercises two submit paths for a FireHydrantRequest. ServiceRequestClient.sendRequest is
 * expected to refuse an attachment over 5 MiB with a ValidationException naming the attachments
 * field. The form repository from the app's generated singleton component should first refuse an
 * empty request, then submit the filled one. RequestLookupRepo should then find the request under
 * the returned 311 number. Calls that wait on main-looper callbacks run on Dispatchers.IO through
 * idleWhile while the test thread drains the main looper.
 */
package app.servicerequest2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import app.form.field.Attachment
import app.form.field.AttachmentFormat
import app.form.field.FormField
import app.lookup.RequestLookupRepo
import app.servicerequest.ServiceConfigurator
import exceptions.ValidationException
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dep.FireHydrantRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A fire hydrant request goes through its checks and is sent as the app sends it (the form repository:
 * the client ServiceConfigurator sets up, with the API token of the functions callable) to the local
 * services stand-in, which gives it a number; the lookup finds the request under that number.
 */
@RunWith(RobolectricTestRunner::class)
class FireHydrantSubmitTest {
    private val app get() = ApplicationProvider.getApplicationContext<ThreeOneOneApp>()
    private val component get() = app.generatedComponent() as SingletonComponent

    /** Runs [block] off the main thread while the main looper (sign-in and token callbacks) runs. */
    private fun <T> idleWhile(block: suspend () -> T): T {
        // The work goes to IO because the test thread has to keep idling the main looper. Running
        // it on the test thread would leave the callbacks it waits for undrained.
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        val deadline = System.currentTimeMillis() + 20_000
        // Waits up to 20 s. After that, await blocks until the job ends, and an exception thrown
        // inside block is rethrown from await, which is how ValidationException reaches the tests.
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { job.await() }
    }

    private fun fillIn(request: FireHydrantRequest) {
        request.address.setText("100 Main Street, Brooklyn")
        request.problemType.setSelectedKey("Leaking")
        request.contact.firstName.setText("Ana")
        request.contact.lastName.setText("Lopez")
        request.contact.email.setText("ana@example.org")
        request.contact.phone.setText("2125550100")
    }

    @Test
    fun attachmentOverFiveMegabytesStopsTheRequest() = runBlocking {
        val request = FireHydrantRequest().also { fillIn(it) }
        request.attachments.items += object : Attachment("photo.jpg", AttachmentFormat.JPG) {
            // 5 * 1024 * 1024 + 1 = 5,242,881 bytes, one byte over 5 MiB.
            override fun encodeJpeg() = ByteArray(5 * 1024 * 1024 + 1)
        }
        try {
            ServiceRequestClient(ServiceConfigurator(app)).sendRequest(request)
            fail("an oversized attachment must not be sent")
        } catch (e: ValidationException) {
            // The exception carries the failing field objects, while each field keeps its own
            // error codes.
            assertEquals(listOf(request.attachments), e.validationErrors)
            assertEquals(listOf(FormField.ValidationError.ATTACHMENT_TOO_LARGE), request.attachments.validationErrors)
        }
    }

    @Test
    fun filledRequestIsCheckedThenSubmittedAndFoundByItsNumber() {
        val request = FireHydrantRequest()
        val repository = component.formProvider.get()

        // nothing filled in: the empty required address is refused with its error
        try {
            idleWhile { repository.submitRequest(request, "FireHydrant") }
            fail("an empty request must not be sent")
        } catch (e: ValidationException) {
            assertTrue(request.address in e.validationErrors)
            assertEquals(listOf(FormField.ValidationError.REQUIRED_VALUE_MISSING), request.address.validationErrors)
            // problemType is also unset, so it is refused together with the address.
            assertTrue(request.problemType in e.validationErrors)
        }

        fillIn(request)
        // The same request object is reused, so filling it in after the refused attempt must be
        // enough for it to pass.
        val number = idleWhile { repository.submitRequest(request, "FireHydrant") }.srNumber!!
        assertTrue(number, number.startsWith("311-"))

        val found = idleWhile { RequestLookupRepo(app, component.settingsProvider.get(), app.preferenceMgr).search(number) }!!
        assertEquals("Water Maintenance", found.complaint.title)
        // For the selected key Leaking, the stored problem-details field is expected to read "Fire
        // Hydrant Leaking".
        assertEquals(listOf("Fire Hydrant Leaking"), found.fields!!.filter { it.nameId == "field_problem_details" }.map { it.value })
        assertEquals("100 Main Street, Brooklyn", found.addresses!!.single()!!.line1)
    }
}
