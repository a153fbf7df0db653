package app.norribex.form

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dohmh.NorriBexRequest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * NorriBexViewModel loads its problem type choices from the request once a location type is
 * picked; a new location type starts the problem type over.
 */
@RunWith(RobolectricTestRunner::class)
class NorriBexRequestTest {
    @Test
    fun locationTypePicksTheProblemList() {
        val request = NorriBexRequest()
        // Until a location type is picked, the problem type has no options.
        assertTrue(request.problemType.getOptionKeys().isEmpty())

        request.locationType.setSelectedKey("Restaurant")
        assertTrue("No Letter Grade" in request.problemType.getOptionKeys())
        request.problemType.setSelectedKey("Rats/Mice")
        val restaurantDetails = request.additionalDetails.text

        // A new location type clears the chosen problem type.
        request.locationType.setSelectedKey("Food Cart")
        assertNull(request.problemType.selectedKey)
        request.problemType.setSelectedKey("Rats/Mice")
        // The same problem type gives different details under another location type, so the
        // details depend on both choices.
        assertTrue(restaurantDetails != request.additionalDetails.text)
    }
}
