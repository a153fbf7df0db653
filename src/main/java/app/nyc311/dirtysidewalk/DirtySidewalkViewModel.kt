/*
 * Holds the dirty sidewalk form state: a DirtySidewalkRequest built for the current locale and a
 * Compose state wrapping the description field model. Edits write truncated text straight to the
 * request. The base form's validation and field-change hooks take the description out of their
 * shared lists and update its model here, reassigning the state so the screen redraws. Save and
 * restore add the description text and error to the base bundle. submit copies request data onto
 * the complaint and passes everything to the repository, keyed by the token.
 */
package app.nyc311.dirtysidewalk

import android.app.Application
import android.os.Bundle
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
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny.DirtySidewalkRequest

class DirtySidewalkViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    val sidewalkRequest: DirtySidewalkRequest = DirtySidewalkRequest(currentLocale)
    /**
     * Same instance as sidewalkRequest; getRequest hands it to the base class, while this class
     * reads it as currentRequest.
     */
    val currentRequest: DirtySidewalkRequest =
        sidewalkRequest

    /**
     * neverEqualPolicy makes every assignment notify readers, even of the same mutated object;
     * updateContactErrors and applyFieldChanges rely on that.
     */
    val descriptionState =
        mutableStateOf(
            FieldTextModel(
                value = currentRequest.description.text ?: "",
                label = IconResolver.getAppString(R.string.dirty_sidewalk_description_label),
                hint = IconResolver.getAppString(R.string.dirty_sidewalk_description_placeholder),
                minLength = currentRequest.description.minLength,
                maxLength = currentRequest.description.maxLength,
                onValueChange = { newValue: String ->
                    currentRequest.description.setText(
                        truncate(
                            getDescriptionState().maxLength,
                            newValue
                        )
                    )
                }
            ), neverEqualPolicy()
        )

    init {
        // Label and map title are set before configure so the form starts with them.
        addressField.label = getResourceString(R.string.dirty_sidewalk_location_label)
        addressField.addressSpecs.mapTitle = getResourceString(R.string.dirty_sidewalk_location_label)

        configure(
            notify = false,
            force = true,
            excludeFromSnapshot = setOf(currentRequest.dateTimeObserved)
        )
    }

    /**
     * Returns whatever model the state holds now; onValueChange calls it at edit time, so
     * truncation uses the current model's maxLength.
     */
    fun getDescriptionState(): FieldTextModel {
        return descriptionState.value
    }

    override fun getLocationTitle(): String {
        return getResourceString(R.string.dirty_sidewalk_location_label)
    }

    override fun getRequest(): Request {
        return sidewalkRequest
    }

    /**
     * A null base bundle restores nothing; otherwise the text goes to the request and the error
     * onto the current model, using the keys onSaveViewModelState writes.
     */
    override fun onRestoreViewModelState(): Bundle? {
        val bundle = super.onRestoreViewModelState()
        return bundle?.also {
            // set data
            currentRequest.description.setText(bundle.getString("field_description"))
            // set error
            getDescriptionState().error = bundle.getString("field_description_err")
        }
    }

    /**
     * Stores the model's value and error under the keys onRestoreViewModelState reads back; the
     * value saved is the model's, not the request's text.
     */
    override fun onSaveViewModelState(): Bundle {
        val bundle = super.onSaveViewModelState()
        // save data
        bundle.putString("field_description", getDescriptionState().value)
        // save validation error
        bundle.putString("field_description_err", getDescriptionState().error)
        return bundle
    }

    /**
     * Runs base normalization first, then trims the description; a null text stays null. Example:
     * "  trash  " becomes "trash".
     */
    override fun normalizeContactFields() {
        super.normalizeContactFields()

        currentRequest.description.setText(
            currentRequest.description.text?.let { it.trim() }
        )
    }

    // The description field shows its own error and is left out of the returned list
    override fun updateContactErrors(list: List<Any?>): ArrayList<Any?> {
        // Example: if the base returns [address, description], this returns [address] and sets the
        // description model's error to the empty-field message.
        return super.updateContactErrors(list).filterTo(ArrayList()) {
            if (it == currentRequest.description) {
                getDescriptionState().apply {
                    error = getResourceString(R.string.field_error_empty)
                }.also {
                    // Assigning the same object back notifies readers under neverEqualPolicy.
                    descriptionState.value = it
                }
                false
            } else {
                true
            }
        }
    }

    // The description field clears its own error and is left out of the returned list
    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        return super.applyFieldChanges(list).filterTo(ArrayList()) {
            if (it == currentRequest.description) {
                getDescriptionState().apply {
                    // Resyncs the shown text from the request, which may have been trimmed by
                    // normalizeContactFields.
                    value = currentRequest.description.text ?: ""
                    error = null
                }.also {
                    descriptionState.value = it
                }
                false
            } else {
                true
            }
        }
    }

    /**
     * Builds each part of the record from pieces keyed by the token, saving attachments before the
     * repository call, then passes them all to repository.recordComplaint.
     */
    override suspend fun submit(
        token: String,
        complaint: Complaint
    ) {

        val context = getApplication<Application>()

        complaint.description = currentRequest.description.text

        complaint.problem = currentRequest.problem.text
        // Null when no observed date is set, in which case the single custom field carries a null
        // value.
        val observed = currentRequest.dateTimeObserved.date?.time?.toString()
        val fieldsMap = listOf(ComplaintField(token, "field_time_observed", observed))
        val addressSummary = addressField.buildSummary(
            application = context,
            srNumber = token
        )
        val soql = attachmentField.saveAttachments(
            context = context,
            srNumber = token
        )
        val contact = contactFields
            .toComplaintContact(srNumber = token)
        val channel = contactFields
            .saveToProfile
        this.repository.recordComplaint(
            complaint = complaint,
            address = addressSummary,
            fields = ArrayList(fieldsMap),
            attachments = soql,
            contact = contact,
            cache = channel
        )
    }
}
