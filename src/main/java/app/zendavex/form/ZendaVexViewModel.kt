/*
 * Keeps a ZendaVexRequest and three Compose state holders, for violation type, description and the
 * recurring flag, in step for an illegal parking form. User edits go into the request through the
 * private callbacks. applyFieldChanges then copies request values back into the field models and
 * republishes them, and updateContactErrors attaches required-field messages. Each override first
 * lets the base class handle its fields, then returns whatever neither could match. Values and
 * errors round-trip through a Bundle under the companion keys, and submit copies the request into
 * a Complaint for the repository.
 */
package app.zendavex.form

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.address.map.AddressRepo
import app.address.BaseFormViewModel
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldToggleModel
import app.icons.IconResolver.getAppString
import app.servicerequest.FormRepository
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd.ZendaVexRequest

/**
 * Data and behavior for reporting illegal parking.
 */
class ZendaVexViewModel(
  application: Application,
  repo: FormRepository,
  addressRepo: AddressRepo,
  savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {
  /** Illegal parking request built in the current app locale. */
  val request: ZendaVexRequest = ZendaVexRequest(currentLocale)

  /** Holds the violation type field. */
  val violationTypeState
      = mutableStateOf(
    FieldOptionModel(
      request.violationType.selectedKey,
      label = getAppString(R.string.pv_violation_type),
      hint = getAppString(R.string.pv_violation_type_hint),
      options = request.violationType.getOptionKeys(),
      onToggle = ::onViolationTypeToggle,
      onValueChange = ::onViolationTypeChange
    )
  )

  /** Current violation type field. */
  val violationType: FieldOptionModel
      get() = violationTypeState.value

  /** Holds the incident description field. */
  val descriptionState
      = mutableStateOf(
    FieldTextModel(
      request.description.text ?: "",
      getAppString(R.string.address_dsc_req),
      getAppString(R.string.pv_description_add),
      minLength = request.description.minLength,
      maxLength = request.description.maxLength,
      onValueChange = ::onDescriptionChange,
      onFocusChange = { validateAll() }
    )
  )

  /** Current incident description field. */
  val description: FieldTextModel
      get() = descriptionState.value

  /** Holds the recurring problem toggle field. */
  val recurringProblemState = mutableStateOf(
    FieldToggleModel(
      value = false,
      label = getAppString(R.string.recurring_problem_sw_label),
      onValueChange = ::onRecurringProblemChange
    )
  )

  override fun defaultTitle(): String = getResourceString(R.string.parking_violation)

  override fun getRequest(): Request = request

  /**
   * The properties above are initialized first, in textual order, so request and
   * violationTypeState already exist when this block runs.
   */
  init {
    // Register the violation type field.
    fieldList.add(violationType)

    // Apply form-specific address labels.
    addressField.label = getResourceString(R.string.parking_violation)
    // The address label and the map title both reuse the parking violation string.
    addressField.addressSpecs.mapTitle = getResourceString(R.string.parking_violation)

    // Contact info is included but not forced read-only; the observed date from the request is
    // left out of the form snapshot.
    configure(
      false,
      true,
      setOf(request.dateTimeObserved)
    )
  }

  /**
   * The error is always cleared, but the expanded flag flips only when there are options; with an
   * empty list, a tap just removes the error.
   */
  private fun onViolationTypeToggle() {
    violationType.error = null
    if (violationType.options.isNotEmpty()) {
      violationType.isExpended = !violationType.isExpended
      violationTypeState.value = violationType
    }
  }

  /**
   * The list always closes. A different key is written only to the request, and the field model is
   * not changed here. If the key is already selected, for example "A" picked while "A" is
   * selected, the request is left alone and the current model is republished.
   */
  private fun onViolationTypeChange(type: String?) {
    violationType.isExpended = false
    if (request.violationType.selectedKey != type) {
      request.violationType.setSelectedKey(type)
    } else {
      violationTypeState.value = violationType
    }
  }

  private fun onDescriptionChange(text: String) {
    // The text is cut to the field's maximum length before it reaches the request, so the request
    // never holds more than the field allows.
    request.description.setText(truncate(description.maxLength, text))
  }

  private fun onRecurringProblemChange() {
    // A null recurring flag counts as false here, matching the toggle, so the first tap on an
    // unset value stores true.
    request.isRecurringProblem.setValue(!(request.isRecurringProblem.value ?: false))
    // Validation runs after every flip, so errors match the new value.
    validateAll()
  }

  override fun normalizeContactFields() {
    super.normalizeContactFields()
    // Trimming runs after the base normalization. A null text stays null because let is skipped.
    request.description.setText(request.description.text?.let { text ->
      text.trim()
    })
  }

  /**
   * Works only on fields the base class returned. Matching uses equality against the request's
   * field objects, and a match sets that field's required message and republishes its model.
   * isRecurringProblem has no branch here, so it ends up in the returned list with any other
   * unmatched field.
   */
  override fun updateContactErrors(fields: List<Any?>): ArrayList<Any?> {
    val unprocessed: ArrayList<Any?> = arrayListOf()
    super.updateContactErrors(fields).forEach { field ->
      when(field) {
        request.violationType -> violationType.apply {
          error = getResourceString(R.string.parking_violation_type_req)
        }.also {
          violationTypeState.value = it
        }
        request.description -> description.apply {
          error = getResourceString(R.string.description_req)
        }.also { descriptionState.value = it }
        else -> unprocessed.add(field)
      }
    }

    return unprocessed
  }

  override fun onRestoreViewModelState(): Bundle? {
    // Nothing is restored when the base returns null. Stored values go into the request, while the
    // error texts are written straight onto the field models.
    return super.onRestoreViewModelState()?.also { bundle ->
      request.violationType.setSelectedKey(bundle.getString(FIELD_VIOLATION_TYPE))
      violationType.error = bundle.getString(FIELD_VIOLATION_TYPE + "_err")
      request.description.setText(bundle.getString(FIELD_DESCRIPTION))
      description.error = bundle.getString(FIELD_DESCRIPTION + "_err")
      // A missing key reads as false.
      request.isRecurringProblem.setValue(bundle.getBoolean(FIELD_RECURRING_PROBLEM, false))
    }
  }

  override fun onSaveViewModelState(): Bundle {
    // The base bundle is extended in place. Values come from the field models rather than the
    // request, and each error is stored under its field key plus "_err".
    return super.onSaveViewModelState().apply {
      putString(FIELD_VIOLATION_TYPE, violationType.value)
      putString(FIELD_VIOLATION_TYPE + "_err", violationType.error)
      putString(FIELD_DESCRIPTION, description.value)
      putString(FIELD_DESCRIPTION + "_err", description.error)
      putBoolean(FIELD_RECURRING_PROBLEM, recurringProblemState.value.value)
    }
  }

  override fun applyFieldChanges(requestFields: List<Any?>): ArrayList<Any?> {
    val unsynced: ArrayList<Any?> = arrayListOf<Any?>()
    // Request values overwrite the field models and errors are cleared, since the value now comes
    // from the request. A null description becomes "" and a null recurring flag becomes false.
    super.applyFieldChanges(requestFields).forEach { field ->
      when(field){
        request.violationType -> {
          violationType.value = request.violationType.selectedKey
          violationType.error = null
          violationTypeState.value = violationType
        }
        request.description -> {
          description.value = request.description.text ?: ""
          description.error = null
          descriptionState.value = description
        }
        request.isRecurringProblem -> {
          recurringProblemState.value = recurringProblemState.value.apply {
            value = request.isRecurringProblem.value ?: false
          }
        }
        else -> {unsynced.add(field)}
      }
    }

    return unsynced
  }

  /**
   * Adds the description, problem, location type, violation type and recurring problem status
   * to the complaint and saves it.
   */
  override suspend fun submit(
    srNumber: String,
    complaint: Complaint
  ) {
    val context: Application = getApplication()
    complaint.description = request.description.text
    complaint.problem = request.problem.text
    // These extra fields use fixed ids, and each value may be null. For example, an unset
    // recurring flag is stored as null, not "false".
    val fields: List<ComplaintField> = listOf(
      ComplaintField(
        srNumber = srNumber,
        nameId = "field_location_type",
        value = request.locationType.text
      ),
      ComplaintField(
        srNumber = srNumber,
        nameId = "field_problem_details",
        value = request.violationType.selectedKey
      ),
      ComplaintField(
        srNumber = srNumber,
        nameId = "field_recurring_problem",
        value = request.isRecurringProblem.value?.toString()
      )
    )

    // The application context is needed to build the address summary and to save the attachments
    // under srNumber.
    repository.recordComplaint(
      complaint,
      address = addressField.buildSummary(context, srNumber),
      fields = ArrayList(fields),
      attachments = attachmentField.saveAttachments(context, srNumber),
      contact = contactFields.toComplaintContact(srNumber),
      cache = contactFields.saveToProfile
    )
  }

  /**
   * These keys are shared by save and restore, and each error key is its field key with "_err"
   * appended, for example "field_description_err".
   */
  private companion object {
    private const val FIELD_VIOLATION_TYPE = "field_violation_type"
    private const val FIELD_DESCRIPTION = "field_description"
    private const val FIELD_RECURRING_PROBLEM = "field_recurring_problem"
  }
}
