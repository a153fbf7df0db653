package app.ui.sections

import A.toObservedDate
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
import app.request.RequestField
import app.servicerequest.FormRepository
import app.text.ValidationUtils
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dpr.ParkRequest

class ParkRequestViewModel(application: Application,
                           repo: FormRepository,
                           addressRepo: AddressRepo,
                           savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    val parkRequestData = ParkRequest(currentLocale)

    override val request = parkRequestData
    /**
     * Additional details stay hidden unless the config entry "additionalDetailsHide" is anything
     * other than "true".
     */
    val showAdditionalDetails = getConfig("additionalDetailsHide", "false") != "true"

    private val issueIsNearState = mutableStateOf(FieldOptionModel("",
        IconResolver.getAppString(R.string.label_field_issue),
        IconResolver.getAppString(R.string.hint_field_issue),
        options = parkRequestData.issueIsNear.options(),
        onToggle = ::onIssueIsNearToggle,
        onChange = ::onIssueIsNearChange))
    val getIssueIsNearState get() = issueIsNearState.value

    private val problemDetailsState = mutableStateOf(FieldOptionModel("",
        IconResolver.getAppString(R.string.label_field_details),
        IconResolver.getAppString(R.string.hint_field_details),
        options = parkRequestData.problemDetails.options(),
        isVisible = getConfig("problemTypeHide", "false") != "true",
        onToggle = ::onProblemDetailsToggle,
        onChange = ::onProblemDetailsChange))
    val getProblemDetailsState get() = problemDetailsState.value

    private val additionalDetailsState = mutableStateOf(FieldOptionModel("",
        IconResolver.getAppString(R.string.label_field_additional),
        IconResolver.getAppString(R.string.hint_field_additional),
        options = emptyList(),
        isVisible = false,
        onToggle = ::onAdditionalDetailsToggle,
        onChange = ::onAdditionalDetailsChange))
    val getAdditionalDetailsState get() = additionalDetailsState.value

    private val descriptionState = mutableStateOf(FieldTextModel(parkRequestData.description.text?:"",
        IconResolver.getAppString(R.string.label_field_description),
        IconResolver.getAppString(R.string.hint_field_description),
        minLen = parkRequestData.description.minLength,
        maxLen = parkRequestData.description.maxLength,
        isRequired = ValidationUtils.isRequiredInput(parkRequestData.description),
        onChange = ::onDescriptionChange,
        onFocusChanged = ::onFocusChange))

    val getDescriptionState get() = descriptionState.value

    init {
        // Only the three dropdown models are registered in fields; the description is not added to
        // this list.
        fields.add(getIssueIsNearState)
        fields.add(getProblemDetailsState)
        fields.add(getAdditionalDetailsState)
        addressModel.type = AddressType.PARK
        addressModel.label = getString(R.string.label_section_PARK)
        addressModel.hint = IconResolver.getAppString(R.string.hint_issue_park)
        // forwardUpdates is set so the address model passes its changes on.
        addressModel.forwardUpdates = true
        // The observed date starts from the request's dateTimeObserved.
        setDateObserved(false, true, parkRequestData.dateTimeObserved.toObservedDate())
        // Configured defaults for problem type and additional details replace the initial values,
        // and fall back to the current ones when no config entry exists.
        parkRequestData.problemDetails.setValue(getConfig("problemType", parkRequestData.problemDetails.value))
        parkRequestData.additionalDetails.setValue(getConfig("additionalDetails", parkRequestData.additionalDetails.value))
        // This runs last, after the config defaults are set, so the first refresh shows them.
        refreshState(true)
    }

    override val title get() = getString(R.string.label_section_PARK)

    override fun onRestoreViewModelState(): Bundle? {
        // When the base class returns no bundle, nothing is restored and null is returned;
        // otherwise each field value and its error are read back under the keys written by
        // onSaveViewModelState.
        return super.onRestoreViewModelState()?.let { bundle ->
            parkRequestData.issueIsNear.setValue(bundle.getString("field_problem_near"))
            getIssueIsNearState.error = bundle.getString("field_problem_near_err")

            parkRequestData.problemDetails.setValue(bundle.getString("field_problem_details"))
            getProblemDetailsState.error = bundle.getString("field_problem_details_err")

            parkRequestData.additionalDetails.setValue(bundle.getString("field_additional_details"))
            getAdditionalDetailsState.error = bundle.getString("field_additional_details_err")

            parkRequestData.description.setText(bundle.getString("field_description"))
            getDescriptionState.error = bundle.getString("field_description_err")

            bundle
        }
    }

    /**
     * The keys written here must match those read in onRestoreViewModelState.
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

    override fun trimDescription() {
        super.trimDescription()
        // The description is trimmed again on top of the base trimming so leading and trailing
        // spaces are not submitted.
        parkRequestData.description.setText(parkRequestData.description.text?.trim())
    }

    override fun applyFieldErrors(errors: List<RequestField>) : List<RequestField> {
        // Fields this class maps onto a form control get their error set here and are dropped from
        // the result; only the unmatched ones are returned for the caller to handle.
        return super.applyFieldErrors(errors).filter { next ->
            when (next) {
                parkRequestData.parkId -> {
                    addressModel.error = getString(R.string.error_issue_location)
                    bindAddress(addressModel)
                }
                parkRequestData.issueIsNear -> {
                    getIssueIsNearState.error = getString(R.string.error_issue_required)
                    // The model is mutated in place and then written back to the state holder, so
                    // observers of issueIsNearState are notified of the new error.
                    issueIsNearState.value = getIssueIsNearState
                }
                parkRequestData.problemDetails -> {
                    getProblemDetailsState.error = getString(R.string.error_issue_required)
                    problemDetailsState.value = getProblemDetailsState
                }
                parkRequestData.additionalDetails -> {
                    getAdditionalDetailsState.error = getString(R.string.error_issue_required)
                    additionalDetailsState.value = getAdditionalDetailsState
                }
                parkRequestData.description -> {
                    getDescriptionState.error = getString(R.string.error_description)
                    descriptionState.value = getDescriptionState
                }
                else -> return@filter true
            }
            // Filter out the match
            false
        }
    }

    override fun applyRequestValues(list: List<RequestField>) : List<RequestField> {
        // Each field this class owns is copied into its control model and removed from the
        // returned list; anything unmatched passes through.
        return super.applyRequestValues(list).filter { next ->
            when (next) {
                parkRequestData.address -> {
                    // The park location is sent as parkId plus latitude and longitude text; a null
                    // coordinate becomes null text, not "null".
                    parkRequestData.parkId.setText(addressModel.locId)
                    parkRequestData.latitude.setText(addressModel.latitude?.toString())
                    parkRequestData.longitude.setText(addressModel.longitude?.toString())
                }
                parkRequestData.issueIsNear -> {
                    getIssueIsNearState.value = parkRequestData.issueIsNear.value ?: ""
                    getIssueIsNearState.error = null
                    issueIsNearState.value = getIssueIsNearState
                }
                parkRequestData.problemDetails -> {
                    getProblemDetailsState.value = parkRequestData.problemDetails.value
                    getProblemDetailsState.error = null
                    problemDetailsState.value = getProblemDetailsState
                    // The choices in additional details are fetched again whenever the problem
                    // details value is applied.
                    getAdditionalDetailsState.options = parkRequestData.additionalDetails.options()
                }
                parkRequestData.additionalDetails -> {
                    getAdditionalDetailsState.value = parkRequestData.additionalDetails.value
                    // Additional details show only when the "additionalDetailsHide" config is not
                    // "true" and the field is required or optional for the current request.
                    getAdditionalDetailsState.isVisible = (showAdditionalDetails && ValidationUtils.isRequiredOrOptional(parkRequestData.additionalDetails))
                    getAdditionalDetailsState.error = null
                    additionalDetailsState.value = getAdditionalDetailsState
                }
                parkRequestData.description -> {
                    getDescriptionState.value = parkRequestData.description.text ?: ""
                    getDescriptionState.error = null
                    descriptionState.value = getDescriptionState
                }
                else -> return@filter true
            }
            // Filter out the match
            false
        }
    }

    override suspend fun submitRequest(srNumber: String, complaint: Complaint) {
        val context = getApplication<Application>()
        complaint.description = parkRequestData.description.text
        complaint.problem = parkRequestData.problem.text

        // Dropdown values are stored as separate complaint fields keyed by srNumber; the
        // description and problem go on the complaint itself.
        val items = listOf(ComplaintField(srNumber, "field_location_type", parkRequestData.locationType.text),
                ComplaintField(srNumber, "field_problem_near", parkRequestData.issueIsNear.value),
                ComplaintField(srNumber, "field_problem_details", parkRequestData.problemDetails.value),
                ComplaintField(srNumber, "field_additional_details", parkRequestData.additionalDetails.value))
        val address = addressModel.buildSummary(context, srNumber)
        val recipient = recipientProvider().recipientsFor(context, srNumber)
        val contact = contactProvider().contactFor(srNumber)
        val store = contactProvider().shouldStore()

        repository.saveComplaint(complaint, address, items, recipient, contact, store)
    }

    /**
     * Other open dropdowns are closed first so only one is expanded at a time; opening or closing
     * also clears the field's error.
     */
    private fun onIssueIsNearToggle() {
        closeSiblings(getIssueIsNearState)
        getIssueIsNearState.isExpanded = !getIssueIsNearState.isExpanded
        getIssueIsNearState.error = null
        issueIsNearState.value = getIssueIsNearState
    }

    private fun onIssueIsNearChange(value: String) {
        //Collapse the dropdown menu
        getIssueIsNearState.isExpanded = false
        // Setting an unchanged value would not change the request, so the state is reassigned
        // directly to publish the collapsed menu.
        if (parkRequestData.issueIsNear.value != value) {
            parkRequestData.issueIsNear.setValue(value)
        } else
            issueIsNearState.value = getIssueIsNearState
    }

    private fun onProblemDetailsToggle() {
        closeSiblings(getProblemDetailsState)
        getProblemDetailsState.isExpanded = !getProblemDetailsState.isExpanded
        getProblemDetailsState.error = null
        problemDetailsState.value = getProblemDetailsState
    }

    private fun onProblemDetailsChange(value: String) {
        getProblemDetailsState.isExpanded = false
        if (parkRequestData.problemDetails.value != value) {
            parkRequestData.problemDetails.setValue(value)
        } else
            problemDetailsState.value = getProblemDetailsState
    }

    private fun onAdditionalDetailsToggle() {
        closeSiblings(getAdditionalDetailsState)
        getAdditionalDetailsState.isExpanded = !getAdditionalDetailsState.isExpanded
        getAdditionalDetailsState.error = null
        additionalDetailsState.value = getAdditionalDetailsState
    }

    private fun onAdditionalDetailsChange(value: String) {
        getAdditionalDetailsState.isExpanded = false
        if (parkRequestData.additionalDetails.value != value) {
            parkRequestData.additionalDetails.setValue(value)
        } else
            additionalDetailsState.value = getAdditionalDetailsState
    }

    private fun onDescriptionChange(value: String) {
        // Input is cut to the description's maximum length before it is stored, so over-long
        // pastes are shortened rather than rejected.
        parkRequestData.description.setText(truncate(getDescriptionState.maxLength, value))
    }

    /**
     * Validation runs on every focus change, whether focus was gained or lost.
     */
    private fun onFocusChange(isFocused: Boolean) {
        validate()
    }

}
