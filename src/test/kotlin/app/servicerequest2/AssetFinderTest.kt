/*
 * Checks two behaviours of AssetFinder. toContact should build the contact from the first
 * GarageServerObject and join its date and time strings into lastUpdated. findGarage should throw
 * MissingMedallionException for a whitespace-only medallion.
 */
package app.servicerequest2

import app.exceptions.MissingMedallionException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.text.SimpleDateFormat

/** The taxi garage lookup behind the lost-property form (AssetFinder). */
class AssetFinderTest {

    @Test
    fun firstGarageRecordBecomesTheContactWithItsUpdateTime() {
        val contact = AssetFinder().toContact(
            listOf(
                AssetFinder.GarageServerObject("5A12", "Garage", "555", "1 Main St", "2020-01-02T00:00:00", "13:45"),
                AssetFinder.GarageServerObject("5A12", "Other", "556", "2 Main St", "", "")
            )
        )
        assertEquals("Garage", contact.name)
        assertEquals("1 Main St", contact.address)
        // Date 2020-01-02 from the fifth field and time 13:45 from the sixth are expected to give
        // 2020-01-02T13:45 in the default zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse("2020-01-02T13:45"), contact.lastUpdated)
    }

    @Test
    fun blankMedallionLeavesAsMissingNotAsAGenericFailure() {
        assertThrows(MissingMedallionException::class.java) {
            runBlocking { AssetFinder().findGarage("   ") }
        }
    }
}
