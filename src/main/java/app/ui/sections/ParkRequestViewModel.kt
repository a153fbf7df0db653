/*
 * Backs a park service-request form. A ParkRequest model holds the values to submit, while Compose
 * state holders wrap the field models the UI draws for the issue location, problem details,
 * additional details and description. User callbacks write selections into the model.
 * applyFieldChanges and updateContactErrors take the field lists the base class returns, copy
 * values or error messages for the fields this class knows into the matching UI models, and pass
 * the rest on. Bundle save and restore use matching field keys, and submit records the final
 * values through the repository.
 */
package app.ui.sections

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.address.BaseFormViewModel
import app.address.map.AddressRepo
import app.complaint.AddressType
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.icons.IconResolver
import app.servicerequest.FormRepository
import app.text.ValidationUtils
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dpr.ParkRequest

class ParkRequestViewModel(application: Application,
                           repo: FormRepository,
                           addressRepo: AddressRepo,
                           savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    /**
     * The request model that the callbacks write into and that submit reads from, built with
     * currentLocale from the base class.
     */
    val parkRequestData = ParkRequest(currentLocale)

    /**
     * Returns the same parkRequestData instance on every call, so the base class works on the
     * model this class edits.
     */
    override fun getRequest(): Request = parkRequestData
    /**
     * True unless the "additionalDetailsHide" parameter is exactly "true"; the check is
     * case-sensitive, so "TRUE" still leaves it true. applyFieldChanges uses it to decide whether
     * the additional-details field can be shown.
     */
    val showAdditionalDetails = getParameterOrDefault("additionalDetailsHide", "false") != "true"

    /**
     * Starts with an empty value, and its options are the model's issueIsNear keys, read once
     * here.
     */
    private val issueIsNearState = mutableStateOf(FieldOptionModel("",
        label = IconResolver.getAppString(R.string.label_field_issue),
        hint = IconResolver.getAppString(R.string.hint_field_issue),
        options = parkRequestData.issueIsNear.getOptionKeys(),
        onToggle = ::onIssueIsNearToggle,
        onValueChange = ::onIssueIsNearChange))
    /**
     * Each get...State accessor returns the object currently inside its state holder; the code
     * changes that object's properties and then writes it back into the holder.
     */
    val getIssueIsNearState get() = issueIsNearState.value

    /**
     * Hidden from the start when the "problemTypeHide" parameter is exactly "true".
     */
    private val problemDetailsState = mutableStateOf(FieldOptionModel("",
        label = IconResolver.getAppString(R.string.label_field_details),
        hint = IconResolver.getAppString(R.string.hint_field_details),
        options = parkRequestData.problemDetails.getOptionKeys(),
        isVisible = getParameterOrDefault("problemTypeHide", "false") != "true",
        onToggle = ::onProblemDetailsToggle,
        onValueChange = ::onProblemDetailsChange))
    val getProblemDetailsState get() = problemDetailsState.value

    /**
     * Starts hidden with no options. applyFieldChanges fills the options when problem details
     * change and sets visibility when additional details change.
     */
    private val additionalDetailsState = mutableStateOf(FieldOptionModel("",
        label = IconResolver.getAppString(R.string.label_field_additional),
        hint = IconResolver.getAppString(R.string.hint_field_additional),
        options = emptyList(),
        isVisible = false,
        onToggle = ::onAdditionalDetailsToggle,
        onValueChange = ::onAdditionalDetailsChange))
    val getAdditionalDetailsState get() = additionalDetailsState.value

    /**
     * Seeded from the model's current description text, or empty when that is null. Length limits
     * and the required flag come from the model's description field.
     */
    private val descriptionState = mutableStateOf(FieldTextModel(parkRequestData.description.text?:"",
        IconResolver.getAppString(R.string.label_field_description),
        IconResolver.getAppString(R.string.hint_field_description),
        minLength = parkRequestData.description.minLength,
        maxLength = parkRequestData.description.maxLength,
        isRequired = ValidationUtils.isRequiredInput(parkRequestData.description),
        onValueChange = ::onDescriptionChange,
        onFocusChange = ::onFocusChange))

    val getDescriptionState get() = descriptionState.value

    init {
        // The three dropdown models are registered in the base class's fieldList. The address
        // field is then set to the park type with a park-specific label and hint.
        fieldList.add(getIssueIsNearState)
        fieldList.add(getProblemDetailsState)
        fieldList.add(getAdditionalDetailsState)
        addressField.type = AddressType.PARK
        addressField.label = getResourceString(R.string.label_section_PARK)
        addressField.hint = IconResolver.getAppString(R.string.hint_issue_park)
        addressField.forwardUpdates = true
        // The observed date is left out of the form snapshot.
        configure(false, true, setOf(parkRequestData.dateTimeObserved))
        // A "problemType" request parameter preselects problem details. When there is no request
        // item, no parameters or no such entry, the current selected key is simply set again.
        parkRequestData.problemDetails.setSelectedKey(requestItem?.parameters?.get("problemType") ?: parkRequestData.problemDetails.selectedKey)
        // Same rule for the "additionalDetails" parameter.
        parkRequestData.additionalDetails.setSelectedKey(requestItem?.parameters?.get("additionalDetails") ?: parkRequestData.additionalDetails.selectedKey)
        // This runs last, after the config defaults are set, so the baseline snapshot holds them.
        updateFormHash(true)
    }

    override fun defaultTitle() = getResourceString(R.string.label_section_PARK)

    /**
     * Returns null and restores nothing when the base class gives no bundle. Otherwise values go
     * into the model and errors go straight into the UI models, under the keys written by
     * onSaveViewModelState.
     */
    override fun onRestoreViewModelState(): Bundle? {
        return super.onRestoreViewModelState()?.let { bundle ->
            parkRequestData.issueIsNear.setSelectedKey(bundle.getString("field_problem_near"))
            getIssueIsNearState.error = bundle.getString("field_problem_near_err")

            parkRequestData.problemDetails.setSelectedKey(bundle.getString("field_problem_details"))
            getProblemDetailsState.error = bundle.getString("field_problem_details_err")

            parkRequestData.additionalDetails.setSelectedKey(bundle.getString("field_additional_details"))
            getAdditionalDetailsState.error = bundle.getString("field_additional_details_err")

            parkRequestData.description.setText(bundle.getString("field_description"))
            getDescriptionState.error = bundle.getString("field_description_err")

            bundle
        }
    }

    /**
     * Saves the values held in the UI models, not the request model's, together with each field's
     * error.
     */
    override fun onSaveViewModelState(): Bundle {
        val bundle = super.onSaveViewModelState()
        bundle.putString("field_problem_near", getIssueIsNearState.value)
        bundle.putString("field_problem_near_err", getIssueIsNearState.error)

        bundle.putString("field_problem_details", getProblemDetailsState.value)
        bundle.putString("field_problem_details_err", getProblemDetailsState.error)

        bundle.putString("field_additional_details", getAdditionalDetailsState.value)
        bundle.putString("field_additional_details_err", getAdditionalDetailsState.error)

        bundle.putString("field_description", getDescriptionState.value)
        bundle.putString("field_description_err", getDescriptionState.error)

        return bundle
    }

    /**
     * Trims the description after the base normalization; a null text stays null.
     */
    override fun normalizeContactFields() {
        super.normalizeContactFields()
        parkRequestData.description.setText(parkRequestData.description.text?.trim())
    }

    /**
     * Each entry that equals one of this request's fields puts an error message on its UI model,
     * writes the model back and is dropped; any other entry is kept. For example, errors [parkId,
     * X] from the base class set the address error and return [X]. The result is a new ArrayList.
     */
    override fun updateContactErrors(errors: List<Any?>) : ArrayList<Any?> {
        return super.updateContactErrors(errors).filterTo(ArrayList()) { next ->
            when (next) {
                parkRequestData.parkId -> {
                    addressField.error = getResourceString(R.string.error_issue_location)
                    refreshAddressField()
                }
                parkRequestData.issueIsNear -> {
                    getIssueIsNearState.error = getResourceString(R.string.error_issue_required)
                    issueIsNearState.value = getIssueIsNearState
                }
                parkRequestData.problemDetails -> {
                    getProblemDetailsState.error = getResourceString(R.string.error_issue_required)
                    problemDetailsState.value = getProblemDetailsState
                }
                parkRequestData.additionalDetails -> {
                    getAdditionalDetailsState.error = getResourceString(R.string.error_issue_required)
                    additionalDetailsState.value = getAdditionalDetailsState
                }
                parkRequestData.description -> {
                    getDescriptionState.error = getResourceString(R.string.error_description)
                    descriptionState.value = getDescriptionState
                }
                else -> return@filterTo true
            }
            // Filter out the match
            false
        }
    }

    /**
     * Same filtering as updateContactErrors, but for changed fields: matched entries push the
     * request model's values into the UI models and clear their errors, while unmatched entries
     * are returned.
     */
    override fun applyFieldChanges(list: List<Any?>) : ArrayList<Any?> {
        return super.applyFieldChanges(list).filterTo(ArrayList()) { next ->
            when (next) {
                parkRequestData.address -> {
                    // An address change copies the location id and coordinates into the request; a
                    // null latitude or longitude becomes null text.
                    parkRequestData.parkId.setText(addressField.locId)
                    parkRequestData.latitude.setText(addressField.latitude?.toString())
                    parkRequestData.longitude.setText(addressField.longitude?.toString())
                }
                parkRequestData.issueIsNear -> {
                    getIssueIsNearState.value = parkRequestData.issueIsNear.selectedKey ?: ""
                    getIssueIsNearState.error = null
                    issueIsNearState.value = getIssueIsNearState
                }
                parkRequestData.problemDetails -> {
                    getProblemDetailsState.value = parkRequestData.problemDetails.selectedKey
                    getProblemDetailsState.error = null
                    problemDetailsState.value = getProblemDetailsState
                    // Reloads the additional-details option keys from the model after a
                    // problem-details change, since that list starts empty.
                    getAdditionalDetailsState.options = parkRequestData.additionalDetails.getOptionKeys()
                }
                parkRequestData.additionalDetails -> {
                    getAdditionalDetailsState.value = parkRequestData.additionalDetails.selectedKey
                    // Visible only when showAdditionalDetails is true and ValidationUtils reports
                    // the model field as required or optional.
                    getAdditionalDetailsState.isVisible = (showAdditionalDetails && ValidationUtils.isRequiredOrOptional(parkRequestData.additionalDetails))
                    getAdditionalDetailsState.error = null
                    additionalDetailsState.value = getAdditionalDetailsState
                }
                parkRequestData.description -> {
                    getDescriptionState.value = parkRequestData.description.text ?: ""
                    getDescriptionState.error = null
                    descriptionState.value = getDescriptionState
                }
                else -> return@filterTo true
            }
            // Filter out the match
            false
        }
    }

    /**
     * Copies description and problem text into the complaint. It stores the location type and the
     * three dropdown keys as extra fields, saves attachments, and builds the address summary and
     * contact. All of it goes to recordComplaint with the save-to-profile flag.
     */
    override suspend fun submit(srNumber: String, complaint: Complaint) {
        val context = getApplication<Application>()
        complaint.description = parkRequestData.description.text
        complaint.problem = parkRequestData.problem.text

        val items = listOf(ComplaintField(srNumber, "field_location_type", parkRequestData.locationType.text),
                ComplaintField(srNumber, "field_problem_near", parkRequestData.issueIsNear.selectedKey),
                ComplaintField(srNumber, "field_problem_details", parkRequestData.problemDetails.selectedKey),
                ComplaintField(srNumber, "field_additional_details", parkRequestData.additionalDetails.selectedKey))
        val address = addressField.buildSummary(context, srNumber)
        val recipient = attachmentField.saveAttachments(context, srNumber)
        val contact = contactFields.toComplaintContact(srNumber)
        val store = contactFields.saveToProfile

        // The items list is copied into an ArrayList for recordComplaint.
        repository.recordComplaint(complaint, address, recipient, ArrayList(items), contact, store)
    }

    /**
     * Calls collapseOthers with this field, flips its open flag and clears any error shown on it.
     */
    private fun onIssueIsNearToggle() {
        collapseOthers(getIssueIsNearState)
        getIssueIsNearState.isExpended = !getIssueIsNearState.isExpended
        getIssueIsNearState.error = null
        issueIsNearState.value = getIssueIsNearState
    }

    /**
     * A new key is only written to the model. The UI model is written back here only when the same
     * key is picked again, so the collapsed flag still reaches the holder.
     */
    private fun onIssueIsNearChange(value: String) {
        //Collapse the dropdown menu
        getIssueIsNearState.isExpended = false
        if (parkRequestData.issueIsNear.selectedKey != value) {
            parkRequestData.issueIsNear.setSelectedKey(value)
        } else
            issueIsNearState.value = getIssueIsNearState
    }

    private fun onProblemDetailsToggle() {
        collapseOthers(getProblemDetailsState)
        getProblemDetailsState.isExpended = !getProblemDetailsState.isExpended
        getProblemDetailsState.error = null
        problemDetailsState.value = getProblemDetailsState
    }

    /**
     * Same pattern as onIssueIsNearChange, for the problem details dropdown.
     */
    private fun onProblemDetailsChange(value: String) {
        getProblemDetailsState.isExpended = false
        if (parkRequestData.problemDetails.selectedKey != value) {
            parkRequestData.problemDetails.setSelectedKey(value)
        } else
            problemDetailsState.value = getProblemDetailsState
    }

    private fun onAdditionalDetailsToggle() {
        collapseOthers(getAdditionalDetailsState)
        getAdditionalDetailsState.isExpended = !getAdditionalDetailsState.isExpended
        getAdditionalDetailsState.error = null
        additionalDetailsState.value = getAdditionalDetailsState
    }

    /**
     * Same pattern as onIssueIsNearChange, for the additional details dropdown.
     */
    private fun onAdditionalDetailsChange(value: String) {
        getAdditionalDetailsState.isExpended = false
        if (parkRequestData.additionalDetails.selectedKey != value) {
            parkRequestData.additionalDetails.setSelectedKey(value)
        } else
            additionalDetailsState.value = getAdditionalDetailsState
    }

    /**
     * The text passes through truncate with the UI model's maxLength before going into the request
     * model; the UI model itself is not written here.
     */
    private fun onDescriptionChange(value: String) {
        parkRequestData.description.setText(truncate(getDescriptionState.maxLength, value))
    }

    /**
     * Runs validateAll on every focus change, whether focus is gained or lost; isFocused is not
     * read.
     */
    private fun onFocusChange(isFocused: Boolean) {
        validateAll()
    }

}
