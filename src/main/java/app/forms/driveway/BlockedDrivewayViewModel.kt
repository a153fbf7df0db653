/*
 * Keeps the blocked driveway request and the Compose state of its description and two toggle
 * fields in step. Field callbacks write into the request and call validateAll. applyFieldChanges
 * copies changed request entries into the field models and reassigns each state.
 * updateContactErrors turns a description entry into the field's error. Both overrides drop the
 * entries they handle and return the rest. Saved state is written from the fields and restored
 * into the request. submit records the request's values with the address, photos and contact.
 */
package app.forms.driveway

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
import app.field.FieldToggleModel
import app.icons.IconResolver
import app.servicerequest.FormRepository
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd.BlockedDrivewayRequest

/**
 * Blocked driveway (NYPD): the driveway's location, a description, whether the driveway is
 * completely blocked and whether the problem recurs, and optional photos. The problem and the
 * location type are fixed by the request.
 */
class BlockedDrivewayViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    private val request = BlockedDrivewayRequest(currentLocale)

    /**
     * neverEqualPolicy is needed because the same model object is mutated and then reassigned to
     * its state; under the default equality policy that reassignment would not count as a change
     * and nothing would redraw.
     */
    private val descriptionState: MutableState<FieldTextModel> = mutableStateOf(
        FieldTextModel(
            label = IconResolver.getAppString(R.string.description),
            hint = IconResolver.getAppString(R.string.blocked_driveway_description_hint),
            minLines = 3,
            minLength = request.description.minLength,
            maxLength = request.description.maxLength,
            onValueChange = { request.description.setText(truncate(descriptionField.maxLength, it)) },
            onFocusChange = { validateAll() }
        ), neverEqualPolicy()
    )

    private val completelyBlockedState: MutableState<FieldToggleModel> = mutableStateOf(
        FieldToggleModel(
            value = false,
            label = IconResolver.getAppString(R.string.blocked_driveway_no_access),
            onValueChange = {
                request.isCompletelyBlocked.setValue(!(request.isCompletelyBlocked.value ?: false))
                validateAll()
            }
        ), neverEqualPolicy()
    )

    private val recurringState: MutableState<FieldToggleModel> = mutableStateOf(
        FieldToggleModel(
            value = false,
            label = IconResolver.getAppString(R.string.recurring_problem_label),
            onValueChange = {
                request.isRecurringProblem.setValue(!(request.isRecurringProblem.value ?: false))
                validateAll()
            }
        ), neverEqualPolicy()
    )

    /**
     * These getters read through the states, so callers always get the model each state currently
     * holds.
     */
    val descriptionField: FieldTextModel get() = descriptionState.value
    val completelyBlockedField: FieldToggleModel get() = completelyBlockedState.value
    val recurringField: FieldToggleModel get() = recurringState.value

    init {
        addressField.label = getResourceString(R.string.blocked_driveway_title)
        addressField.addressSpecs.mapTitle = getResourceString(R.string.blocked_driveway_title)
        configure(false, true, setOf(request.dateTimeObserved))
    }

    override fun defaultTitle(): String = getResourceString(R.string.blocked_driveway_title)

    override fun getRequest(): Request = request

    override fun onSaveViewModelState(): Bundle =
        super.onSaveViewModelState().apply {
            // Keys here must match those read in onRestoreViewModelState; the toggles are saved
            // from the field models, not from the request.
            putString("field_description", descriptionField.value)
            putString("field_description_err", descriptionField.error)
            putBoolean("field_completely_blocked", completelyBlockedField.value)
            putBoolean("field_recurring_problem", recurringField.value)
        }

    override fun onRestoreViewModelState(): Bundle? =
        super.onRestoreViewModelState()?.apply {
            // Values go back into the request, and only the description error goes straight onto
            // its field; the field models take the request's values through applyFieldChanges.
            // When super returns null, nothing is restored.
            request.description.setText(getString("field_description"))
            descriptionField.error = getString("field_description_err")
            request.isCompletelyBlocked.setValue(getBoolean("field_completely_blocked", false))
            request.isRecurringProblem.setValue(getBoolean("field_recurring_problem", false))
        }

    override fun normalizeContactFields() {
        super.normalizeContactFields()
        // Trims surrounding whitespace from the description; a null description stays null through
        // the safe call.
        request.description.setText(request.description.text?.trim())
    }

    override fun updateContactErrors(list: List<Any?>): ArrayList<Any?> =
        super.updateContactErrors(list).filterTo(ArrayList()) {
            // The description entry becomes the field's own error message and is removed. The
            // state is reassigned so the error redraws, and only the other entries go back to the
            // caller.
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
            // Each entry owned here is copied into its field model, null counting as empty text or
            // false. The state is then reassigned and the entry dropped. A list holding the
            // description and one other entry returns only the other.
            when (it) {
                request.description -> {
                    descriptionField.value = request.description.text ?: ""
                    descriptionField.error = null
                    descriptionState.value = descriptionField
                    false
                }
                request.isCompletelyBlocked -> {
                    completelyBlockedField.value = request.isCompletelyBlocked.value ?: false
                    completelyBlockedState.value = completelyBlockedField
                    false
                }
                request.isRecurringProblem -> {
                    recurringField.value = request.isRecurringProblem.value ?: false
                    recurringState.value = recurringField
                    false
                }
                else -> true
            }
        }

    override suspend fun submit(tag: String, complaint: Complaint) {
        val application = getApplication<Application>()
        complaint.description = request.description.text
        complaint.problem = request.problem.text
        // The completely-blocked entry is recorded from its payload, while the recurring entry is
        // recorded from its boolean value; either becomes null when unset.
        repository.recordComplaint(
            complaint = complaint,
            address = addressField.buildSummary(application, tag),
            attachments = attachmentField.saveAttachments(application, tag),
            fields = arrayListOf(
                ComplaintField(tag, "field_location_type", request.locationType.text),
                ComplaintField(tag, "field_problem_details", request.isCompletelyBlocked.payload?.toString()),
                ComplaintField(tag, "field_recurring_problem", request.isRecurringProblem.value?.toString())
            ),
            contact = contactFields.toComplaintContact(tag),
            cache = contactFields.saveToProfile
        )
    }
}
