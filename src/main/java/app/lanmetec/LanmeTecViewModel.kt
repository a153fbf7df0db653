/*
 * Owns the request object and status for the form screen and turns them into a stored complaint.
 * When the emergency status loads, it either marks an emergency or configures the address field
 * and moves a still-loading form to the Inception question. submit then copies request text,
 * address, attachments and contact data to the repository.
 */
package app.lanmetec

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.address.BaseFormViewModel
import app.address.map.AddressRepo
import app.data.Complaint
import app.complaint.ComplaintField
import app.servicerequest.FormRepository
import app.icons.IconResolver.getAppString
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny.LanmeTecRequest

class LanmeTecViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    override fun defaultTitle() = getAppString(R.string.snow_on_sidewalks)
    /**
     * sr and request are the same object, used by getRequest and bindRequest.
     */
    val sr = LanmeTecRequest(currentLocale)
    val request = sr

    override fun getRequest(): Request = sr

    /**
     * Kotlin runs initializers and init blocks in source order, so request is already set here.
     */
    init {
        // Hands the request to the base form
        bindRequest(request)
    }

    override fun onEmergencyStatusLoaded(emergencyStatusResponse: EmergencyStatusResponse) {
        when (emergencyStatusResponse.inEffect) {
            true -> statusState.value = FormRequestStatus.Emergency(true)
            else -> {
                addressField.label = defaultTitle()
                addressField.addressSpecs.mapTitle = defaultTitle()
                configure(false, true, setOf(sr.dateTimeObserved))
                // Moves to Inception only from Loading, so if this runs again it does not reset a
                // status the question already set, such as Idle(false).
                if (getRequestStatus() is FormRequestStatus.Loading) {
                    statusState.value = FormRequestStatus.Inception(false)
                }
            }
        }
    }

    /** Moves the form to status; the screen's question buttons call it. */
    fun setStatus(status: FormRequestStatus) {
        statusState.value = status
    }

    override suspend fun submit(id: String, complaint: Complaint) {
        val context = getApplication<Application>()
        val fields: Array<ComplaintField> = arrayOf(
            ComplaintField(id, "field_location_type", sr.locationType.text),
            ComplaintField(id, "field_problem_details", sr.problemDetails.text)
        )
        with(complaint) {
            description = sr.description.text
            problem = sr.problem.text
        }
        val complaintFields = fields.toList()
        // If building the address, attachments or contact throws, recordComplaint is never
        // reached.
        val complaintAddress = addressField.buildSummary(context, id)
        val iconMedia = attachmentField.saveAttachments(context, id)
        val complaintInfo = contactFields.toComplaintContact(id)
        // The save-to-profile flag is read at submit time, so it reflects the contact block when
        // submission starts.
        repository.recordComplaint(
            complaint,
            complaintAddress,
            iconMedia,
            ArrayList(complaintFields),
            complaintInfo,
            contactFields.saveToProfile
        )
    }

}
