/*
 * Saves one complaint with one address through the request DAO of the app's Room database. It then
 * reads the complaint back through the record DAO by its service request number, checking that the
 * description and the address survive. A number that was never stored gives null.
 */
package app.complaint

import androidx.test.core.app.ApplicationProvider
import app.data.Complaint
import app.di.SingletonComponent
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A submitted request is kept in the app's Room database and read back for its details screen. */
@RunWith(RobolectricTestRunner::class)
class ComplaintStorageTest {
    @Test
    fun storedRequestIsReadBackWithItsAddress() = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<ThreeOneOneApp>()
        val database = (app.generatedComponent() as SingletonComponent).settingsProvider.get().database
        // The service request number given here is the key that statementByKey reads back below.
        val complaint = Complaint(0, "311-100", "DEP", "FireHydrantRequest", "Hydrant Running", "Fire Hydrant",
            "Open hydrant", null, 1_000L, 1_000L, null, null, 0, true, false, false, 0L)
        database.requestDao().saveComplaint(complaint, listOf(ComplaintAddress("311-100", "1 Centre St")), null, null, null)

        val details = database.recordDao().statementByKey("311-100")!!
        assertEquals("Open hydrant", details.complaint.description)
        // Both the address list and its entries are nullable, hence the !! and the safe call.
        assertTrue(details.addresses!!.any { it?.line1 == "1 Centre St" })
        assertNull(database.recordDao().statementByKey("311-999"))
    }
}
