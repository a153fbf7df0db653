/*
 * Backs a service-request form made of two option pickers, a free-text description and an
 * emergency-response toggle. Each field has a Compose state that holds a mutable model. Handlers
 * write user input into the request object, not the state. The base class's applyFieldChanges then
 * hands back the changed request fields, and each matching state is refreshed from them, while
 * updateContactErrors turns failing fields into messages. onEmergencyStatusLoaded must run before
 * any handler or restore that reads req, because it creates the request that req points to and
 * copies options and limits into the models. submit copies request values into a complaint and a
 * list of fields and passes them to the repository.
 */
package callarel

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.address.BaseFormViewModel
import app.address.map.AddressRepo
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldToggleModel
import app.icons.IconResolver as Appearance
import app.servicerequest.FormRepository
import app.text.isRequiredOrOptional
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dpr.CallaRelRequest

class CallaRelFormViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    // create request
    lateinit var req: CallaRelRequest
    /** The loaded emergency status, kept here since the base class keeps its copy private. */
    private var emergencyStatus: EmergencyStatusResponse? = null
    /**
     * This starts as a placeholder with the emergency flag off. onEmergencyStatusLoaded replaces it
     * and points req at the same instance, so getRequest and req then share one object.
     */
    var emptyRequest: CallaRelRequest =
        CallaRelRequest(EmergencyStatusResponse(false), currentLocale)

    // request fields' states
    val problemTypeState = mutableStateOf(
        FieldOptionModel(
            hint = Appearance.getAppString(R.string.select_a_problem),
            label = Appearance.getAppString(2131821091),
            options = emptyList(),
            onToggle = ::onProblemTypeToggle,
            onValueChange = ::onProblemTypeChange,
        ),
        neverEqualPolicy()
    )

    /**
     * Like every state here, this uses neverEqualPolicy, so assigning back the same model instance
     * after mutating it still counts as a change and triggers recomposition. That is why handlers
     * end with state.value = getXState().
     */
    val problemDetailsState = mutableStateOf(
        FieldOptionModel(
            hint = Appearance.getAppString(2131821090),
            label = Appearance.getAppString(R.string.problem_details),
            options = emptyList(),
            onToggle = ::onProblemDetailsToggle,
            onValueChange = ::onProblemDetailsChange,
        ),
        neverEqualPolicy()
    )

    /**
     * The limit of 0 is a placeholder. onEmergencyStatusLoaded replaces minLength and maxLength
     * with the request's own limits.
     */
    val descriptionState = mutableStateOf(
        FieldTextModel(
            label = Appearance.getAppString(R.string.description_optional),
            hint = Appearance.getAppString(R.string.description_hint),
            isRequired = false,
            isSingleLine = false,
            maxLength = 0,
            onValueChange = ::onDescriptionChange,
            onFocusChange = ::onFocusChange
        ),
        neverEqualPolicy()
    )

    /**
     * The empty label and the visibility are set in onEmergencyStatusLoaded from the emergency
     * status message and its inEffect flag.
     */
    val emrResponseState = mutableStateOf(
        FieldToggleModel(
            value = false, label = "",
            onValueChange = ::onEmrResponseChange
        ),
        neverEqualPolicy()
    )

    init {
        // Only the placeholder is bound here. req stays uninitialised until
        // onEmergencyStatusLoaded, and reading it earlier throws
        // UninitializedPropertyAccessException.
        bindRequest(emptyRequest)
    }

    /**
     * Each getter returns the model instance the state already holds, so mutations made through it
     * change that model in place. The UI sees them only once the state's value is reassigned.
     */
    fun getProblemTypeState(): FieldOptionModel = problemTypeState.value as FieldOptionModel

    fun getProblemDetailsState(): FieldOptionModel = problemDetailsState.value as FieldOptionModel

    fun getDescriptionState(): FieldTextModel = descriptionState.value as FieldTextModel

    fun getEmrResponseState(): FieldToggleModel = emrResponseState.value as FieldToggleModel

    private fun onProblemTypeToggle() {
        collapseOthers(getProblemTypeState())
        getProblemTypeState().isExpended = !getProblemTypeState().isExpended
        // Opening or closing the picker clears its shown error. updateContactErrors sets the error
        // again when this field is reported as failing.
        getProblemTypeState().error = null
        problemTypeState.value = getProblemTypeState()
    }

    private fun onProblemTypeChange(value: String) {
        // The picker collapses after any pick, whether or not the pick changed the value.
        getProblemTypeState().isExpended = false
        // Selecting changes the request field, which flows back through applyFieldChanges. An
        // unchanged pick never reaches there, so the collapsed state is pushed directly.
        if (req.problemType.selectedKey != value) {
            req.problemType.setSelectedKey(value)
        } else {
            problemTypeState.value = getProblemTypeState()
        }
    }

    private fun onProblemDetailsToggle() {
        collapseOthers(getProblemDetailsState())
        getProblemDetailsState().isExpended = !getProblemDetailsState().isExpended
        getProblemDetailsState().error = null
        problemDetailsState.value = getProblemDetailsState()
    }

    private fun onProblemDetailsChange(value: String) {
        getProblemDetailsState().isExpended = false
        // Follows the same rule as the problem-type picker: only a new key goes to the request,
        // and a repeated key just pushes the collapsed state.
        if (req.problemDetails.selectedKey != value) {
            req.problemDetails.setSelectedKey(value)
        } else {
            problemDetailsState.value = getProblemDetailsState()
        }
    }

    /**
     * The text is cut to the model's maxLength, which comes from the request. The state's
     * displayed value is updated later, in applyFieldChanges.
     */
    private fun onDescriptionChange(value: String) {
        // update state
        req.description.setText(truncate(getDescriptionState().maxLength, value))
    }

    private fun onFocusChange(hasFocus: Boolean) {
        // update state
        validateAll()
    }

    /**
     * A null value counts as false, so the first toggle sets true. After that the value flips each
     * time: true to false, then false to true.
     */
    private fun onEmrResponseChange() {
        // update request
        req.nycEMResponse.setValue(!(req.nycEMResponse.value ?: false))
        // update state
        validateAll()
    }

    override fun defaultTitle(): String =
        getResourceString(R.string.tree_obstruction_title)

    /**
     * Before onEmergencyStatusLoaded this is the placeholder. After it, this is the same object as
     * req.
     */
    override fun getRequest(): Request = emptyRequest

    override fun onRestoreViewModelState(): Bundle? {
        val bundle = super.onRestoreViewModelState()

        // With a null bundle nothing is restored and null is returned. The keys match those
        // written in onSaveViewModelState, and error texts go straight into the models.
        bundle?.run {
            // Restored values go into req, not the UI states. The states then refresh when
            // applyFieldChanges handles the changed fields.
            req.problemType.setSelectedKey(getString("field_problem_type"))
            getProblemTypeState().error = getString("field_problem_type_err")
            req.problemDetails.setSelectedKey(getString("field_problem_details"))
            getProblemDetailsState().error = getString("field_problem_details_err")
            req.description.setText(getString("field_description"))
            getDescriptionState().error = getString("field_description_err")
            // If the key is missing, the toggle is restored as false.
            req.nycEMResponse.setValue(
                getBoolean("field_oem_event_response", false)
            )
        }

        return bundle
    }

    override fun onSaveViewModelState(): Bundle {
        val bundle = super.onSaveViewModelState()

        bundle.run {
            // Values are read from the models, not from req. The models mirror req because
            // applyFieldChanges updates them.
            putString("field_problem_type", getProblemTypeState().value)
            putString("field_problem_type_err", getProblemTypeState().error)
            putString("field_problem_details", getProblemDetailsState().value)
            putString("field_problem_details_err", getProblemDetailsState().error)
            putString("field_description", getDescriptionState().value)
            putString("field_description_err", getDescriptionState().error)
            putBoolean("field_oem_event_response", getEmrResponseState().value)
        }

        return bundle
    }

    override fun normalizeContactFields() {
        super.normalizeContactFields()
        // A null description stays null, because trim is only called through the safe call.
        req.description.setText(req.description.text?.trim())
    }

    override fun onEmergencyStatusLoaded(emergencyStatusResponse: EmergencyStatusResponse) {
        emergencyStatus = emergencyStatusResponse
        // Each load builds a fresh request from the status and the current locale, so req and
        // getRequest share it.
        emptyRequest = CallaRelRequest(emergencyStatusResponse, currentLocale)
        req = emptyRequest

        // The two pickers are appended to the base class's field list.
        fieldList.run {
            add(getProblemTypeState())
            add(getProblemDetailsState())
        }

        // override address step details
        addressField.label = getResourceString(R.string.tree_obstruction_title)
        addressField.addressSpecs.mapTitle = getResourceString(R.string.tree_obstruction_title)
        // The picker options are the request fields' option keys. The details options are reloaded
        // whenever the problem type changes, in applyFieldChanges.
        getProblemTypeState().options = req.problemType.getOptionKeys()
        getProblemDetailsState().options = req.problemDetails.getOptionKeys()
        getDescriptionState().minLength = req.description.minLength
        getDescriptionState().maxLength = req.description.maxLength
        getEmrResponseState().isVisible = emergencyStatusResponse.inEffect
        // When the status has no message, the label falls back to an app string.
        getEmrResponseState().label =
            emergencyStatusResponse.message ?: Appearance.getAppString(2131820987)
        configure(false, true, setOf(emptyRequest.dateTimeObserved))

        // The base call comes last, so req and the field models are already set up when it runs.
        super.onEmergencyStatusLoaded(emergencyStatusResponse)
    }

    override fun applyFieldChanges(items: List<Any?>): ArrayList<Any?> {
        // filter out unsupported field types and update components
        val newItems = ArrayList<Any?>()
        // Items are matched against the request fields by equality. Anything that is not one of
        // these four fields is passed back to the caller unchanged.
        super.applyFieldChanges(items).forEach {
            when (it) {
                req.problemType -> {
                    // A null selection is shown as an empty string. The details value below is
                    // passed through as it is, null included.
                    getProblemTypeState().value = req.problemType.selectedKey ?: ""
                    getProblemTypeState().isVisible = req.problemType.isRequiredOrOptional()
                    getProblemTypeState().error = null
                    problemTypeState.value = getProblemTypeState()
                    // Changing the problem type reloads the details options from the request, so
                    // the second picker follows the first.
                    getProblemDetailsState().options = req.problemDetails.getOptionKeys()
                }

                req.problemDetails -> {
                    getProblemDetailsState().value = req.problemDetails.selectedKey
                    getProblemDetailsState().error = null
                    getProblemDetailsState().isVisible = req.problemDetails.isRequiredOrOptional()
                    problemDetailsState.value = getProblemDetailsState()
                }

                req.description -> {
                    getDescriptionState().value = req.description.text ?: ""
                    getDescriptionState().error = null
                    descriptionState.value = getDescriptionState()
                }

                req.nycEMResponse -> {
                    getEmrResponseState().value = req.nycEMResponse.value ?: false
                    emrResponseState.value = getEmrResponseState()
                }
                else -> newItems.add(it)
            }
        }
        return newItems
    }

    override fun updateContactErrors(items: List<Any?>): ArrayList<Any?> {
        // applies request fields specific errors
        // updates the fields component by setting the error messages
        val newItems = ArrayList<Any?>()
        // Each of these three fields, when returned, gets a fixed message. The emergency toggle
        // has no branch here and passes through to newItems.
        super.updateContactErrors(items).forEach {
            when (it) {
                req.problemType -> {
                    getProblemTypeState().error = getResourceString(R.string.select_a_problem_message)
                    problemTypeState.value = getProblemTypeState()
                }

                req.problemDetails -> {
                    getProblemDetailsState().error = getResourceString(R.string.select_a_problem_message)
                    problemDetailsState.value = getProblemDetailsState()
                }

                req.description -> {
                    getDescriptionState().error = getResourceString(R.string.desc_message)
                    descriptionState.value = getDescriptionState()
                }
                else -> newItems.add(it)
            }
        }
        return newItems
    }

    override suspend fun submit(
        srNumber: String,
        complaint: Complaint
    ) {
        // update complaint
        val context = getApplication<Application>()
        with(complaint) {
            description = req.description.text
            problem = req.problem.text
        }
        val locationType =
            ComplaintField(srNumber, "field_location_type", req.locationType.text)
        val problemType =
            ComplaintField(srNumber, "field_problem_details", req.problemType.selectedKey)
        val problemDetails =
            ComplaintField(srNumber, "field_additional_details", req.problemDetails.selectedKey)
        // create request fields
        val fields = mutableListOf(locationType, problemType, problemDetails)
        // append optional fields
        emergencyStatus?.run {
            val emResponse =
                ComplaintField(
                    srNumber,
                    "field_oem_event_response",
                    getEmrResponseState().value.toString()
                )
            val emName = ComplaintField(srNumber, "field_oem_event_name", message)
            fields.addAll(listOf(emResponse, emName))
        }
        // create complaint details
        val details = addressField.buildSummary(context, srNumber)
        val images = attachmentField.saveAttachments(context, srNumber)
        val audios = contactFields.toComplaintContact(srNumber)
        val videos = contactFields.saveToProfile
        // The fields are copied into a new ArrayList before being handed to the repository along
        // with the summary, attachments and contact data.
        repository.recordComplaint(complaint, details, images, ArrayList(fields), audios, videos)
    }
}
