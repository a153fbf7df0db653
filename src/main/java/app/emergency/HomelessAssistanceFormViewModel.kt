/*
 * Drives a homeless-assistance complaint form: one request object holds the data, and a set of
 * Compose state models (alert, location type, description, recurring toggle) write user input into
 * it through their callbacks. Changes come back through applyFieldChanges, which copies request
 * values into the state models and switches the address field between subway and street modes,
 * while updateContactErrors turns reported request fields into error text. Form state round-trips
 * through a Bundle whose string keys are shared by save and restore. After the emergency status
 * loads, the form either publishes an emergency status or finishes its setup, and submit records
 * the complaint with its extra fields, address, attachments and contact.
 */
package app.emergency

import app.address.SubwayFormViewModel
import android.app.Application
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.complaint.AddressType
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldAlertModel
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldToggleModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dhs.HomelessAssistanceRequest
import app.address.map.AddressRepo
import app.servicerequest.FormRepository
import app.subway.StationLookup
import app.text.isNotIgnored
import app.text.truncate

/**
 * Extends the subway-capable form base, so address handling, subway fields, contact fields and
 * attachments come from the parent.
 */
class HomelessAssistanceFormViewModel(
    application: Application,
    repo: FormRepository, addressRepo: AddressRepo,
    subwayRepo: StationLookup,
    savedStateHandle: SavedStateHandle
) : SubwayFormViewModel(application, repo, addressRepo, subwayRepo, savedStateHandle) {


    /**
     * Built with the current locale; this is the object getRequest returns and init binds.
     */
    @JvmField
    val homelessAssistanceRequest = HomelessAssistanceRequest(currentLocale)

    // Same instance as the submitted request, used for field access
    @JvmField
    val request: HomelessAssistanceRequest = homelessAssistanceRequest

    override fun defaultTitle(): String = getResourceString(R.string.complaint_homelessness_title)

    /**
     * The alert starts hidden; onClose changes the model in place and then writes the same
     * instance back to the state, the pattern every state model here uses after an in-place
     * change.
     */
    val alertState: MutableState<FieldAlertModel> = mutableStateOf(FieldAlertModel(
        value = getResourceString(R.string.homeless_instructions),
        isVisible = false,
        onClose = {
            alertState.value.isVisible = false
            alertState.value = alertState.value
        }
    ))

    /**
     * onValueChange writes only to the request, and only when the key differs; the state's value
     * and error are set later in applyFieldChanges from request.locationType. Picking the same key
     * again just writes the state back, which collapses the list.
     */
    val locationTypeState: MutableState<FieldOptionModel> = mutableStateOf(FieldOptionModel(
        value = request.locationType.selectedKey ?: "",
        hint = getResourceString(R.string.complaint_homelessness_location_type_required_label),
        label = getResourceString(R.string.complaint_homelessness_location_type),
        options = request.locationType.getOptionKeys(),
        onToggle = {
            collapseOthers(locationTypeState.value)
            locationTypeState.value.isExpended = !locationTypeState.value.isExpended
            locationTypeState.value.error = null
            locationTypeState.value = locationTypeState.value
        },
        onValueChange = {
            locationTypeState.value.isExpended = false
            if (request.locationType.selectedKey != it) {

                // Switching away from a subway location while the address is in subway mode drops
                // the chosen station, because the new type may turn the address field into a
                // street address.
                if (addressField.type == AddressType.SUBWAY)
                    clearSubwayFields()

                request.locationType.setSelectedKey(it)

            }
            else locationTypeState.value = locationTypeState.value
        }
    ))

    /**
     * Hidden and optional; input is cut to the state's maxLength, which is the request's own
     * maxLength, before it reaches the request, and losing focus re-runs validateAll.
     */
    val descriptionState: MutableState<FieldTextModel> = mutableStateOf(FieldTextModel(
        value = request.description.text ?: "",
        label = getResourceString(R.string.complaint_description),
        hint = getResourceString(R.string.complaint_description_hint),
        isVisible = false,
        isRequired = false,
        showOptional = true,
        minLines = 3,
        minLength = request.description.minLength,
        maxLength = request.description.maxLength,
        onValueChange = {
            request.description.setText(truncate(descriptionState.value.maxLength, it))
        },
        onFocusChange = {
            this.validateAll()
        }
    ))

    /**
     * The passed value is ignored: the request value is flipped, with null treated as false, so
     * null becomes true and true becomes false.
     */
    val recurringProblemState: MutableState<FieldToggleModel> = mutableStateOf(FieldToggleModel(
        value = false,
        hint = null,
        label = getResourceString(R.string.complaint_recurring_problem),
        onValueChange = {
            request.isRecurringProblem.setValue(!(request.isRecurringProblem.value ?: false))
            validateAll()
        }
    ))

    /**
     * Kept after the state properties because initializers and init blocks run in declaration
     * order, so every state model exists when binding runs.
     */
    init {
        this.bindRequest(request)
    }


    public override fun getRequest(): Request = homelessAssistanceRequest


    /**
     * Only restores when the parent returns a bundle; otherwise it returns null and nothing is
     * touched. Values go into the request, errors straight into the state models, and a missing
     * recurring key means false.
     */
    public override fun onRestoreViewModelState(): Bundle? {

        return super.onRestoreViewModelState()?.let {

            request.locationType.setSelectedKey(it.getString("field_location_type"))
            locationTypeState.value.error = it.getString("field_location_type_err")

            request.description.setText(it.getString("field_description"))
            descriptionState.value.error = it.getString("field_description_err")

            request.isRecurringProblem.setValue(it.getBoolean("field_recurring_problem", false))
            it
        }
    }


    /**
     * Values are read from the state models, not the request; the keys must match those read in
     * onRestoreViewModelState.
     */
    public override fun onSaveViewModelState(): Bundle {

        val state = super.onSaveViewModelState()

        state.putString("field_location_type", locationTypeState.value.value)
        state.putString("field_location_type_err", locationTypeState.value.error)

        state.putString("field_description", descriptionState.value.value)
        state.putString("field_description_err", descriptionState.value.error)

        state.putBoolean("field_recurring_problem", recurringProblemState.value.value)


        return state
    }

    /**
     * Runs after the parent's normalization; a null description stays null.
     */
    override fun normalizeContactFields() {
        super.normalizeContactFields()

        request.description.setText(request.description.text?.trim())

    }

    fun showError(context: FormActivity) {
        Toast.makeText(context, getResourceString(
            R.string.complaint_addition_number_error), Toast.LENGTH_SHORT).show()

    }

    /**
     * While an emergency is in effect, only the message and the Emergency status are set and the
     * parent is not called, so the regular form setup below is skipped.
     */
    override fun onEmergencyStatusLoaded(emergencyStatusResponse: EmergencyStatusResponse) {

        if(emergencyStatusResponse.inEffect) {

            message = getResourceString(R.string.complaint_emergency)
            val emergency = FormRequestStatus.Emergency(emergencyStatusResponse.inEffect)
            this.statusState.value = emergency

        } else {

            // The location type field is added only on the non-emergency path, before the parent
            // finishes setup.
            this.fieldList.add(locationTypeState.value)

            addressField.label = getResourceString(R.string.complaint_homelessness_title)
            addressField.addressSpecs.mapTitle = getResourceString(R.string.complaint_homelessness_title)

            configure(false, true,
                        setOf(homelessAssistanceRequest.dateTimeObserved)
            )

            super.onEmergencyStatusLoaded(emergencyStatusResponse)
        }
    }


    /**
     * The parent returns the fields it did not handle; both location type and description get the
     * same empty-field message, and any other field is passed back to the caller.
     */
    public override fun updateContactErrors(fields: List<Any?>): ArrayList<Any?> {
        val newFields: ArrayList<Any?> = arrayListOf()

        super.updateContactErrors(fields = fields).forEach {

            when (it) {

                request.locationType -> {

                    locationTypeState.value.error = getResourceString(R.string.client_form_field_empty_error)

                    locationTypeState.value = locationTypeState.value
                }

                request.description -> {

                    descriptionState.value.error = getResourceString(R.string.client_form_field_empty_error)

                    descriptionState.value = descriptionState.value
                }

                else -> newFields.add(it)
            }
        }

        return newFields
    }


    /**
     * The parent handles its own fields first; this method handles location type, description and
     * the recurring flag, and returns the rest.
     */
    public override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        val newValues: ArrayList<Any?> = arrayListOf()

        super.applyFieldChanges(list).forEach {

            when (it) {

                request.locationType -> {

                    locationTypeState.value.value = request.locationType.selectedKey

                    locationTypeState.value.error = null

                    // The choice rests on the selected label: the option labelled "Subway" clears
                    // the borough and gives SUBWAY, and any other label gives ADDRESS.
                    val type = when (request.locationType.getSelectedLabel()) {

                        // A subway location clears the borough
                        "Subway" -> {

                            request.borough.setSelectedKey(null)

                            AddressType.SUBWAY
                        }

                        else -> AddressType.ADDRESS
                    }

                    // Any applied location type makes the address field visible, even when its
                    // mode does not change.
                    addressField.isVisible = true

                    // When the current address doesn't fit the new type (a subway station for a
                    // street type or the other way round), its error is cleared and the field is
                    // shown again.
                    if((addressField.type == AddressType.SUBWAY) != (type == AddressType.SUBWAY)) {
                        addressField.type = type

                        addressField.error = null

                        refreshAddressField()
                    }

                    locationTypeState.value = locationTypeState.value
                }

                request.description -> {

                    // A null description is shown as an empty string, and an applied change clears
                    // the earlier error.
                    descriptionState.value.value = request.description.text ?: ""
                    descriptionState.value.error = null
                    descriptionState.value = descriptionState.value

                }

                request.isRecurringProblem -> {
                    // A null request value shows as an unchecked toggle.
                    recurringProblemState.value.value = request.isRecurringProblem.value ?: false
                    recurringProblemState.value = recurringProblemState.value
                }

                else -> newValues.add(it)
            }
        }

        return newValues
    }


    /**
     * Builds the stored complaint from the request: description and problem go on the complaint,
     * and location type and recurring flag become extra fields keyed like the saved state.
     */
    public override suspend fun submit(
        srNumber: String,
        complaint: Complaint
    ) {
        val application = getApplication<Application>()

        complaint.description = request.description.text
        complaint.problem = request.problem.text

        val values: MutableList<ComplaintField> = mutableListOf(
            ComplaintField(
                srNumber = srNumber,
                nameId = "field_location_type",
                value = request.locationType.selectedKey
            ),
            ComplaintField(
                srNumber = srNumber,
                nameId = "field_recurring_problem",
                value = request.isRecurringProblem.value?.toString()
            )
        )

        values.addAll(buildSubwayFields(srNumber))

        // The borough is copied onto the address only when it is not ignored; a subway selection
        // has already set it to null.
        if(request.borough.isNotIgnored()) addressField.borough = request.borough.selectedKey

        val address = addressField.buildSummary(application, srNumber)

        val blockface = attachmentField.saveAttachments(application, srNumber )

        val contact = contactFields.toComplaintContact(srNumber)

        // The complaint, address summary, saved attachments, extra fields and contact go to the
        // repository together, along with the contact's save-to-profile choice.
        repository.recordComplaint(complaint, address, blockface, ArrayList(values), contact, contactFields.saveToProfile)
    }
}
