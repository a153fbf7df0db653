/*
 * Backs the tree-request description step. One NewTreeRequest supplies the description limits,
 * takes the typed text and serves as the request the base class works with. The description field
 * is Compose state that is updated in two ways: typing writes text into the request, and
 * applyFieldChanges copies it back into the field. The overrides for validation and field updates
 * pick out the description entry from the base class's result, apply it to the field state and
 * pass on every other entry unchanged. The description text and error are saved to and restored
 * from the base class's Bundle, and submit copies the request values into the complaint records.
 */
package form.description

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
import app.icons.IconResolver
import app.servicerequest.FormRepository
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dpr.NewTreeRequest
import kotlin.collections.setOf as isSet

internal class DescriptionViewModel(
    application: Application,
    repository: FormRepository,
    addressRepository: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repository, addressRepository, savedStateHandle) {

    /**
     * This single instance is what getRequest returns, and every description read and write in
     * this class goes through it.
     */
    private val newRequest: NewTreeRequest = NewTreeRequest(currentLocale)
    override fun getRequest(): Request
        = newRequest

    /**
     * Current state of the description field.
     */
    val uiState: FieldTextModel get() = stateHolder.value
    /**
     * Because the state uses neverEqualPolicy, putting the same mutated FieldTextModel object back
     * into it still notifies readers; the two filter overrides below depend on this.
     */
    private val stateHolder: MutableState<FieldTextModel>

    init {
        val descriptionLabel = IconResolver.getAppString(R.string.sr_issue_details_title)
        val descriptionHint = IconResolver.getAppString(R.string.sr_issue_details_hint)
        stateHolder = mutableStateOf(
            FieldTextModel(
                label = descriptionLabel,
                hint = descriptionHint,
                isSingleLine = false,
                minLength = newRequest.description.minLength,
                maxLength = newRequest.description.maxLength,
                onValueChange = ::onDescriptionChange,
                onFocusChange = ::onFocusChange
            ), neverEqualPolicy()
        )

        // The address must be exact; intersections are rejected.
        addressField.apply {
            addressSpecs.mapTitle = getResourceString(R.string.sr_tree_near_title)
            label = getResourceString(R.string.sr_tree_near_title)
            addressSpecs.run {
                exactRequired = true
                intersectionAccepted = false
            }
            hint = IconResolver.getAppString(R.string.sr_address)
        }

        // This runs after the address field setup above, and the request's dateTimeObserved is the
        // only member of the exclusion set.
        configure(
            notify = false,
            force = true,
            excludeFromSnapshot = isSet(newRequest.dateTimeObserved)
        )
    }

    private fun onDescriptionChange(value: String) {
        // Only the request is written here, after truncate with the field's maxLength.
        // uiState.value is refreshed later, in applyFieldChanges.
        newRequest.description.setText(truncate(uiState.maxLength, value))
    }

    private fun onFocusChange(focused: Boolean) {
        // The focused flag is not used, so both gaining and losing focus run validateAll.
        validateAll()
    }

    override fun defaultTitle(): String = getResourceString(R.string.sr_tree_near_title)

    override fun onRestoreViewModelState(): Bundle? =
        super.onRestoreViewModelState()?.apply {
            newRequest.description.setText(getString(KEY_DESCRIPTION))
            uiState.error = getString(KEY_DESCRIPTION_ERROR)
        }

    override fun onSaveViewModelState(): Bundle =
        super.onSaveViewModelState().apply {
            // The text saved is the field's displayed value, which may differ from the request
            // text until applyFieldChanges has synced the two.
            putString(KEY_DESCRIPTION, uiState.value)
            putString(KEY_DESCRIPTION_ERROR, uiState.error)
        }

    override fun normalizeContactFields() {
        super.normalizeContactFields()
        // The safe call passes null through unchanged, so a missing description stays null rather
        // than becoming empty.
        newRequest.description.setText(newRequest.description.text?.trim())
    }

    /**
     * An entry equal to the request's description is not added to the result; instead it puts the
     * required error on the field. Every other entry is copied over in its original order.
     */
    override fun updateContactErrors(list: List<Any?>): ArrayList<Any?> {
       val result = ArrayList<Any?>()
        super.updateContactErrors(list).forEach {
            when (it) {
                newRequest.description -> uiState.run {
                    error = getResourceString(R.string.error_required)
                    stateHolder.value = this
                }

                else -> result.add(it)
            }
        }
        return result
    }

    /**
     * This uses the same filter: the description entry copies the request text into the field,
     * with null shown as an empty string, and clears the error.
     */
    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
       val result = ArrayList<Any?>()
        super.applyFieldChanges(list)
            .forEach {
                when (it) {
                    newRequest.description ->
                        uiState.apply {
                            value = newRequest.description.text ?: ""
                            error = null
                            stateHolder.value = this
                        }

                    else ->
                        result.add(it)
                }
            }
        return result
    }

    override suspend fun submit(
        srNumber: String,
        complaint: Complaint
    ) {
        val application = getApplication<Application>()
        complaint.run {
            // Description and problem are set on the complaint itself, while the three values
            // below become ComplaintField rows keyed by srNumber and a field name.
            description = newRequest.description.text
            problem = newRequest.problem.text
        }
        val fields = listOf(
            ComplaintField(
                srNumber,
                "field_location_type",
                newRequest.locationType.text
            ),
            ComplaintField(
                srNumber,
                "field_problem_details",
                newRequest.problemDetails.text
            ),
            ComplaintField(
                srNumber,
                "field_additional_details",
                newRequest.additionalDetails.text
            )
        )
        val address = addressField.buildSummary(application, srNumber)

        val attachments = attachmentField.saveAttachments(application, srNumber)

        val contact = getContactFields().toComplaintContact(srNumber)

        // getContactFields is called again here to read the flag that is passed to
        // recordComplaint.
        val contactEnabled = getContactFields().saveToProfile

        repository.recordComplaint(complaint, address, attachments, ArrayList(fields), contact, contactEnabled)
    }

    companion object {
        /**
         * These keys go into the same Bundle that the base class fills, so they must not clash
         * with any key it uses.
         */
        private const val KEY_DESCRIPTION = "field_description"
        private const val KEY_DESCRIPTION_ERROR = "field_description_err"
    }
}
