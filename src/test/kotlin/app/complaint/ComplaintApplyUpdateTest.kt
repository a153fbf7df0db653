/*
 * Checks what Complaint.applyUpdate counts as a change. A move to on hold with an older server
 * date is taken in but reported as no change. A newer server date is reported as a change and
 * marks the complaint unread.
 */
package app.complaint

import app.api.ComplaintUpdate
import app.data.Complaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ComplaintApplyUpdateTest {
    private fun complaint() = Complaint(
        srNumber = "311-1", agency = "DSNY", problem = "Litter", title = "Litter", iconId = null,
        createDate = 1000L, updateDate = 2000L, resolutionDescription = null, isLocal = false
    )

    @Test
    fun openToOnHoldIsNotAChangeButANewerServerDateIs() {
        val complaint = complaint()
        // Here 1500 is older than the stored 2000, so the date stays and unread stays false, yet
        // the status still becomes on hold.
        assertFalse(complaint.applyUpdate(ComplaintUpdate(status = Complaint.STATUS_ON_HOLD, updateDate = 1500L)))
        assertEquals(Complaint.STATUS_ON_HOLD, complaint.status)
        assertEquals(2000L, complaint.updateDate)
        assertFalse(complaint.unread)

        // Here 3000 is newer than 2000, so the update is a change: the date is taken and the
        // complaint is marked unread.
        assertTrue(complaint.applyUpdate(ComplaintUpdate(updateDate = 3000L)))
        assertEquals(3000L, complaint.updateDate)
        assertTrue(complaint.unread)
    }
}
