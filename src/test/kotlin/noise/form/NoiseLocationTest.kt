package noise.form

import app.form.field.FormField.InputState
import app.text.isNotIgnored
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd.NoiseRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The noise form mirrors its request: NoiseFormViewModel shows the apartment only while the request
 * does not ignore it and reloads the noise type choices whenever the location type changes.
 */
@RunWith(RobolectricTestRunner::class)
class NoiseLocationTest {
    @Test
    fun apartmentAndNoiseTypesFollowTheLocationType() {
        val request = NoiseRequest()
        // With no location type chosen, the apartment is ignored and no noise types are offered.
        assertFalse(request.apartment.isNotIgnored())
        assertTrue(request.noiseType.getOptionKeys().isEmpty())

        request.locationType.setSelectedKey("Apartment")
        assertEquals(InputState.OPTIONAL, request.apartment.inputState)
        assertTrue(request.apartment.isNotIgnored())
        assertTrue("Loud Music/Party" in request.noiseType.getOptionKeys())
        // Both are filled in so the switch below can show that each is cleared.
        request.apartment.setText("4B")
        request.noiseType.setSelectedKey("Loud Talking")

        // A vehicle has no apartment: the typed one is dropped and the noise choice starts over.
        request.locationType.setSelectedKey("Car/Truck")
        assertFalse(request.apartment.isNotIgnored())
        assertNull(request.apartment.text)
        assertNull(request.noiseType.selectedKey)
        // This is the vehicle list exactly and in order, not just a list that contains these keys.
        assertEquals(listOf("Music", "Horn", "Engine Idling"), request.noiseType.getOptionKeys())
    }
}
