package app.lanmetec

import A.t0_2
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.address.BaseFormViewModel
import app.address.map.AddressRepo
import app.data.Complaint
import app.complaint.ComplaintField
import app.servicerequest.FormRepository
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny.LanmeTecRequest

class LanmeTecViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    /**
     * Read through a getter, so the string is fetched on each access rather than once at
     * construction.
     */
    override val title get() = getAppString(R.string.snow_on_sidewalks)
    override val sr = LanmeTecRequest(currentLocale)
    /**
     * Same object as sr, not a copy.
     */
    val request = sr

    /**
     * Runs after the property initializers above, so sr is already built when it is bound.
     */
    init {
        // Hands the request to the base form
        bindRequest(request)
    }

    override fun onEmergencyStatus(emergencyStatusResponse: EmergencyStatusResponse) {
        // An active emergency replaces the form status and skips all location setup below.
        when (emergencyStatusResponse.inEffect) {
            true -> statusState.value = FormRequestStatus.Emergency(true)
            else -> {
                addressModel.title = title
                addressModel.addressSpecs.mapTitle = title
                initLocation(false, true, t0_2.S(sr.dateTimeObserved))
                // Only a Loading status is advanced to the question step. A status already moved
                // elsewhere, such as Emergency or Idle, is left as is.
                if (status() is FormRequestStatus.Loading) {
                    statusState.value = FormRequestStatus.Inception(false)
                }
            }
        }
    }

    override suspend fun submitForm(id: String, complaint: Complaint) {
        val context = getApplication<Application>()
        // Array order sets the order of the submitted complaint fields. Both fields are tagged
        // with the same id.
        val fields: Array<ComplaintField> = arrayOf(
            ComplaintField(id, "field_location_type", sr.locationType.`val`),
            ComplaintField(id, "field_problem_details", sr.problemDetails.`val`)
        )
        // Mutates the caller's complaint in place before it is handed to submitJob.
        with(complaint) {
            description = sr.description.`val`
            problem = sr.problem.`val`
        }
        val complaintFields = fields.toList()
        val complaintAddress = addressModel.buildSummary(context, id)
        val iconMedia = mediaModel.resolveIcon(context, id)
        val complaintInfo = repository.loadContactInfo(id)
        // The restoring flag is read at submit time, so it reflects the repository state when
        // submission starts.
        submitJob.submit(
            complaint,
            complaintAddress,
            complaintFields,
            iconMedia,
            complaintInfo,
            repository.isRestoring
        )
    }

}
