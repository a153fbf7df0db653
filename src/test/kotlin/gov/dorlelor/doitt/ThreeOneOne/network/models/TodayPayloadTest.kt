/*
 * Decodes a two-day payload through TodayPayload's serializer and checks each day's parsed
 * coverage date, special-event flag, special events and status. The first day holds only an open
 * Schools item and so has no special events; the second holds two suspended items with an
 * exceptionName.
 */
package gov.dorlelor.doitt.ThreeOneOne.network.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

/** The today endpoint's days decode through NycTodaySerializer (TodayRepository.fetchDays's body). */
@RunWith(RobolectricTestRunner::class)
class TodayPayloadTest {
    @Test
    fun daysDecodeWithTheirDateAndSpecialEventsInOrder() {
        val body = """{"days":[
            {"today_id":"20261213","items":[{"type":"Schools","title":"Schools","status":"Open","details":"d"}]},
            {"today_id":"20261225","items":[
                {"type":"Collections","title":"Collections","status":"Suspended","exceptionName":"Christmas","order":2},
                {"type":"Alternate Side Parking","title":"Parking","status":"Suspended","exceptionName":"Christmas","order":1},
                {"type":"Schools","title":"Schools","status":"Closed"}]}]}"""

        // Keys the model does not declare are skipped instead of failing the decode.
        val days = Json { ignoreUnknownKeys = true }.decodeFromString(TodayPayload.serializer(), body).days

        assertEquals(2, days.size)
        assertEquals("20261213", SimpleDateFormat("yyyyMMdd", Locale.US).format(days[0].coverageDate!!))
        assertFalse(days[0].isSpecialEvent)
        assertTrue(days[0].specialEvents.isEmpty())
        assertTrue(days[1].isSpecialEvent)
        assertEquals(NycToday.TodayStatus.SUCCESS, days[1].status)
        // Parking has order 1 and Collections order 2, so Parking comes first although it is
        // listed second; the closed Schools item is not among them.
        assertEquals(listOf("Parking", "Collections"), days[1].specialEvents.map { it.title })
    }
}
