/*
 * Checks BlockedDrivewayRequest. The completely-blocked toggle should start at the "Partial
 * Access" payload and give "No Access" once set true. The description field should stay among
 * validate()'s results until it has text.
 */
package app.forms.driveway

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd.BlockedDrivewayRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * BlockedDrivewayViewModel stores the request's payload for "completely blocked" as the problem
 * details, and refuses a report without a description.
 */
@RunWith(RobolectricTestRunner::class)
class BlockedDrivewayRequestTest {
    @Test
    fun blockedToggleSetsTheAccessDetailsAndDescriptionIsRequired() {
        val request = BlockedDrivewayRequest()
        assertEquals("Partial Access", request.isCompletelyBlocked.payload)
        // validate() returns the failing fields, so membership says whether description is
        // refused.
        assertTrue(request.description in request.validate())

        request.isCompletelyBlocked.setValue(true)
        request.description.setText("A van across the driveway")
        assertEquals("No Access", request.isCompletelyBlocked.payload)
        assertFalse(request.description in request.validate())
    }
}
