/*
 * Builds the snow-on-street form on BaseFormViewModel, with one SnowOnStreetRequest holding the
 * field values. Only the description's field model is kept here: typed text flows into the
 * request, and the base class's change and error lists flow back into the model. The emergency
 * status answer decides whether the form is configured, and submit copies the request's texts onto
 * the complaint and records it with the address, attachments and contact.
 */
package miscform

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.address.BaseFormViewModel
import app.address.map.AddressRepo
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldTextModel
import app.icons.IconResolver
import app.servicerequest.FormRepository
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny.SnowOnStreetRequest

/**
 * Snow or ice on the street (DSNY): the street's location, a description and optional photos. The
 * problem, its details and the location type are fixed by the request. Like the sidewalk snow form
 * it first asks for the "SnowOnStreet" emergency status; while one is in effect the form is not
 * shown.
 */
class MiscFormViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    private val request = SnowOnStreetRequest(currentLocale)

    /**
     * neverEqualPolicy makes every write count as a change, so putting back the same mutated
     * FieldTextModel, as the error and change handlers do, still redraws. Typed text is cut to
     * maxLength before it reaches the request.
     */
    private val descriptionState: MutableState<FieldTextModel> = mutableStateOf(
        FieldTextModel(
            label = IconResolver.getAppString(R.string.description),
            hint = IconResolver.getAppString(R.string.snow_on_street_description_hint),
            minLines = 3,
            minLength = request.description.minLength,
            maxLength = request.description.maxLength,
            onValueChange = { request.description.setText(truncate(descriptionField.maxLength, it)) },
            onFocusChange = { validateAll() }
        ), neverEqualPolicy()
    )

    val descriptionField: FieldTextModel get() = descriptionState.value

    init {
        // Kotlin runs initializers in order, so request and descriptionState already exist when
        // the request is bound.
        bindRequest(request)
    }

    override fun defaultTitle(): String = getResourceString(R.string.snow_on_street_title)

    override fun getLocationTitle(): String = getResourceString(R.string.snow_on_street_title)

    override fun getRequest(): Request = request

    override fun onEmergencyStatusLoaded(emergencyStatusResponse: EmergencyStatusResponse) {
        // While an emergency is in effect, the status becomes Emergency and the method returns
        // before configure and the base handling run.
        if (emergencyStatusResponse.inEffect) {
            statusState.value = FormRequestStatus.Emergency(true)
            return
        }
        configure(false, true, setOf(request.dateTimeObserved))
        super.onEmergencyStatusLoaded(emergencyStatusResponse)
    }

    override fun onSaveViewModelState(): Bundle =
        super.onSaveViewModelState().apply {
            // Restore reads these same keys, so renaming a key on one side only loses the value.
            putString("field_description", descriptionField.value)
            putString("field_description_err", descriptionField.error)
        }

    override fun onRestoreViewModelState(): Bundle? =
        super.onRestoreViewModelState()?.apply {
            // The saved text goes into the request, not the field model, and a missing key gives
            // null.
            request.description.setText(getString("field_description"))
            descriptionField.error = getString("field_description_err")
        }

    override fun normalizeContactFields() {
        super.normalizeContactFields()
        // Null text stays null through the safe call; otherwise the surrounding spaces are
        // dropped.
        request.description.setText(request.description.text?.trim())
    }

    override fun updateContactErrors(list: List<Any?>): ArrayList<Any?> =
        super.updateContactErrors(list).filterTo(ArrayList()) {
            if (it == request.description) {
                descriptionField.error = getResourceString(R.string.complaint_description_error)
                descriptionState.value = descriptionField
                false
            } else {
                true
            }
        }

    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> =
        super.applyFieldChanges(list).filterTo(ArrayList()) {
            // Changes work the same way: the description is copied into the field with its error
            // cleared, a null text shows as empty, and the description is left out of the returned
            // list.
            if (it == request.description) {
                descriptionField.value = request.description.text ?: ""
                descriptionField.error = null
                descriptionState.value = descriptionField
                false
            } else {
                true
            }
        }

    override suspend fun submit(tag: String, complaint: Complaint) {
        val application = getApplication<Application>()
        // The complaint gets the description and problem directly. Location type, problem details
        // and additional details go in as tagged ComplaintFields.
        complaint.description = request.description.text
        complaint.problem = request.problem.text
        repository.recordComplaint(
            complaint = complaint,
            address = addressField.buildSummary(application, tag),
            attachments = attachmentField.saveAttachments(application, tag),
            fields = arrayListOf(
                ComplaintField(tag, "field_location_type", request.locationType.text),
                ComplaintField(tag, "field_problem_details", request.problemDetails.text),
                ComplaintField(tag, "field_additional_details", request.additionalDetails.text)
            ),
            contact = contactFields.toComplaintContact(tag),
            cache = contactFields.saveToProfile
        )
    }
}
