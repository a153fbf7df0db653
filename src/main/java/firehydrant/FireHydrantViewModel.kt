/*
 * Drives a service-request form for a fire hydrant problem. It holds one request object and
 * Compose state for a banner, a problem-type picker and a description field, and copies values
 * between them through the base form's hooks. Once emergency status loads, it either swaps in a
 * request built with the emergency flag and shows the banner, or adds and fills the problem-type
 * picker. Validation errors and field changes arrive from the base class as lists: entries this
 * class handles are applied to its models and removed, and the rest are passed on. Submission
 * copies request values into a complaint record along with the address, attachments and contact
 * data.
 */
package firehydrant

import app.address.map.AddressRepo
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.complaint.ComplaintField
import app.field.FieldAlertModel
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.address.BaseFormViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dep.FireHydrantRequest
import app.icons.IconResolver
import app.data.Complaint
import app.servicerequest.FormRepository
import app.text.ValidationUtils
import app.text.truncate

class FireHydrantViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {
    /**
     * Built with the emergency flag off and replaced in onEmergencyStatusLoaded when an emergency
     * is in effect, so request and activeRequest point to the same object after either path.
     */
    private var activeRequest =
        FireHydrantRequest(false, currentLocale)

    var request: FireHydrantRequest = activeRequest

    override fun getRequest(): Request = request

    /**
     * neverEqualPolicy makes every assignment to value notify readers even when the same object is
     * assigned again, which is how the mutate-then-reassign pattern below forces recomposition for
     * all three states.
     */
    val bannerState: MutableState<FieldAlertModel> = mutableStateOf(
        FieldAlertModel(
            IconResolver.getAppString(R.string.emergency_message),
            false,
            null
        ), neverEqualPolicy()
    )

    /**
     * The picker starts with an empty value and no options; its options and visibility are filled
     * in only when no emergency is in effect.
     */
    private val problemTypeState: MutableState<FieldOptionModel> = mutableStateOf(
        FieldOptionModel(
            "",
            label = IconResolver.getAppString(R.string.problem_type),
            hint = IconResolver.getAppString(R.string.problem_type_hint),
            options = emptyList(),
            onValueChange = ::onProblemTypeChange,
            onToggle = ::onProblemTypeToggle
        ), neverEqualPolicy()
    )

    /**
     * Reads request, which is initialized on an earlier line, so the length limits come from the
     * request built with the emergency flag off.
     */
    private val descriptionState: MutableState<FieldTextModel> = mutableStateOf(
        FieldTextModel(
            label = IconResolver.getAppString(R.string.comment),
            hint = IconResolver.getAppString(R.string.description_hint),
            isSingleLine = false,
            isRequired = ValidationUtils.isRequiredInput(request.description),
            minLength = request.description.minLength,
            maxLength = request.description.maxLength,
            onFocusChange = ::onFocusChange,
            onValueChange = ::onDescriptionChange
        ), neverEqualPolicy()
    )

    init {
        // Runs after all three states exist, because property initializers and init blocks execute
        // in source order.
        bindRequest(activeRequest)
    }

    val descriptionModel: FieldTextModel get() = descriptionState.value
    val problemTypeModel: FieldOptionModel get() = problemTypeState.value

    override fun getLocationTitle(): String {
        return getResourceString(R.string.location)
    }

    override fun onRestoreViewModelState(): Bundle? {
        // Applies nothing when the base class returns null, and a missing key gives null from
        // getString. The problem type and description are restored into the request, while their
        // errors go straight onto the models.
        return super.onRestoreViewModelState()?.also { bundle ->
            request.problemType.setSelectedKey(bundle.getString("field_problem_type"))
            problemTypeModel.error = bundle.getString("field_problem_type_err")

            request.description.setText(bundle.getString("field_description"))
            descriptionModel.error = bundle.getString("field_description_err")
        }
    }

    override fun onSaveViewModelState(): Bundle {
        // Stores the models' displayed values and errors under the same keys that
        // onRestoreViewModelState reads back.
        return super.onSaveViewModelState().also { bundle ->
            bundle.putString("field_problem_type", problemTypeModel.value)
            bundle.putString("field_problem_type_err", problemTypeModel.error)

            bundle.putString("field_description", descriptionModel.value)
            bundle.putString("field_description_err", descriptionModel.error)
        }
    }

    override fun normalizeContactFields() {
        super.normalizeContactFields()

        // trim surrounding whitespace from description
        request.description.setText(request.description.text?.trim())
    }

    override fun onEmergencyStatusLoaded(emergencyStatusResponse: EmergencyStatusResponse) {
        // In an emergency the picker never joins fieldList and stays hidden; otherwise it is added
        // and given the request's option keys.
        if (emergencyStatusResponse.inEffect) {
            activeRequest = FireHydrantRequest(true, currentLocale)
            request = activeRequest
            bannerState.value.isVisible = true
        } else {
            fieldList.add(problemTypeModel)
            problemTypeModel.options = request.problemType.getOptionKeys()
            problemTypeModel.isVisible = true
        }

        addressField.label = getResourceString(R.string.location)
        addressField.addressSpecs.mapTitle = getResourceString(R.string.location)

        // Runs after any request swap so it receives the current request's dateTimeObserved, and
        // the base handler is called last, once these fields are set up.
        configure(false, true, setOf(activeRequest.dateTimeObserved))
        super.onEmergencyStatusLoaded(emergencyStatusResponse)
    }

    override fun updateContactErrors(list: List<Any?>): ArrayList<Any?> {
        // Each entry equal to the problem type or description gets its error text and is dropped,
        // so the returned list holds only entries this class does not handle; for example,
        // [problemType, x] gives [x] with the picker's error set.
        return super.updateContactErrors(list).filterTo(ArrayList()) {
            when {
                it == request.problemType -> {
                    problemTypeModel.error = getResourceString(R.string.errorTextEmpty)
                    // to refresh state
                    problemTypeState.value = problemTypeModel
                    false
                }

                it == request.description -> {
                    descriptionModel.error = getResourceString(R.string.errorTypeDetails)
                    // to refresh state
                    descriptionState.value = descriptionModel
                    false
                }

                else -> true
            }
        }
    }

    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        // Mirrors the changed request value into the matching model, using an empty string for
        // null, then clears its error and drops the entry; other entries are returned to the
        // caller.
        return super.applyFieldChanges(list).filterTo(ArrayList()) {
            when {
                it == request.problemType -> {
                    problemTypeModel.value = request.problemType.selectedKey ?: ""
                    problemTypeModel.error = null
                    problemTypeState.value = problemTypeModel
                    false
                }
                it == request.description -> {
                    descriptionModel.value = request.description.text ?: ""
                    descriptionModel.error = null
                    descriptionState.value = descriptionModel
                    false
                }
                else -> true
            }
        }
    }

    override suspend fun submit(
        hash: String,
        complaint: Complaint
    ) {
        val context = getApplication<Application>()

        // The complaint's problem comes from request.problem, while the picker's selected key is
        // stored separately as field_problem_details.
        complaint.description = request.description.text
        complaint.problem = request.problem.text

        // The extra fields, attachments and contact data are all keyed by the same hash.
        repository.recordComplaint(
            complaint = complaint,
            address = addressField.buildSummary(context, hash),
            fields = arrayListOf(
                ComplaintField(
                    hash,
                    "field_location_type",
                    request.locationType.text
                ),
                ComplaintField(
                    hash,
                    "field_problem_type",
                    request.problem.text
                ),
                ComplaintField(
                    hash,
                    "field_problem_details",
                    request.problemType.selectedKey
                )
            ),
            attachments = attachmentField.saveAttachments(
                context = context,
                srNumber = hash
            ),
            contact = contactFields.toComplaintContact(hash),
            cache = contactFields.saveToProfile
        )
    }

    /**
     * Keep description from exceeding maxLength
     */
    private fun onDescriptionChange(text: String) {
        // Reads maxLength from the current state value and writes the truncated text to the
        // request only, not to the model.
        request.description.setText(descriptionState.value.maxLength.let { max ->
            truncate(max, text)
        })
    }

    /**
     * Validate fields on focus change
     */
    private fun onFocusChange(hasFocus: Boolean) {
        // hasFocus is ignored, so all fields are validated both when focus arrives and when it
        // leaves.
        validateAll()
    }

    /**
     * Expand or collapse options list
     */
    private fun onProblemTypeToggle() {
        // Other fields are collapsed before this one flips, and reassigning the state makes the
        // new expanded flag and the cleared error show.
        collapseOthers(problemTypeModel)
        problemTypeModel.isExpended = !problemTypeModel.isExpended
        problemTypeModel.error = null
        problemTypeState.value = problemTypeModel
    }

    /**
     * Handle input/selection in text field
     */
    private fun onProblemTypeChange(text: String) {
        problemTypeModel.isExpended = false

        // A new key goes to the request; picking the current key changes nothing there, so the
        // state is reassigned to redraw the now-collapsed picker.
        if (request.problemType.selectedKey != text) {
            request.problemType.setSelectedKey(text)
        } else {
            problemTypeState.value = problemTypeModel
        }
    }
}
