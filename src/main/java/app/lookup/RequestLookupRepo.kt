/*
 * Finds a service request by number, first in the local record table and otherwise through a
 * server lookup, whose first record becomes a pending ComplaintDetails. It also stores such
 * details with the user's requests. search and submitComplaint share the inherited mutex, and each
 * returns at once when the mutex is already locked instead of waiting: search returns null and
 * submitComplaint saves nothing. Server records get complaint id 0, one address and up to two text
 * fields.
 */
package app.lookup

import app.complaint.ComplaintDetails
import app.complaint.ComplaintField
import app.complaint.ComplaintAddress
import app.complaint.AddressType
import crm.lookup.model.LookupRecord as ComplaintUpdate
import app.di.InjectingApplication
import app.data.DatabaseHolder
import app.data.Complaint
import app.icons.IconResolver
import app.ui.today.RequestRepository
import prefs.PreferenceManager2
import servicerequest.ServiceRequestLookup
import app.ui.today.ProductionConfigurer
import gov.dorlelor.doitt.ThreeOneOne.R
import kotlinx.coroutines.sync.withLock

/**
 * Repository for looking up requests
 */
class RequestLookupRepo(app: InjectingApplication, db: DatabaseHolder, prefs: PreferenceManager2) :
    RequestRepository(app, db, prefs) {

    /**
     * Saves the complaint with its non-null addresses, fields, attachments and contact in one DAO
     * call; the caller gets no signal when the call is skipped because the mutex is locked.
     */
    suspend fun submitComplaint(complaintDetails: ComplaintDetails) {
        // Skip while another operation holds the lock
        if (mutex.isLocked) return
        mutex.withLock {
            val complaintStore = database.database.requestDao()
            complaintStore.saveComplaint(
                complaintDetails.complaint,
                complaintDetails.addresses?.filterNotNull(),
                complaintDetails.fields,
                complaintDetails.attachments,
                complaintDetails.contact
            )
        }
    }

    /**
     * Returns the local record when statementByKey finds one, otherwise the first server record
     * converted by toComplaintDetails; it returns null when the server has none or the mutex is
     * locked. The query is the full number, such as "311-12345".
     */
    suspend fun search(query: String): ComplaintDetails? {
        // Skip while another operation holds the lock
        if (mutex.isLocked) return null
        return mutex.withLock {
            val result = database.database.recordDao().statementByKey(query)
            if (result != null) {
                // return@withLock leaves only the lambda, so the local result becomes the value of
                // withLock and the lock is released.
                return@withLock result
            } else {
                // The server lookup runs while the mutex is held, so a concurrent search or submit
                // returns at once instead of waiting on the network.
                ServiceRequestLookup(
                    ProductionConfigurer(this)
                ).run {
                    lookupRequests(listOf(query)).records.firstOrNull()?.let { toComplaintDetails(query, it) }
                }
            }
        }
    }

    /**
     * A missing creation date becomes 0 and a missing resolution date falls back to the creation
     * date; for example, created 1000 with no resolution date gives updateDate 1000. A missing
     * resolution uses the app's no-resolution string.
     */
    fun toComplaintDetails(srNumber: String, update: ComplaintUpdate): ComplaintDetails {
        val createDate = update.createdDateInMilliseconds ?: 0L
        val updateDate = update.resolutionDateInMilliseconds ?: createDate
        val resolution = update.resolutionDescription ?: IconResolver.getAppString(R.string.status_details_no_resolution)

        val complaint = Complaint(
            complaintId = 0, srNumber = srNumber, agency = update.agency,
            problem = update.complaintType,
            title = update.complaintType,
            requestId = null, description = null,
            iconId = "Sr311",
            createDate = createDate, updateDate = updateDate,
            resolutionDescription = resolution,
            notesToCustomer = update.notesToCustomer,
            slaRemainingDays = update.slaRemainingDays,
            isLocal = false, unread = false, favorite = false, softDelete = 0L
        ).apply {
            // Status falls back to 0 when no code is given; pending marks details not yet stored
            // locally, which the view model uses as the remote flag and to hide the favorite
            // control.
            status = update.statusCode ?: 0
            this.updateDate = updateDate
            pending = true
        }

        val complaintAddress = ComplaintAddress(
            srNumber = srNumber,
            line1 = update.fullAddress
        )

        // Each of the two text fields is added only when present and not the literal "N/A", so the
        // list holds zero to two entries.
        val fields = mutableListOf<ComplaintField>()
        val additionalDetails = update.additionalDetails
        if (additionalDetails != null && additionalDetails != "N/A") {
            fields.add(
                ComplaintField(
                    srNumber = srNumber,
                    nameId = "field_additional_details",
                    value = additionalDetails
                )
            )
        }
        val problemDetails = update.complaintDetails
        if (problemDetails != null && problemDetails != "N/A") {
                fields.add(
                ComplaintField(
                    srNumber = srNumber,
                    nameId = "field_problem_details",
                    value = problemDetails
                )
            )
        }

        // The address list always holds exactly one address built from fullAddress, while
        // attachments and contact stay null.
        return ComplaintDetails(
            complaint = complaint,
            addresses = listOf(complaintAddress),
            fields = ArrayList(fields),
            attachments = null,
            contact = null,
        )
    }
}
