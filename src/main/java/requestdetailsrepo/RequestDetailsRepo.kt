package requestdetailsrepo

import android.content.Context
import app.complaint.ComplaintDetails
import app.data.DatabaseHolder

/**
 * The stored service requests the details screen shows: one request with its addresses, fields,
 * attachments and contact, and its favourite flag.
 */
class RequestDetailsRepo(
    val context: Context,
    val database: DatabaseHolder,
) {
    /** The stored request with this number, or null when none is stored. */
    fun loadDetails(srNumber: String): ComplaintDetails? =
        database.database.recordDao().statementByKey(srNumber)

    /** The stored request with this row id, or null when none is stored. */
    fun loadDetails(id: Int): ComplaintDetails? =
        database.database.recordDao().statementById(id)

    /** Takes the request off the list as a swipe there does: its row gets a soft-delete time. */
    fun remove(details: ComplaintDetails) {
        // Only marks the row by its complaintId. RequestsLoader's softDelete = 0 filter is what
        // keeps marked rows out of the list.
        database.database.requestDao().updateTimestamp(details.complaint.complaintId)
    }

    /** Stores the favourite flag of the request. */
    fun setFavorite(details: ComplaintDetails, favorite: Boolean) {
        // Like remove, this writes by complaintId, so details must come from a stored row.
        database.database.requestDao().updateFlag(details.complaint.complaintId, favorite)
    }
}
