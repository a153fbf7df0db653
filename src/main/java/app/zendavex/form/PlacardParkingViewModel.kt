/*
 * Runs a parking-violation form on top of BaseFormViewModel, using Compose state holders for the
 * violation type, description, recurring-problem toggle and an alert. User edits write into one
 * shared PlacardParkingRequest. Fields passed back by the base class's error and change hooks are
 * then copied into the UI models, which are republished through their states. Form values travel
 * through a Bundle under matching keys in save and restore. submit reads the request, address,
 * attachments and contact fields into a complaint record for the repository.
 */
package app.zendavex.form

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.address.BaseFormViewModel
import app.address.map.AddressRepo
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldAlertModel
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldToggleModel
import app.icons.IconResolver.getAppString
import app.servicerequest.FormRepository
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd.PlacardParkingRequest

/**
 * The state properties are declared outside init but assigned inside it; the callbacks read them
 * only when called, by which time every state is set.
 */
class PlacardParkingViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(
    application = application,
    repository = repo,
    addressRepo = addressRepo,
    savedStateHandle = savedStateHandle
) {
    /**
     * The single request that every field callback writes into and that submit reads from.
     */
    val request = PlacardParkingRequest(currentLocale)
    override fun getRequest(): Request = request
    override fun defaultTitle(): String = getResourceString(R.string.illegal_parking)

    /**
     * The getter reads the state's current value on each access, so callers always get the model
     * now published.
     */
    private val descriptionState: MutableState<FieldTextModel>
    val descriptionField: FieldTextModel get() = descriptionState.value

    private val violationTypeState: MutableState<FieldOptionModel>
    val violationTypeField: FieldOptionModel get() = violationTypeState.value

    val recurringProblemState: MutableState<FieldToggleModel>

    val formAlertState: MutableState<FieldAlertModel>

    init {
        // Seeds the selection from the request item's "violationType" parameter before the option
        // model is built, so the model starts with that key; a missing request item or parameter
        // passes null.
        request.violationType.setSelectedKey(
            requestItem?.parameters?.get("violationType")
        )

        // String.toBoolean is true only for "true" in any letter case, so the default "" leaves
        // the alert hidden; onClose changes the model in place and assigns it back to the state.
        formAlertState = mutableStateOf(
            FieldAlertModel(
                value = getAppString(R.string.inform_illegal_parking),
                isVisible = getParameterOrDefault("formAlert", "")
                    .toBoolean(),
                onClose = {
                    formAlertState.value.isVisible = false
                    formAlertState.value = formAlertState.value
                }
            )
        )

        // When a new key is chosen, onValueChange only updates the request; the model's value is
        // refreshed when applyFieldChanges gets the violationType field back.
        violationTypeState = mutableStateOf(
            FieldOptionModel(
                value = request.violationType.selectedKey,
                hint = getAppString(R.string.select_violation_type),
                label = getAppString(R.string.where_is_it_located),
                isVisible = !(getParameterOrDefault("violationTypeHide", "") == "true"),
                options = request.violationType.getOptionKeys(),
                onToggle = {
                    violationTypeField.error = null
                    if (violationTypeField.options.isNotEmpty()) {
                        // Any toggle clears the error, but expansion only flips when there are
                        // options to show.
                        violationTypeField.isExpended = !violationTypeField.isExpended
                        violationTypeState.value = violationTypeField
                    }
                },
                onValueChange = {
                    violationTypeField.isExpended = false
                    if (request.violationType.selectedKey != it)
                        request.violationType.setSelectedKey(it)
                    else
                        violationTypeState.value = violationTypeField
                }
            )
        )

        // Typed text goes through truncate with the field's maxLength before it reaches the
        // request, and each focus change runs validateAll.
        descriptionState = mutableStateOf(
            FieldTextModel(
                value = request.description.text.orEmpty(),
                label = getAppString(R.string.type_additional_details),
                hint = getAppString(R.string.tell_more),
                doCounter = true,
                minLength = request.description.minLength,
                maxLength = request.description.maxLength,
                onValueChange = {
                    request.description.setText(truncate(descriptionField.maxLength, it))
                },
                onFocusChange = {
                    validateAll()
                }
            )
        )

        // The toggle always starts false and ignores its argument: it flips the request value,
        // treating null as false, so the first tap stores true.
        recurringProblemState = mutableStateOf(
            FieldToggleModel(
                value = false,
                label = getAppString(R.string.recurring_problem),
                onValueChange = {
                    request.isRecurringProblem.setValue(!(request.isRecurringProblem.value ?: false))
                    validateAll()
                }
            )
        )

        // Only the violation type model goes into fieldList; the callbacks in this class change
        // that same instance in place, so the list entry stays current.
        fieldList.add(violationTypeField)
        addressField.label = getResourceString(R.string.illegal_parking)
        addressField.addressSpecs.mapTitle = getResourceString(R.string.illegal_parking)
        configure(
            false,
            true,
            setOf(request.dateTimeObserved)
        )
    }

    /**
     * Trims the description after the base normalization; a null text stays null.
     */
    override fun normalizeContactFields() {
        super.normalizeContactFields()
        request.description.setText(request.description.text?.trim())
    }

    /**
     * Takes the fields returned by the base class and handles violationType and description here
     * by setting their error text. Every other field, recurringProblem included, is passed on in
     * the returned list.
     */
    override fun updateContactErrors(fields: List<Any?>): ArrayList<Any?> {
        val updatedList = arrayListOf<Any?>()
        super.updateContactErrors(fields).forEach { field ->
            when (field) {
                request.violationType -> {
                    violationTypeField.error = getResourceString(R.string.select_something)
                    violationTypeState.value = violationTypeField
                }
                request.description -> {
                    descriptionField.error = getResourceString(R.string.enter_something)
                    descriptionState.value = descriptionField
                }
                else -> updatedList.add(field)
            }
        }
        return updatedList
    }

    /**
     * Same filtering pattern: for each field the base class returns, the request value is copied
     * into its UI model, any error is cleared, and the state is republished; fields it does not
     * recognise are returned.
     */
    override fun applyFieldChanges(fields: List<Any?>): ArrayList<Any?> {
        val errorFields = super.applyFieldChanges(fields)
        val updatedList = arrayListOf<Any?>()
        errorFields.forEach { field ->
            when (field) {
                request.violationType -> {
                    violationTypeField.value = request.violationType.selectedKey
                    violationTypeField.error = null
                    violationTypeState.value = violationTypeField
                }
                request.description -> {
                    descriptionField.value = request.description.text.orEmpty()
                    descriptionField.error = null
                    descriptionState.value = descriptionField
                }
                request.isRecurringProblem -> {
                    // A null request value shows as false.
                    recurringProblemState.value.value = request.isRecurringProblem.value ?: false
                    recurringProblemState.value = recurringProblemState.value
                }
                else -> updatedList.add(field)
            }
        }
        return updatedList
    }

    /**
     * If the base class has no bundle, nothing here is restored. Missing keys read as null (or
     * false for the toggle), and values go into the request while only the error strings are set
     * on the UI models directly.
     */
    override fun onRestoreViewModelState(): Bundle? {
        return super.onRestoreViewModelState()?.apply {
            request.violationType.setSelectedKey(
                getString("field_violation_type")
            )
            violationTypeField.error = getString("field_violation_type_err")

            request.description.setText(getString("field_description"))
            descriptionField.error = getString("field_description_err")

            request.isRecurringProblem.setValue(getBoolean("field_recurring_problem", false))
        }
    }

    /**
     * Keys must match those read in onRestoreViewModelState; the toggle is saved from the UI
     * state, while the other values come from the field models.
     */
    override fun onSaveViewModelState(): Bundle {
        return super.onSaveViewModelState().apply {
            putString(
                "field_violation_type",
                violationTypeField.value
            )
            putString(
                "field_violation_type_err",
                violationTypeField.error
            )
            putString(
                "field_description",
                descriptionField.value
            )
            putString(
                "field_description_err",
                descriptionField.error
            )
            putBoolean(
                "field_recurring_problem",
                recurringProblemState.value.value
            )
        }
    }

    /**
     * Runs after an SR number exists; each row of extra details and the saved attachments are
     * keyed by that number.
     */
    override suspend fun submit(srNumber: String, complaint: Complaint) {
        val ctx = getApplication<Application>()
        complaint.description = request.description.text
        complaint.problem = request.problem.text

        // The selected violation type is stored under "field_additional_details". A null recurring
        // value gives a null string rather than "false".
        val additionalDetails = listOf(
            ComplaintField(srNumber, "field_location_type", request.locationType.text),
            ComplaintField(srNumber, "field_problem_details", request.problemDetails.text),
            ComplaintField(srNumber, "field_additional_details", request.violationType.selectedKey),
            ComplaintField(srNumber, "field_recurring_problem", request.isRecurringProblem.value?.toString()),
        )

        val locationDetails = addressField.buildSummary(ctx, srNumber)
        val attachedMedia = attachmentField.saveAttachments(ctx, srNumber)
        val dispatchBased = contactFields.toComplaintContact(srNumber)
        // The contact's saveToProfile flag is what is passed to recordComplaint as
        // dispatchDirectly.
        val dispatchDirectly = contactFields.saveToProfile

        repository.recordComplaint(complaint, locationDetails, attachedMedia, ArrayList(additionalDetails),
            dispatchBased, dispatchDirectly)
    }
}
