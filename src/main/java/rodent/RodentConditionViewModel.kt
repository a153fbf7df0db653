/*
 * Backs a rodent-condition complaint form with one RodentConditionRequest, which holds the form's
 * values. Three of its parts (location type, problem details and description) are mirrored into
 * Compose states that the UI reads. User input goes from the field callbacks into the request, and
 * applyFieldChanges copies request values back into the models and republishes them.
 * updateContactErrors marks missing fields, and save and restore move each field's value and error
 * through a Bundle. submit copies request values into a Complaint and records it with its address,
 * attachments, extra fields and contact.
 */
package rodent

import app.address.map.AddressRepo
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.complaint.ComplaintAddress
import app.complaint.ComplaintField
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.address.BaseFormViewModel
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dohmh.RodentConditionRequest
import app.text.isRequiredInput as isRequired
import app.text.truncate
import app.servicerequest.FormRepository
import app.icons.IconResolver
import app.data.Complaint
import gov.dorlelor.doitt.ThreeOneOne.R

class RodentConditionViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {
    /**
     * The request is built once with currentLocale, and both request and getRequest return this
     * same instance, so the callbacks and the overrides below all read and write one object.
     */
    private val initialRequest = RodentConditionRequest(currentLocale)
    val request: RodentConditionRequest
        get() = initialRequest

    override fun getRequest(): Request = initialRequest

    // Subscribable states
    private var locationTypeState: MutableState<FieldOptionModel>
    private var problemDetailsState: MutableState<FieldOptionModel>
    private var descriptionState: MutableState<FieldTextModel>

    // Model accessor properties
    val locationTypeField: FieldOptionModel
        get() = locationTypeState.value
    /**
     * These accessors return whatever the state holds. The code only ever assigns a state the
     * model it already read from that state, so each accessor keeps returning the same model
     * instance.
     */
    val problemDetailsField: FieldOptionModel
        get() = problemDetailsState.value
    val descriptionField: FieldTextModel
        get() = descriptionState.value

    /**
     * The states must be created before anything reads the accessor properties, because each
     * accessor dereferences its state. The fieldList entries and configure come after for
     * that reason.
     */
    init {
        // neverEqualPolicy makes every assignment notify readers. The callbacks change the model
        // in place and then assign the same object back, which a structural-equality state would
        // treat as no change. onToggle calls collapseOthers before it flips isExpended, and it
        // clears any error whether the dropdown opens or closes.
        locationTypeState = mutableStateOf(
            FieldOptionModel(
                value = request.locationType.selectedKey,
                label = IconResolver.getAppString(R.string.screen_form_loc_type_label),
                hint = IconResolver.getAppString(R.string.screen_form_loc_type_hint),
                doCalculate = false,
                options = request.locationType.getOptionKeys(),
                onToggle = {
                    collapseOthers(locationTypeField)
                    locationTypeField.isExpended = !locationTypeField.isExpended
                    locationTypeField.error = null // Reset error when we either expand or collapse
                    locationTypeState.value = locationTypeField
                },
                onValueChange = { value ->
                    locationTypeField.isExpended = false
                    if (request.locationType.selectedKey != value) {
                        // A new key is stored only in the request. The model's value is left alone
                        // here and is refreshed by applyFieldChanges when it receives
                        // request.locationType.
                        request.locationType.setSelectedKey(value)
                    } else {
                        // Picking the option that is already selected leaves the request
                        // unchanged. The state is republished here only so the UI shows the
                        // dropdown closed.
                        locationTypeState.value = locationTypeField
                    }
                }), neverEqualPolicy()
        )
        // Works the same way as the location type field, with the same toggle, collapse and
        // republish rules applied to request.problemDetails.
        problemDetailsState = mutableStateOf(
            FieldOptionModel(
                value = request.problemDetails.selectedKey,
                label = IconResolver.getAppString(R.string.screen_form_problem_details_label),
                hint = IconResolver.getAppString(R.string.screen_form_problem_details_hint),
                doCalculate = false,
                options = request.problemDetails.getOptionKeys(),
                onToggle = {
                    collapseOthers(problemDetailsField)
                    problemDetailsField.isExpended = !problemDetailsField.isExpended
                    problemDetailsField.error = null
                    problemDetailsState.value = problemDetailsField
                },
                onValueChange = { value ->
                    problemDetailsField.isExpended = false
                    if (request.problemDetails.selectedKey != value) {
                        request.problemDetails.setSelectedKey(value)
                    } else {
                        problemDetailsState.value = problemDetailsField
                    }
                }), neverEqualPolicy()
        )
        // A null request text is shown as an empty string. Each edit is passed through truncate
        // with the model's maxLength before it reaches the request. onFocusChange runs validateAll
        // whether focus is gained or lost.
        descriptionState = mutableStateOf(
            FieldTextModel(
                value = request.description.text ?: "",
                label = IconResolver.getAppString(R.string.screen_form_description_label),
                hint = IconResolver.getAppString(R.string.screen_form_description_hint),
                error = null,
                isRequired = request.description.isRequired(),
                showOptional = true,
                minLines = 3,
                minLength = request.description.minLength,
                maxLength = request.description.maxLength,
                onValueChange = { text ->
                    request.description.setText(truncate(descriptionField.maxLength, text))
                },
                onFocusChange = { hasFocus -> validateAll() }
            ), neverEqualPolicy()
        )

        // Address labels
        addressField.label = IconResolver.getAppString(R.string.address_location_label)
        // The map title uses the same string resource as the address field label.
        addressField.addressSpecs.apply {
            mapTitle = IconResolver.getAppString(R.string.address_location_label)
        }
        // Add Location Type and Problem Details to the UI Components list.
        fieldList.apply {
            // Only the two option models are added to fieldList in this block.
            add(locationTypeField)
            add(problemDetailsField)
        }
        // Now we do an initialization
        configure(false, true, setOf(request.dateTimeObserved))
    }

    /**
     * Returns null when the base class restores nothing. Otherwise it applies the saved entries
     * and returns the same Bundle. A key that was never saved reads back as null from getString.
     */
    override fun onRestoreViewModelState(): Bundle? {
        super.onRestoreViewModelState()?.apply {
            // Saved values go into the request, not the models, while saved errors are set
            // directly on the models.
            request.locationType.setSelectedKey(getString(FIELD_LOCATION_TYPE))
            locationTypeField.error = getString(FIELD_LOCATION_TYPE_ERR)
            request.problemDetails.setSelectedKey(getString(FIELD_PROBLEM_DETAILS))
            problemDetailsField.error = getString(FIELD_PROBLEM_DETAILS_ERR)
            request.description.setText(getString(FIELD_DESCRIPTION))
            descriptionField.error = getString(FIELD_DESCRIPTION_ERR)
            return this
        }
        return null
    }

    /**
     * Values are read from the field models, not from the request, and each is paired with its
     * error under the keys in the companion object.
     */
    override fun onSaveViewModelState(): Bundle =
        super.onSaveViewModelState().apply {
            putString(FIELD_LOCATION_TYPE, locationTypeField.value)
            putString(FIELD_LOCATION_TYPE_ERR, locationTypeField.error)
            putString(FIELD_PROBLEM_DETAILS, problemDetailsField.value)
            putString(FIELD_PROBLEM_DETAILS_ERR, problemDetailsField.error)
            putString(FIELD_DESCRIPTION, descriptionField.value)
            putString(FIELD_DESCRIPTION_ERR, descriptionField.error)
        }

    /**
     * Trims the description in the request object.
     */
    override fun normalizeContactFields() {
        // The base class normalizes first. The safe call leaves a null description as null instead
        // of turning it into an empty string.
        super.normalizeContactFields()
        request.description.apply {
            setText(request.description.text?.trim())
        }
    }

    /**
     * Marks this screen's fields that are in the list as missing and returns the remaining entries.
     */
    override fun updateContactErrors(filtered: List<Any?>): ArrayList<Any?> {
        // Each entry that equals one of this screen's request parts gets the error_provide
        // message, has its state republished and is dropped from the result. Because of ||,
        // checking stops at the first match. For example, an entry equal to request.problemDetails
        // fails the first test, sets the problem details error, skips the description test and is
        // removed.
        return super.updateContactErrors(filtered)
            .filterNotTo(ArrayList()) { component ->
                (component == request.locationType).also { isMatch ->
                    if (isMatch) {
                        locationTypeField.error = getResourceString(R.string.error_provide)
                        locationTypeState.value = locationTypeField
                    }
                } || (component == request.problemDetails).also { isMatch ->
                    if (isMatch) {
                        problemDetailsField.error = getResourceString(R.string.error_provide)
                        problemDetailsState.value = problemDetailsField
                    }
                } || (component == request.description).also { isMatch ->
                    if (isMatch) {
                        descriptionField.error = getResourceString(R.string.error_provide)
                        descriptionState.value = descriptionField
                    }
                }
            }
    }

    /**
     * Copies the request values into this screen's UI Components and returns the entries
     * that are not handled here.
     */
    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        // Same short-circuit pattern as updateContactErrors, but errors are cleared. A null
        // description is shown as an empty string, which keeps the text field's value non-null.
        return super.applyFieldChanges(list)
            .filterNotTo(ArrayList()) { component ->
                (component == request.locationType).also { isMatch ->
                    if (isMatch) {
                        // The model takes the key now held by the request, and its error is
                        // cleared because the value has just changed.
                        locationTypeField.value = request.locationType.selectedKey
                        locationTypeField.error = null
                        locationTypeState.value = locationTypeField
                    }
                } || (component == request.problemDetails).also { isMatch ->
                    if (isMatch) {
                        problemDetailsField.value = request.problemDetails.selectedKey
                        problemDetailsField.error = null
                        problemDetailsState.value = problemDetailsField
                    }
                } || (component == request.description).also { isMatch ->
                    if (isMatch) {
                        descriptionField.value = request.description.text ?: ""
                        descriptionField.error = null
                        descriptionState.value = descriptionField
                    }
                }
            }
    }

    /**
     * Fills the complaint from the request and submits it together with its address,
     * extra fields, metadata and contact.
     */
    override suspend fun submit(ticket: String, complaint: Complaint) {
        // The Application is needed as a context for building the address summary and saving the
        // attachments.
        val application: Application = getApplication()
        complaint.apply {
            description = request.description.text
            // The problem text comes from request.problem, which has no field model on this
            // screen.
            problem = request.problem.text
        }
        // Location type and problem details are sent as extra fields
        val fields = listOf(
            ComplaintField(ticket, "field_location_type", request.locationType.selectedKey),
            ComplaintField(ticket, "field_problem_details", request.problemDetails.selectedKey)
        )

        // The address summary, the saved attachment metadata and the contact are each built for
        // the same ticket as the extra fields.
        val complaintAddress: ComplaintAddress = addressField.buildSummary(application, ticket)
        val complaintMetadata = attachmentField.saveAttachments(application, ticket)
        val complaintContact = contactFields.toComplaintContact(ticket)
        val isAnonymous = contactFields.saveToProfile

        // The two extra fields are copied from the read-only listOf result into a new ArrayList
        // for this call.
        repository.recordComplaint(
            complaint,
            complaintAddress,
            complaintMetadata,
            ArrayList(fields),
            complaintContact,
            isAnonymous
        )
    }

    companion object {
        /**
         * These keys name Bundle entries only. FIELD_LOCATION_TYPE and FIELD_PROBLEM_DETAILS have
         * the same text as the extra-field names written in submit, but submit uses its own
         * literals, not these constants.
         */
        private const val FIELD_LOCATION_TYPE = "field_location_type"
        private const val FIELD_LOCATION_TYPE_ERR = "field_location_type_err"
        private const val FIELD_PROBLEM_DETAILS = "field_problem_details"
        private const val FIELD_PROBLEM_DETAILS_ERR = "field_problem_details_err"
        private const val FIELD_DESCRIPTION = "field_description"
        private const val FIELD_DESCRIPTION_ERR = "field_description_err"
    }
}
