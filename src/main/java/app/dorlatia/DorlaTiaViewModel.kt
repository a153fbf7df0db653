/*
 * Backs a complaint form: it owns one DorlaTiaRequest, mirrors its problem, problem details and
 * description into Compose state models, and turns the filled request into a complaint on submit.
 * User input flows from a model's callback into the request through setSelectedKey or setText.
 * Changes reported back by the superclass arrive in applyFieldChanges, which copies request values
 * into the models. Validation failures arrive in updateContactErrors, which puts error text on
 * them. Each model sits in a MutableState holder; handlers mutate the held object and then write
 * it back to the holder.
 */
package app.dorlatia

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import android.app.Application
import android.os.Bundle
import app.address.BaseFormViewModel
import app.address.map.AddressRepo
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.icons.IconResolver.getAppString
import app.servicerequest.FormRepository
import app.text.ValidationUtils
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dot.DorlaTiaRequest

class DorlaTiaViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
): BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    /**
     * Created once with currentLocale. Every private accessor below reads its sub-field through
     * this instance, and getRequest hands it to the base class.
     */
    val request = DorlaTiaRequest(currentLocale)
    override fun getRequest(): Request = request
    override fun defaultTitle(): String = getResourceString(R.string.screen_title_street_sign)

    // ---------- Problem field state ----------

    private val problem get() = request.problem
    /**
     * Starts with an empty value. Its options are the problem's option keys, read once when the
     * view model is built.
     */
    private val problemField = mutableStateOf(FieldOptionModel(
        value = "",
        label = getAppString(R.string.form_field_problem),
        hint = getAppString(R.string.form_hint_problem_field),
        options = problem.getOptionKeys(),
        onToggle = ::onProblemToggle,
        onValueChange = ::onProblemChange
    ))
    val problemState: FieldOptionModel get() = problemField.value

    /**
     * Calls collapseOthers before flipping this field's expanded flag. Opening or closing the
     * field also clears any earlier error.
     */
    private fun onProblemToggle(){
        collapseOthers(problemState)
        problemState.isExpended = !problemState.isExpended
        problemState.error = null
        problemField.value = problemState
    }

    /**
     * Always closes the dropdown. A new key goes only to the request, and the model is left as is.
     * Re-picking the current key just writes the model back to its holder.
     */
    private fun onProblemChange(new: String){
        problemState.isExpended = false
        if (problem.selectedKey != new) problem.setSelectedKey(new)
        else problemField.value = problemState
    }

    // ---------- ProblemDetails field state ----------

    private val problemDetails get() = request.problemDetails
    private val problemDetailsField = mutableStateOf(FieldOptionModel(
        value = "",
        label = getAppString(R.string.form_field_problem_details),
        hint = getAppString(R.string.form_hint_problem_details_field),
        options = problemDetails.getOptionKeys(),
        onToggle = ::onProblemDetailsToggle,
        onValueChange = ::onProblemDetailsChange
    ))
    val problemDetailsState: FieldOptionModel get() = problemDetailsField.value

    /**
     * Same toggle steps as onProblemToggle, applied to the problem details model.
     */
    private fun onProblemDetailsToggle(){
        collapseOthers(problemDetailsState)
        problemDetailsState.isExpended = !problemDetailsState.isExpended
        problemDetailsState.error = null
        problemDetailsField.value = problemDetailsState
    }

    /**
     * Same steps as onProblemChange, applied to the problem details option.
     */
    private fun onProblemDetailsChange(new: String){
        problemDetailsState.isExpended=false
        if (problemDetails.selectedKey != new) problemDetails.setSelectedKey(new)
        else problemDetailsField.value = problemDetailsState
    }

    // ---------- Description field state ----------

    private val description get() = request.description
    /**
     * Initial text comes from the request, with null becoming an empty string. The required flag
     * and maxLength are read from the description once here.
     */
    private val descriptionField = mutableStateOf(FieldTextModel(
        description.text ?: "",
        hint = getAppString(R.string.form_placeholder_blank),
        label = getAppString(R.string.form_field_description),
        isRequired = ValidationUtils.isRequiredInput(description),
        maxLength = description.maxLength,
        onValueChange = ::onDescriptionChange
    ))
    val descriptionState: FieldTextModel get() = descriptionField.value

    /**
     * Input goes only to the request, after truncate is applied with the model's maxLength. The
     * model's value is set in applyFieldChanges when the description is reported back.
     */
    private fun onDescriptionChange(text: String) {
        description.setText(truncate(descriptionState.maxLength, text))
    }


    // ---------- initialize ----------

    init {
        // fields
        fieldList.add(problemState)
        // Only the two option fields are added to fieldList; the description model is not.
        fieldList.add(problemDetailsState)

        // form specs
        addressField.label = getResourceString(R.string.screen_title_street_sign)
        // The address label and the map title both use the same string as defaultTitle.
        addressField.addressSpecs.mapTitle = getResourceString(R.string.screen_title_street_sign)

        // starting state
        configure(false, true, setOf(request.dateTimeObserved))
    }

    // ---------- bundle ----------

    override fun onRestoreViewModelState(): Bundle? {
        // A null bundle means nothing was saved. In that case the fields keep their construction
        // state and null is returned.
        val bundle: Bundle? = super.onRestoreViewModelState()
        if (bundle != null) {
            // Selected keys are pushed into the request rather than the models, while the saved
            // errors go straight onto the models.
            problem.setSelectedKey(bundle.getString(FIELD_PROBLEM))
            problemState.error = bundle.getString(FIELD_PROBLEM_ERROR)
            problemDetails.setSelectedKey(bundle.getString(FIELD_PROBLEM_DETAILS))
            problemDetailsState.error = bundle.getString(FIELD_PROBLEM_DETAILS_ERROR)
            description.setText(bundle.getString(FIELD_DESCRIPTION))
            descriptionState.error = bundle.getString(FIELD_DESCRIPTION_ERROR)
        }
        return bundle
    }

    override fun onSaveViewModelState(): Bundle {
        return super.onSaveViewModelState().apply {
            // The saved option values are the models' values, which applyFieldChanges fills from
            // selectedKey. They are restored as keys through setSelectedKey.
            putString(FIELD_PROBLEM, problemState.value)
            putString(FIELD_PROBLEM_ERROR, problemState.error)
            putString(FIELD_PROBLEM_DETAILS, problemDetailsState.value)
            putString(FIELD_PROBLEM_DETAILS_ERROR, problemDetailsState.error)
            putString(FIELD_DESCRIPTION, descriptionState.value)
            putString(FIELD_DESCRIPTION_ERROR, descriptionState.error)
        }
    }

    // ---------- field utils ----------

    override fun normalizeContactFields() {
        super.normalizeContactFields()
        // Trims the description. A null text stays null through the safe call.
        description.setText(description.text?.trim())
    }

    override fun updateContactErrors(fields: List<Any?>): ArrayList<Any?> {
        val errors = ArrayList<Any?>()
        // Filters the superclass result. The three fields owned here get an error on their model
        // and are consumed; any other entry is passed back. For example, if the superclass returns
        // [request.problem, other], the problem model gets the required-field error and [other] is
        // returned.
        for (f in super.updateContactErrors(fields)) {
            when (f) {
                request.problem -> {
                    problemState.error = getResourceString(R.string.error_field_required)
                    problemField.value = problemState
                }
                request.problemDetails -> {
                    problemDetailsState.error = getResourceString(R.string.error_field_required)
                    problemDetailsField.value = problemDetailsState
                }
                request.description -> {
                    // The description uses its own message instead of the generic required-field
                    // one.
                    descriptionState.error = getResourceString(R.string.error_description_required)
                    descriptionField.value = descriptionState
                }
                else -> {
                    errors.add(f)
                }
            }
        }
        return errors
    }

    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        val errors = ArrayList<Any?>()
        // Same filtering as updateContactErrors. For each changed field owned here, the model
        // takes the request's current value and its error is cleared. All other entries are
        // returned to the caller.
        for (f in super.applyFieldChanges(list)) {
            when (f) {
                request.problem -> {
                    problemState.value = request.problem.selectedKey
                    problemState.error = null
                    problemField.value = problemState
                }
                request.problemDetails -> {
                    problemDetailsState.value = request.problemDetails.selectedKey
                    problemDetailsState.error = null
                    problemDetailsField.value = problemDetailsState
                }
                request.description -> {
                    // A null description text is shown as an empty string.
                    descriptionState.value = request.description.text ?: ""
                    descriptionState.error = null
                    descriptionField.value = descriptionState
                }
                else -> {
                    errors.add(f)
                }
            }
        }
        return errors
    }

    // ---------- submission ----------

    public override suspend fun submit(serviceCode: String, complaint: Complaint) {
        // related fields
        complaint.description = description.text
        complaint.problem = problem.selectedKey
        val fields = listOf(
            ComplaintField(serviceCode, "field_location_type", request.locationType.text),
            ComplaintField(serviceCode, "field_problem_details", problem.selectedKey),
            ComplaintField(serviceCode, "field_additional_details", problemDetails.selectedKey),
        )
        // The address summary, saved photos and contact are each built for serviceCode before the
        // single recordComplaint call.
        val address = addressField.buildSummary(getApplication(), serviceCode)
        val photos = attachmentField.saveAttachments(getApplication(), serviceCode)
        val contact = contactFields.toComplaintContact(serviceCode)
        val attributes = contactFields.saveToProfile

        // The save-to-profile flag from contactFields is passed as the attributes argument.
        repository.recordComplaint(complaint, address, photos, ArrayList(fields), contact, attributes)
    }

    /**
     * Bundle keys. Each field's value and its error are stored under separate keys.
     */
    companion object {
        private const val FIELD_PROBLEM = "field_problem"
        private const val FIELD_PROBLEM_ERROR = "field_problem_err"
        private const val FIELD_PROBLEM_DETAILS = "field_problem_details"
        private const val FIELD_PROBLEM_DETAILS_ERROR = "field_problem_details_err"
        private const val FIELD_DESCRIPTION = "field_description"
        private const val FIELD_DESCRIPTION_ERROR = "field_description_err"
    }
}
