/*
 * Decodes an answer with two features built from one JSON template, checks each meter's number and
 * location type, then writes the second meter to a Parcel and reads it back.
 */
package parking

import android.os.Parcel
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models.ParkingMeter
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models.ParkingMeterResponse
import io.ktor.serialization.kotlinx.json.DefaultJson
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The meter search answer as ParkingMeterRepository reads it: each feature's attributes become a
 * meter, an off-street facility is a lot, and a meter survives the parcel the form saves it in.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingMeterResponseTest {
    /**
     * With ignoreUnknownKeys, attributes such as Extra that the model has no property for are
     * skipped instead of failing the decode.
     */
    private val json = Json(DefaultJson) { ignoreUnknownKeys = true }

    /**
     * A null facility is written as a JSON null, not as the string "null", so the second feature
     * stands for a meter with no facility.
     */
    private fun feature(id: Int, number: String, facility: String?) = """
        {"attributes": {"OBJECTID": $id, "Meter_Number": "$number", "LONG": -73.98, "LAT": 40.75,
          "Status": "Active", "Borough": "Manhattan", "On_Street": "W 42 ST",
          "From_Street": "8 AV", "To_Street": "9 AV",
          "Facility": ${facility?.let { "\"$it\"" } ?: "null"},
          "X": 987000.5, "Y": 215000.5, "Extra": 1}}
    """

    @Test
    fun featuresBecomeMetersAndOffStreetIsALot() {
        val body = """{"features": [${feature(1, "1234567", "Off Street")}, ${feature(2, "7654321", null)}]}"""

        val meters = json.decodeFromString(ParkingMeterResponse.serializer(), body).meters

        assertEquals(listOf("1234567", "7654321"), meters.map { it.value })
        assertEquals(listOf("Lot", "Street"), meters.map { it.locationType })

        val parcel = Parcel.obtain()
        meters[1].writeToParcel(parcel, 0)
        // The position is rewound to 0 before reading; otherwise createFromParcel would start
        // reading at the end of the written data.
        parcel.setDataPosition(0)
        val restored = ParkingMeter.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(meters[1], restored)
        assertNull(restored.facility)
    }
}
