package app.servicerequest

import app.complaint.ComplaintAddress
import app.complaint.ComplaintAttachment
import app.complaint.ComplaintContact
import app.complaint.ComplaintField
import app.data.Complaint
import app.profile.UserProfile
import gov.dorlelor.doitt.ThreeOneOne.network.models.SrResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request

/**
 * Contract for building and sending a service request form: the suspending calls go over the
 * network, the record calls keep the complaint in the local store.
 */
interface FormRepository {
    fun getUserProfile(): UserProfile
    /**
     * Records one address; the batch form takes several. cache is passed on as given.
     */
    fun recordComplaint(complaint: Complaint, address: ComplaintAddress, attachments: List<ComplaintAttachment>, fields: ArrayList<ComplaintField>, contact: ComplaintContact?, cache: Boolean)
    /**
     * Suspends on a network call, so it has to be called from a coroutine; params may be null.
     */
    suspend fun fetchEmergencyStatus(request: Request, params: Map<String, String>?): EmergencyStatusResponse
    suspend fun submitRequest(request: Request, screenName: String): SrResponse
    /**
     * Like recordComplaint, but with several addresses and the attachments as an ArrayList.
     */
    fun recordComplaintBatch(complaint: Complaint, addresses: ArrayList<ComplaintAddress>, attachments: ArrayList<ComplaintAttachment>, fields: ArrayList<ComplaintField>, contact: ComplaintContact?, cache: Boolean)
}
