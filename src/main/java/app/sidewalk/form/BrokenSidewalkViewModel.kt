/*
 * Drives the broken-sidewalk complaint form by keeping Compose state for three option pickers, a
 * description and an emergency-response toggle, and mirroring them against a
 * BrokenSidewalkRequest. User input goes from the model callbacks into the request's fields.
 * Changed request fields come back through applyFieldChanges, which copies their values into the
 * models and reassigns each state so the UI redraws. Most work waits for onEmergencyStatusLoaded,
 * which builds the real request, fills options and limits and registers the expandable fields.
 * Bundle save and restore and the final submit read from both sides.
 */
package app.sidewalk.form

import app.address.map.AddressRepo
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.complaint.ComplaintAddress
import app.complaint.ComplaintContact
import app.complaint.ComplaintField
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldToggleModel
import app.text.truncate
import app.text.ValidationUtils
import app.address.BaseFormViewModel
import gov.dorlelor.doitt.ThreeOneOne.network.models.EmergencyStatus
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dot.BrokenSidewalkRequest
import app.data.Complaint
import app.servicerequest.FormRepository
import app.form.field.OptionField
import app.form.field.TextField
import app.icons.IconResolver as AppStrings

/**
 * Each field model is a mutable object held in a MutableState, and the request holds the
 * authoritative values.
 */
class BrokenSidewalkViewModel(
    application: Application,
    repository: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repository, addressRepo, savedStateHandle) {
  /**
   * Starts with a non-emergency status so the form has a request before any emergency status
   * arrives; onEmergencyStatusLoaded replaces both this and the request.
   */
  var defaultRequest = BrokenSidewalkRequest(EmergencyStatusResponse(false), currentLocale)
  /**
   * The only assignment shown is in onEmergencyStatusLoaded, which points it at the same object as
   * defaultRequest, so the callbacks below rely on that method having run.
   */
  lateinit var request: BrokenSidewalkRequest
  /** The loaded emergency status, kept here since the base class keeps its copy private. */
  private var emergencyStatus: EmergencyStatus? = null
  /**
   * These states use neverEqualPolicy because the models are mutated in place and then written
   * back as the same instance; under the default structural policy that write would not notify
   * observers.
   */
  val problemTypeState: MutableState<FieldOptionModel>
  val problemDetailsState: MutableState<FieldOptionModel>
  val additionalDetailsState: MutableState<FieldOptionModel>
  val descriptionState: MutableState<FieldTextModel>
  val emrResponseState: MutableState<FieldToggleModel>

  /**
   * Every picker starts with an empty value and no options; onEmergencyStatusLoaded fills them
   * from the request.
   */
  init {
    val model = FieldOptionModel(
            value = "", label = AppStrings.getAppString(2131821091), hint = AppStrings.getAppString(2131821092),
            isExpended = false, footer = null, options = emptyList(),
            onToggle = this::onProblemTypeToggle, onValueChange = this::onProblemTypeChange
    )
    problemTypeState = mutableStateOf(model, neverEqualPolicy())

    problemDetailsState = mutableStateOf(
            FieldOptionModel(
                    value = "", label = AppStrings.getAppString(2131821089), hint = AppStrings.getAppString(2131821090),
                    isExpended = false, footer = null, options = emptyList(),
                    onToggle = this::onProblemDetailsToggle, onValueChange = this::onProblemDetailsChange
            ), neverEqualPolicy())

    additionalDetailsState = mutableStateOf(
            FieldOptionModel(
                    value = "", label = AppStrings.getAppString(2131821062), hint = AppStrings.getAppString(2131821063),
                    isExpended = false, footer = null, options = emptyList(),
                    onToggle = this::onAdditionalDetailsToggle, onValueChange = this::onAdditionalDetailsChange
            ), neverEqualPolicy())

    // The zero min and max lengths hold until onEmergencyStatusLoaded copies the request
    // description's limits.
    descriptionState = mutableStateOf(
            FieldTextModel(
                    "", AppStrings.getAppString(2131820907), AppStrings.getAppString(2131820900),
                    isVisible = true, isRequired = false, showOptional = true, minLines = 3,
                    maxLines = 0, minLength = 0, maxLength = 0, onValueChange = this::onDescriptionChange, onFocusChange = this::onFocusChange
            ), neverEqualPolicy())

    // The toggle's label and visibility are set later from the emergency status response.
    emrResponseState = mutableStateOf(
            FieldToggleModel(false, "", null, onValueChange = this::onEmrResponseChange, onInfoClick = null),
            neverEqualPolicy())
    bindRequest(defaultRequest)
  }

  /**
   * Compares the problem type model's current value with one app string to pick between two title
   * resources. The result is read when the address label and map title are set in
   * onEmergencyStatusLoaded.
   */
  override fun defaultTitle(): String {
    if (getProblemTypeField().value == AppStrings.getAppString(2131820899)) {
      return getResourceString(2131820898)
    }
    return getResourceString(2131820897)
  }

  /**
   * Returns defaultRequest rather than request; after the status loads both names refer to one
   * object.
   */
  override fun getRequest(): Request {
    return defaultRequest
  }

  /**
   * A null bundle restores nothing and is returned as is. Selections and text are written into the
   * request fields, while errors go straight onto the models. A missing key yields a null string,
   * or false for the toggle.
   */
  override fun onRestoreViewModelState(): Bundle? {
    val bundle = super.onRestoreViewModelState()
    if (bundle != null) {
      request.problemType.setSelectedKey(bundle.getString("field_problem_type"))
      getProblemTypeField().error = bundle.getString("field_problem_type_err")
      request.problemDetails.setSelectedKey(bundle.getString("field_problem_details"))
      getProblemDetailsField().error = bundle.getString("field_problem_details_err")
      request.additionalDetails.setSelectedKey(bundle.getString("field_additional_details"))
      getAdditionalDetailsField().error = bundle.getString("field_additional_details_err")
      request.description.setText(bundle.getString("field_description"))
      getDescriptionField().error = bundle.getString("field_description_err")
      request.nycEMResponse.setValue(bundle.getBoolean("field_oem_event_response", false))
    }
    return bundle
  }

  /**
   * Saves the models' current values and errors under the same keys that onRestoreViewModelState
   * reads back.
   */
  override fun onSaveViewModelState(): Bundle {
    val bundle = super.onSaveViewModelState()
    bundle.putString("field_problem_type", getProblemTypeField().value)
    bundle.putString("field_problem_type_err", getProblemTypeField().error)
    bundle.putString("field_problem_details", getProblemDetailsField().value)
    bundle.putString("field_problem_details_err", getProblemDetailsField().error)
    bundle.putString("field_additional_details", getAdditionalDetailsField().value)
    bundle.putString("field_additional_details_err", getAdditionalDetailsField().error)
    bundle.putString("field_description", getDescriptionField().value)
    bundle.putString("field_description_err", getDescriptionField().error)
    bundle.putBoolean("field_oem_event_response", getEmrResponseField().value)
    return bundle
  }

  /**
   * Trims surrounding whitespace from the description after the base normalization; a null text
   * stays null.
   */
  override fun normalizeContactFields() {
    super.normalizeContactFields()
    val description: TextField = request.description
    val text = request.description.text
    description.setText(text?.trim())
  }

  /**
   * The order matters: build the request, register the three pickers in fieldList for collapseAll,
   * copy options, limits and the toggle setup, call configure, hand off to the base class, and
   * only then apply a preset problem type.
   */
  override fun onEmergencyStatusLoaded(emergencyStatusResponse: EmergencyStatusResponse) {
    emergencyStatus = EmergencyStatus(emergencyStatusResponse)
    defaultRequest = BrokenSidewalkRequest(emergencyStatusResponse, currentLocale)
    request = defaultRequest
    val fields = fieldList
    fields.add(getProblemTypeField())
    fields.add(getProblemDetailsField())
    fields.add(getAdditionalDetailsField())
    addressField.label = defaultTitle()
    addressField.addressSpecs.mapTitle = defaultTitle()
    // Only these two pickers get options here; additional details options are filled when that
    // field is reported through applyFieldChanges.
    getProblemTypeField().options = request.problemType.getOptionKeys()
    getProblemDetailsField().options = request.problemDetails.getOptionKeys()
    getDescriptionField().minLength = request.description.minLength
    getDescriptionField().maxLength = request.description.maxLength
    // The toggle shows only while the emergency is in effect. Its label is the response message,
    // or an app string when the message is null.
    getEmrResponseField().isVisible = emergencyStatusResponse.inEffect
    val emrField: FieldToggleModel = getEmrResponseField()
    val message = emergencyStatusResponse.message
    emrField.label = message ?: AppStrings.getAppString(2131820987)
    // The observed date and time is the only field left out of the form's change hash.
    val otherFields = setOf(defaultRequest.dateTimeObserved)
    configure(false, true, otherFields)
    super.onEmergencyStatusLoaded(emergencyStatusResponse)
    // An empty "problemType" argument becomes null, meaning no selection. For example, "X" with
    // "problemTypeHide" = "true" hides the picker, "X" alone leaves it visible, and no argument
    // always leaves it visible.
    request.problemType.setSelectedKey(getParameterOrDefault("problemType", "").ifEmpty { null })
    val problemTypeField: FieldOptionModel = getProblemTypeField()
    val selectedKey = request.problemType.selectedKey
    // A preset problem type is hidden only when the "problemTypeHide" argument is "true".
    problemTypeField.isVisible =
            selectedKey == null || selectedKey.isBlank()
                    || getParameterOrDefault("problemTypeHide", "false") != "true"
  }

  /**
   * Takes the fields the base class still flags after its own handling. The four form fields get
   * an error message and have their state republished; options share one message and the
   * description uses another. Any other field is returned for a subclass or caller to handle.
   */
  override fun updateContactErrors(fields: List<Any?>): ArrayList<Any?> {
    val result = ArrayList<Any?>()
    for (field in super.updateContactErrors(fields)) {
      if (field == request.problemType) {
        getProblemTypeField().error = getResourceString(2131820779)
        problemTypeState.value = getProblemTypeField()
      } else if (field == request.problemDetails) {
        getProblemDetailsField().error = getResourceString(2131820779)
        problemDetailsState.value = getProblemDetailsField()
      } else if (field == request.additionalDetails) {
        getAdditionalDetailsField().error = getResourceString(2131820779)
        additionalDetailsState.value = getAdditionalDetailsField()
      } else if (field == request.description) {
        getDescriptionField().error = getResourceString(2131820778)
        descriptionState.value = getDescriptionField()
      } else {
        result.add(field)
      }
    }
    return result
  }

  /**
   * Follows the same pattern as updateContactErrors: each recognised field copies its request
   * value into its model, clears the error and republishes, and unrecognised fields are returned.
   * Picker visibility and options are re-read on every change, so a picker hides when the request
   * marks it neither required nor optional.
   */
  override fun applyFieldChanges(fields: List<Any?>): ArrayList<Any?> {
    val result = ArrayList<Any?>()
    for (field in super.applyFieldChanges(fields)) {
      if (field == request.problemType) {
        val problemTypeField: FieldOptionModel = getProblemTypeField()
        val selectedKey = request.problemType.selectedKey
        // A null problem type key shows as an empty string, while the detail pickers below take
        // the key as is, including null.
        problemTypeField.value = selectedKey ?: ""
        getProblemTypeField().error = null
        problemTypeState.value = getProblemTypeField()
      } else if (field == request.problemDetails) {
        getProblemDetailsField().value = request.problemDetails.selectedKey
        getProblemDetailsField().error = null
        getProblemDetailsField().options = request.problemDetails.getOptionKeys()
        getProblemDetailsField().isVisible = ValidationUtils.isRequiredOrOptional(request.problemDetails)
        problemDetailsState.value = getProblemDetailsField()
      } else if (field == request.additionalDetails) {
        getAdditionalDetailsField().value = request.additionalDetails.selectedKey
        getAdditionalDetailsField().error = null
        getAdditionalDetailsField().options = request.additionalDetails.getOptionKeys()
        getAdditionalDetailsField().isVisible = ValidationUtils.isRequiredOrOptional(request.additionalDetails)
        additionalDetailsState.value = getAdditionalDetailsField()
      } else if (field == request.description) {
        val text = request.description.text
        getDescriptionField().value = text ?: ""
        getDescriptionField().error = null
        descriptionState.value = getDescriptionField()
      } else if (field == request.nycEMResponse) {
        // An unset toggle value shows as false.
        getEmrResponseField().value = request.nycEMResponse.value ?: false
        emrResponseState.value = getEmrResponseField()
      } else {
        result.add(field)
      }
    }
    return result
  }

  /**
   * Copies the description and problem texts into the builder, adds keyed field entries, and
   * passes everything to the repository together with the address summary, saved attachments and
   * contact.
   */
  override suspend fun submit(uuid: String, builder: Complaint) {
    val context: Application = getApplication()

    builder.description = request.description.text
    builder.problem = request.problem.text
    // Sidewalk problems report the additional details, all others the problem details.
    val details: OptionField = if (request.problemType.getSelectedLabel() == "Sidewalk")
            request.additionalDetails
    else
            request.problemDetails

    // In order, the three entries hold the problem type key, the details key chosen above, and the
    // additional details key.
    val problemDetailsEntry = ComplaintField(uuid, "field_problem_details",
            request.problemType.selectedKey)
    val additionalDetailsEntry = ComplaintField(uuid, "field_additional_details",
            details.selectedKey)
    val problemNearEntry = ComplaintField(uuid, "field_problem_near",
            request.additionalDetails.selectedKey)

    val fields = mutableListOf(problemDetailsEntry, additionalDetailsEntry, problemNearEntry)
    val emergencyStatus: EmergencyStatus? = this.emergencyStatus
    // Emergency entries are added only once a status has loaded; the toggle value is stored as the
    // string "true" or "false".
    if (emergencyStatus != null) {
      val emrResponse = getEmrResponseField().value.toString()
      fields.add(ComplaintField(uuid, "field_oem_event_response", emrResponse))
      fields.add(ComplaintField(uuid, "field_oem_event_name", emergencyStatus.message))
    }

    val address: ComplaintAddress = addressField.buildSummary(context, uuid)
    val attachments = attachmentField.saveAttachments(context, uuid)
    val contact: ComplaintContact? = contactFields.toComplaintContact(uuid)
    val hasContact = contactFields.saveToProfile

    repository.recordComplaint(builder, address, attachments, ArrayList(fields), contact, hasContact)
  }

  /**
   * Each getter returns the live model instance, and callers mutate it and then reassign the state
   * to publish the change.
   */
  fun getProblemTypeField(): FieldOptionModel {
    return problemTypeState.value
  }

  /**
   * Other lists are closed before this one flips, so at most one picker is open, and opening or
   * closing it clears its error.
   */
  private fun onProblemTypeToggle() {
    collapseOthers(getProblemTypeField())
    getProblemTypeField().isExpended = !getProblemTypeField().isExpended
    getProblemTypeField().error = null
    problemTypeState.value = getProblemTypeField()
  }

  /**
   * Picking always closes the list. A new key goes to the request, and the model then updates
   * through applyFieldChanges; re-picking the current key changes nothing there, so the closed
   * list is republished directly.
   */
  private fun onProblemTypeChange(key: String?) {
    getProblemTypeField().isExpended = false
    if (request.problemType.selectedKey != key) {
      request.problemType.setSelectedKey(key)
    } else {
      problemTypeState.value = getProblemTypeField()
    }
  }

  fun getProblemDetailsField(): FieldOptionModel {
    return problemDetailsState.value
  }

  private fun onProblemDetailsToggle() {
    collapseOthers(getProblemDetailsField())
    getProblemDetailsField().isExpended = !getProblemDetailsField().isExpended
    getProblemDetailsField().error = null
    problemDetailsState.value = getProblemDetailsField()
  }

  private fun onProblemDetailsChange(key: String?) {
    getProblemDetailsField().isExpended = false
    if (request.problemDetails.selectedKey != key) {
      request.problemDetails.setSelectedKey(key)
    } else {
      problemDetailsState.value = getProblemDetailsField()
    }
  }

  fun getAdditionalDetailsField(): FieldOptionModel {
    return additionalDetailsState.value
  }

  private fun onAdditionalDetailsToggle() {
    collapseOthers(getAdditionalDetailsField())
    getAdditionalDetailsField().isExpended = !getAdditionalDetailsField().isExpended
    getAdditionalDetailsField().error = null
    additionalDetailsState.value = getAdditionalDetailsField()
  }

  private fun onAdditionalDetailsChange(key: String?) {
    getAdditionalDetailsField().isExpended = false
    if (request.additionalDetails.selectedKey != key) {
      request.additionalDetails.setSelectedKey(key)
    } else {
      additionalDetailsState.value = getAdditionalDetailsField()
    }
  }

  fun getDescriptionField(): FieldTextModel {
    return descriptionState.value
  }

  /**
   * Input is cut to the model's maxLength before it reaches the request, and the model updates
   * only through applyFieldChanges.
   */
  private fun onDescriptionChange(text: String) {
    request.description.setText(truncate(getDescriptionField().maxLength, text))
  }

  /**
   * Any focus event, gained or lost, closes every open picker.
   */
  private fun onFocusChange(hasFocus: Boolean) {
    collapseAll()
  }

  fun getEmrResponseField(): FieldToggleModel {
    return emrResponseState.value
  }

  private fun onEmrResponseChange() {
    // A null value counts as false here, as the toggle shows it, so the first tap on an unset
    // toggle stores true.
    request.nycEMResponse.setValue(!(request.nycEMResponse.value ?: false))
    // Tapping the toggle also closes any open picker.
    collapseAll()
  }

  /**
   * Closes the three option lists, the only fields in the expandable list, and pushes each to the
   * UI.
   */
  private fun collapseAll() {
    for (field in fieldList) {
      field.isExpended = false
    }
    // Each state is reassigned even if its list was already closed, and neverEqualPolicy makes
    // every reassignment notify.
    problemTypeState.value = getProblemTypeField()
    problemDetailsState.value = getProblemDetailsField()
    additionalDetailsState.value = getAdditionalDetailsField()
  }
}
