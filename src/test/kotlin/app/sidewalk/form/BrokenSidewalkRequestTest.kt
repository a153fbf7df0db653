/*
 * Drives a BrokenSidewalkRequest through both problem types and checks how each choice reshapes
 * the fields that depend on it. Built with a non-emergency status, the emergency question is
 * ignored. Picking a sidewalk leaves additional details in play with four options, still
 * unanswered. Picking a curb takes them out and fills them with "N/A".
 */
package app.sidewalk.form

import app.form.field.FormField.InputState
import app.text.isRequiredOrOptional
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dot.BrokenSidewalkRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * BrokenSidewalkViewModel shows the details and the property type only while the request asks for
 * them, and reports a sidewalk through its additional details, a curb through its problem details.
 */
@RunWith(RobolectricTestRunner::class)
class BrokenSidewalkRequestTest {
    @Test
    fun problemTypeSetsUpTheDependentFields() {
        val request = BrokenSidewalkRequest(EmergencyStatusResponse(false))
        assertEquals(InputState.IGNORED, request.nycEMResponse.inputState)

        request.problemType.setSelectedKey("Broken Sidewalk")
        assertEquals("Sidewalk", request.problemType.getSelectedLabel())
        assertEquals("Broken Sidewalk", request.problemDetails.selectedKey)
        assertTrue(request.additionalDetails.isRequiredOrOptional())
        assertEquals(4, request.additionalDetails.getOptionKeys().size)
        // Nothing has been picked in additional details yet, so validate() lists that field among
        // its results.
        assertTrue(request.additionalDetails in request.validate())

        request.problemType.setSelectedKey("Curb Condition")
        // Under Curb Condition, problem details accepts a curb option such as "Painted", and after
        // that pick validate() no longer lists the field.
        request.problemDetails.setSelectedKey("Painted")
        assertEquals("Curb", request.problemType.getSelectedLabel())
        assertFalse(request.additionalDetails.isRequiredOrOptional())
        assertEquals("N/A", request.additionalDetails.payload)
        assertFalse(request.problemDetails in request.validate())
    }
}
