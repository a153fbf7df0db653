/*
 * Keeps the form state for an abandoned-vehicle report, with an AbandonedVehiclePlatesRequest
 * holding the field values and two Compose models mirroring its location type and description.
 * Model callbacks write edits into the request. applyFieldChanges and updateContactErrors then
 * copy values or errors back onto the models and return the fields they do not own. Both models
 * use neverEqualPolicy, so assigning a model to itself after changing it is what triggers
 * recomposition.
 */
package app.screens.abandonedvehicle

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import app.address.BaseFormViewModel
import app.address.map.AddressRepo
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.icons.IconResolver
import app.servicerequest.FormRepository
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd.AbandonedVehiclePlatesRequest

class AbandonedVehicleViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle,
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {
    /**
     * Every field callback writes into this request, and submit reads from it.
     */
    private val request = AbandonedVehiclePlatesRequest(currentLocale)

    override fun defaultTitle(): String
        = getResourceString(R.string.nyc_abandoned_vehicle)

    /**
     * The starting selection and the option list come from the request. neverEqualPolicy makes
     * each self-assignment below count as a change, even though the instance is the same.
     */
    var locationTypeState: FieldOptionModel by mutableStateOf(request.locationType.run {
        FieldOptionModel(
            value = selectedKey,
            label = IconResolver.getAppString(R.string.location),
            hint = IconResolver.getAppString(R.string.location_photos_hint),
            options = getOptionKeys(),
            onToggle = ::onLocationTypeToggle,
            onValueChange = ::onLocationTypeChange,
        )
    }, neverEqualPolicy())
        private set

    /**
     * Starts from the request's text, using an empty string when that text is null, and takes its
     * length limits from the request field.
     */
    var descriptionState: FieldTextModel by mutableStateOf(request.description.run {
        FieldTextModel(
            value = text.orEmpty(),
            label = IconResolver.getAppString(R.string.crimes_details),
            hint = IconResolver.getAppString(R.string.crimes_details_hint),
            isSingleLine = false,
            minLines = 3,
            maxLength = maxLength,
            minLength = minLength,
            onValueChange = ::onDescriptionChange,
            onFocusChange = ::onFocusChange,
        )
    }, neverEqualPolicy())
        private set

    init {
        addressField.let {
            it.label = getResourceString(R.string.nyc_abandoned_vehicle)
            it.addressSpecs.mapTitle = getResourceString(R.string.nyc_abandoned_vehicle)
        }

        // Contact info is included and stays editable, and the observed date is left out of the
        // form's change hash.
        configure(
            notify = false,
            force = true,
            excludeFromSnapshot = setOf(request.dateTimeObserved)
        )
    }

    private fun onLocationTypeToggle() {
        // The error is cleared on every tap, before the options are checked.
        locationTypeState.error = null
        // Only expand or collapse when there is something to pick from
        if (locationTypeState.options.isNotEmpty()) {
            locationTypeState.isExpended = !locationTypeState.isExpended
            locationTypeState = locationTypeState
        }
    }

    private fun onLocationTypeChange(value: String?) {
        locationTypeState.isExpended = false
        // Only the request's selected key changes here. The model's value catches up later, when
        // applyFieldChanges copies it from the request.
        request.locationType.setSelectedKey(value)
        locationTypeState = locationTypeState
    }

    private fun onDescriptionChange(text: String) {
        // The text is cut by truncate to the model's maxLength before it is stored. The model's
        // own value is not updated here.
        request.description.setText(truncate(descriptionState.maxLength, text))
    }

    private fun onFocusChange(focused: Boolean) {
        // Any focus change, gained or lost, syncs the location type model again from the request.
        refreshLocationType()
    }

    fun refreshLocationType() {
        // Goes through the overridden applyFieldChanges, so the location type model picks up the
        // request's selected key and its error is cleared.
        applyFieldChanges(listOf(request.locationType))
    }

    override fun getRequest(): Request {
        return request
    }

    override suspend fun submit(apiKey: String, complaint: Complaint) {
        // complaint details
        val context = getApplication<Application>()
        // The description and problem are read from the request, not from the description model.
        complaint.run {
            description = request.description.text
            problem = request.problem.text
        }

        // complaint fields
        val complaintFields = listOf(
            ComplaintField(
                srNumber = apiKey,
                nameId = "field_location_type",
                value = request.locationType.selectedKey,
            ),
            ComplaintField(
                srNumber = apiKey,
                nameId = "field_problem_details",
                value = request.problemDetails.text,
            ),
        )

        // address
        val address = addressField.buildSummary(context, apiKey)

        // attachments
        val attachments = attachmentField.saveAttachments(context, apiKey)

        // contact
        val contact = contactFields.toComplaintContact(apiKey)
        // The contact's saveToProfile flag is what gets passed as recordComplaint's anonymous
        // argument.
        val anonymous = contactFields.saveToProfile

        repository.recordComplaint(complaint, address, attachments, ArrayList(complaintFields), contact, anonymous)
    }

    override fun updateContactErrors(list: List<Any?>): ArrayList<Any?> {
        return ArrayList<Any?>().also {
            // The base class handles the list first. Of what it returns, the request's location
            // type and description become errors on their models, and everything else is handed
            // back. For example, if the base returns [locationType, X], only X is returned.
            for (obj in super.updateContactErrors(list)) when (obj) {
                request.locationType -> {
                    locationTypeState.error = getResourceString(R.string.error_select)
                    locationTypeState = locationTypeState
                }
                request.description -> {
                    descriptionState.error = getResourceString(R.string.error_help)
                    descriptionState = descriptionState
                }
                else -> {
                    it.add(obj)
                }
            }
        }
    }

    /**
     * Same pattern as updateContactErrors: syncs the owned fields from the request, clears their
     * errors, and passes the rest through.
     */
    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        return ArrayList<Any?>().also {
            for (obj in super.applyFieldChanges(list)) when (obj) {
                request.locationType -> {
                    // The model's value is overwritten from the request, which is how a choice
                    // made in onLocationTypeChange reaches the UI.
                    locationTypeState.value = request.locationType.selectedKey
                    locationTypeState.error = null
                    locationTypeState = locationTypeState
                }
                request.description -> {
                    descriptionState.value = request.description.text.orEmpty()
                    descriptionState.error = null
                    descriptionState = descriptionState
                }
                else -> {
                    it.add(obj)
                }
            }
        }
    }

    override fun onRestoreViewModelState(): Bundle? {
        // Nothing is restored when the base returns null. Values go into the request and errors go
        // directly onto the models, so the displayed values update only after applyFieldChanges
        // runs.
        return super.onRestoreViewModelState()?.also { state ->
            request.locationType.setSelectedKey(state.getString("field_violation_type"))
            locationTypeState.error = state.getString("field_violation_type_err")
            request.description.setText(state.getString("field_description"))
            descriptionState.error = state.getString("field_description_err")
        }
    }

    override fun onSaveViewModelState(): Bundle {
        return super.onSaveViewModelState().apply {
            // Values are saved from the models, not from the request, under the same keys that
            // onRestoreViewModelState reads.
            putString("field_violation_type", locationTypeState.value)
            putString("field_violation_type_err", locationTypeState.error)
            putString("field_description", descriptionState.value)
            putString("field_description_err", descriptionState.error)
        }
    }

    override fun normalizeContactFields() {
        super.normalizeContactFields()
        // The description is trimmed after the base normalization runs. Because of the safe call,
        // a null text stays null.
        request.description.setText(request.description.text?.trim())
    }
}
