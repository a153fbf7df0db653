/*
 * Backs a service-request form whose own fields are a location-type dropdown, a business name, a
 * problem-type dropdown and a description, while the base class supplies the address, date/time,
 * attachments and contact parts. UI callbacks write only into the shared request object.
 * applyFieldChanges then copies each changed request field into its Compose model and reassigns
 * the state so observers redraw. updateContactErrors marks invalid fields the same way, a Bundle
 * carries values and errors across process death, and submit turns the request into ComplaintField
 * rows for the repository.
 */
package app.norribex.form

import app.address.map.AddressRepo
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.address.BaseFormViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dohmh.NorriBexRequest
import app.icons.IconResolver
import app.servicerequest.FormRepository
import app.text.truncate
import app.text.ValidationUtils

class NorriBexViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle,
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    /**
     * request is the same instance under a private name, and getRequest returns it too, so the
     * base class and this class always read and write one request.
     */
    val establishmentRequest = NorriBexRequest(currentLocale)
    private val request = establishmentRequest
    /**
     * Only the exact parameter value "true" hides the problem type; a missing parameter falls back
     * to "false", and any other string leaves it visible.
     */
    val problemTypeVisible = getParameterOrDefault("problemTypeHide", "false") != "true"

    /********************* Location Type *********************/
    private val locationTypeState: MutableState<FieldOptionModel> = mutableStateOf(
        FieldOptionModel(
            value = "",
            label = IconResolver.getAppString(R.string.intersection_location_label),
            hint = IconResolver.getAppString(R.string.intersection_location_placeholder),
            isEnabled = false,
            options = request.locationType.getOptionKeys(),
            onToggle = {
                collapseOthers(getLocationTypeState())
                locationTypeState.value.isExpended = !locationTypeState.value.isExpended
                locationTypeState.value.error = null
                locationTypeState.value = locationTypeState.value // republish the state
            },
            onValueChange = { key ->
                locationTypeState.value.isExpended = false
                if (request.locationType.selectedKey != key) {
                    // A changed key goes only into the request; the visible value is copied back
                    // from the request in applyFieldChanges.
                    request.locationType.setSelectedKey(key)
                } else {
                    // The key is unchanged, so no applyFieldChanges will follow; the state was
                    // created with neverEqualPolicy, so reassigning the same instance still
                    // notifies observers and shows the dropdown closed.
                    locationTypeState.value = locationTypeState.value // republish the state
                }
            },
        ),
        neverEqualPolicy(),
    )

    /**
     * Callers mutate the returned model in place, and the change only reaches the UI once the
     * owning state is reassigned.
     */
    fun getLocationTypeState() = locationTypeState.value

    /********************* Business Name *********************/
    private val businessNameState: MutableState<FieldTextModel> = mutableStateOf(
        FieldTextModel(
            value = "",
            label = IconResolver.getAppString(R.string.business_name_label),
            hint = IconResolver.getAppString(R.string.business_name_placeholder),
            maxLength = request.businessName.maxLength,
            minLength = request.businessName.minLength,
            isRequired = false,
            onValueChange = {
                request.businessName.setText(truncate(getBusinessNameState().maxLength, it))
            },
            onFocusChange = { validateAll() },
        ),
        neverEqualPolicy(),
    )

    /**
     * onValueChange cuts input to the model's maxLength before it reaches the request, so the
     * request never holds longer text; leaving the field runs validateAll.
     */
    fun getBusinessNameState() = businessNameState.value

    /********************* Problem Type *********************/
    private val problemTypeState: MutableState<FieldOptionModel> = mutableStateOf(
        FieldOptionModel(
            value = "",
            label = IconResolver.getAppString(R.string.problem_type_label),
            hint = IconResolver.getAppString(R.string.problem_type_placeholder),
            isEnabled = false,
            options = emptyList(),
            onToggle = {
                collapseOthers(getProblemTypeState())
                problemTypeState.value.isExpended = !problemTypeState.value.isExpended
                problemTypeState.value.error = null
                problemTypeState.value = problemTypeState.value // republish the state
            },
            onValueChange = { key ->
                problemTypeState.value.isExpended = false
                if (request.problemType.selectedKey != key) {
                    // A changed key goes only into the request; the visible value is copied back
                    // from the request in applyFieldChanges.
                    request.problemType.setSelectedKey(key)
                } else {
                    // Same republish as for location type: selecting the already chosen key only
                    // closes the dropdown.
                    problemTypeState.value = problemTypeState.value // republish the state
                }
            },
        ),
        neverEqualPolicy(),
    )

    /**
     * The problem-type options start empty and are filled from request.problemType.getOptionKeys()
     * in applyFieldChanges.
     */
    fun getProblemTypeState() = problemTypeState.value

    /********************* Description *********************/
    private val descriptionState: MutableState<FieldTextModel> = mutableStateOf(
        FieldTextModel(
            value = "",
            label = IconResolver.getAppString(R.string.description_details_label),
            hint = IconResolver.getAppString(R.string.description_details_placeholder),
            maxLength = request.description.maxLength,
            minLength = request.description.minLength,
            isSingleLine = false,
            minLines = 3,
            isRequired = ValidationUtils.isRequiredInput(request.description),
            onValueChange = {
                request.description.setText(truncate(getDescriptionState().maxLength, it))
            },
            onFocusChange = { validateAll() },
        ),
        neverEqualPolicy(),
    )

    /**
     * The description is multi-line with at least three lines, truncated like the business name,
     * and required only when ValidationUtils says the request field is required.
     */
    fun getDescriptionState() = descriptionState.value

    /**
     * Property initializers run before this block, so every state model already exists when it is
     * added to fieldList.
     */
    init {
        // Both dropdown models are added to optionFields so the base class can work with them, for
        // example when collapseOthers runs from an onClick.
        fieldList.add(getLocationTypeState())
        fieldList.add(getProblemTypeState())

        // Setup the map location state
        val mapState = addressField

        // Setup map view
        mapState.label = IconResolver.getAppString(R.string.map_address_label)
        mapState.addressSpecs.mapTitle = IconResolver.getAppString(R.string.map_address_label)
        mapState.forwardUpdates = true

        // Setup the date and time
        configure(false, true, setOf(request.dateTimeObserved))
    }

    /**
     * Returns the instance created at construction, never a new one, so state written by the
     * callbacks is what the base class validates and submits.
     */
    override fun getRequest(): Request {
        return establishmentRequest
    }

    /**
     * Each field is saved as a value key and an "_err" key; onRestoreViewModelState reads the same
     * eight keys, so a renamed key must change in both methods.
     */
    override fun onSaveViewModelState(): Bundle {
        val newState = super.onSaveViewModelState()
        newState.putString("field_location_type", getLocationTypeState().value)
        newState.putString("field_location_type_err", getLocationTypeState().error)
        newState.putString("field_business_name", getBusinessNameState().value)
        newState.putString("field_business_name_err", getBusinessNameState().error)
        newState.putString("field_problem_type", getProblemTypeState().value)
        newState.putString("field_problem_type_err", getProblemTypeState().error)
        newState.putString("field_description", getDescriptionState().value)
        newState.putString("field_description_err", getDescriptionState().error)
        return newState
    }

    /**
     * When the base class returns null, nothing is restored and null is passed on.
     */
    override fun onRestoreViewModelState(): Bundle? {
        val newState = super.onRestoreViewModelState()
        // Restore the previous state if available
        if (newState != null) {
            // Restored values go into the request rather than the field models, and
            // applyFieldChanges then copies them into the visible state. A missing key restores
            // null.
            request.locationType.setSelectedKey(
                newState.getString(
                    "field_location_type"
                ))
            getLocationTypeState().error = newState.getString("field_location_type_err")

            request.businessName.setText(
                newState.getString("field_business_name"))
            getBusinessNameState().error = newState.getString("field_business_name_err")

            request.problemType.setSelectedKey(
                newState.getString("field_problem_type"))
            getProblemTypeState().error = newState.getString("field_problem_type_err")

            request.description.setText(
                newState.getString("field_description"))
            getDescriptionState().error = newState.getString("field_description_err")
        }
        return newState
    }

    /**
     * The base class normalizes first; trimming keeps null text null because of the safe call, and
     * a whitespace-only entry becomes empty.
     */
    override fun normalizeContactFields() {
        super.normalizeContactFields()
        request.description.setText(request.description.text?.trim())
        request.businessName.setText(request.businessName.text?.trim())
    }

    /**
     * Each field the base class still reports as invalid and that belongs to this form gets an
     * error and a republish, and everything else is returned for callers to handle. For example,
     * [locationType, X] sets the location-type error and returns [X].
     */
    override fun updateContactErrors(fields: List<Any?>): ArrayList<Any?> {
        val outstanding = super.updateContactErrors(fields)
        val remaining = ArrayList<Any?>()
        for (field in outstanding) {
            when {
                field == request.locationType -> {
                    getLocationTypeState().error = getResourceString(R.string.default_error_message)
                    locationTypeState.value = getLocationTypeState()
                }

                field == request.businessName -> {
                    getBusinessNameState().error = getResourceString(R.string.default_error_message)
                    businessNameState.value = getBusinessNameState()
                }

                field == request.problemType -> {
                    getProblemTypeState().error = getResourceString(R.string.default_error_message)
                    problemTypeState.value = getProblemTypeState()
                }

                field == request.description -> {
                    // The description uses the longer error text; the other three use the default
                    // message.
                    getDescriptionState().error = getResourceString(R.string.default_error_long)
                    descriptionState.value = getDescriptionState()
                }

                else -> {
                    remaining.add(field)
                }
            }
        }
        return remaining
    }

    /**
     * Fields the base class did not consume are matched against this form's request fields.
     * Matches are copied into their models with errors cleared and then republished, the address
     * is consumed here, and the rest are returned.
     */
    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        // Do a single pass through the fields looking for fields this class needs to handle
        // Make sure all the data stays in sync
        val remaining = ArrayList<Any?>()
        for (field in super.applyFieldChanges(list)) {
            when {

                // The address type follows the chosen address: an intersection name or the other
                // address name, or a null key when there is no nycAddress.
                field == request.address -> {
                    request.addressType.setSelectedKey(
                        addressField.nycAddress?.let {
                            if (it.isIntersection()) IconResolver.getAppString(
                                R.string.intersection_address_name
                            ) else IconResolver.getAppString(R.string.uad_address_name)
                        })
                }

                field == request.locationType -> {
                    // The selected key can be null, for example after a restore that found no
                    // saved key.
                    getLocationTypeState().value = request.locationType.selectedKey
                    getLocationTypeState().error = null
                    locationTypeState.value = getLocationTypeState()
                }

                field == request.businessName -> {
                    getBusinessNameState().value = request.businessName.text ?: ""
                    getBusinessNameState().error = null
                    businessNameState.value = getBusinessNameState()
                }

                field == request.problemType -> {
                    // The options are refreshed on every change of the field, before the selection
                    // is resolved.
                    getProblemTypeState().options = request.problemType.getOptionKeys()
                    // The "problemType" parameter, when it differs from the default, replaces the
                    // selection; otherwise the current key stays. An empty result becomes null, so
                    // with no key and no parameter, "" turns into null.
                    request.problemType.setSelectedKey(
                        getParameterOrDefault("problemType", request.problemType.selectedKey ?: "").ifEmpty { null })
                    getProblemTypeState().value = request.problemType.selectedKey
                    // The field is shown only when the parameter allows it and the request marks
                    // problem type as required or optional.
                    getProblemTypeState().isVisible =
                        (problemTypeVisible && ValidationUtils.isRequiredOrOptional(request.problemType))
                    getProblemTypeState().error = null
                    problemTypeState.value = getProblemTypeState()
                }

                field == request.description -> {
                    getDescriptionState().value = request.description.text ?: ""
                    getDescriptionState().error = null
                    descriptionState.value = getDescriptionState()
                }
                else -> remaining.add(field)
            }
        }
        return remaining
    }

    /**
     * Copies the description and request.problem text onto the complaint, builds the form-specific
     * rows, saves attachments and contact details, and records everything through the repository
     * in one call.
     */
    override suspend fun submit(srNumber: String, newRequest: Complaint) {
        val context = getApplication<Application>()
        newRequest.apply {
            description = request.description.text
            problem = request.problem.text
        }
        // The submitted keys are not the Bundle keys: the problem type goes out as
        // "field_problem_details", and the additional details, which have no model here, are sent
        // as well.
        val formFields = arrayOf(
            ComplaintField(
                srNumber,
                "field_location_type",
                request.locationType.selectedKey
            ),
            ComplaintField(
                srNumber,
                "field_address_type",
                request.addressType.selectedKey
            ),
            ComplaintField(
                srNumber,
                "field_problem_details",
                request.problemType.selectedKey
            ),
            ComplaintField(
                srNumber,
                "field_business_name",
                request.businessName.text
            ),
            ComplaintField(
                srNumber,
                "field_additional_details",
                request.additionalDetails.text
            ),
        )

        // This local list shadows the base class's fieldList inside submit.
        val fieldList = listOf(*formFields)

        // The address summary, saved attachments and contact rows are all keyed by the same
        // srNumber as the form rows.
        val locationStr = addressField.buildSummary(context, srNumber)
        val contactLogFields = attachmentField.saveAttachments(context, srNumber)
        val contactFields = getContactFields().toComplaintContact(srNumber)
        // localFields says whether the contact details are kept as the profile.
        val localFields = getContactFields().saveToProfile

        // The form rows are wrapped in an ArrayList because recordComplaint receives an ArrayList
        // here, not the read-only list.
        repository.recordComplaint(newRequest, locationStr, contactLogFields, ArrayList(fieldList), contactFields, localFields)
    }

}
