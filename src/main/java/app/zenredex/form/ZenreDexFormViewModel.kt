/*
 * Backs a request form: each field model sits in a Compose MutableState, and the input callbacks
 * mostly write into dumpingRequest rather than into the models. applyFieldChanges copies request
 * values back into the matching model, clears its error and reassigns its state holder, while
 * updateContactErrors turns failing request fields into error text on the same models.
 * onSaveViewModelState and onRestoreViewModelState round-trip the fields through a Bundle, and
 * their string keys must match one for one. submit reads the request, turns its values into
 * complaint fields and passes them, with address, attachments and contact data, to the repository.
 */
package app.zenredex.form

import app.address.BaseFormViewModel
import app.address.firstErrorIn
import app.address.map.AddressRepo
import app.data.Complaint
import app.field.FieldAlertModel
import app.field.FieldDateTimeModel
import app.field.FieldOptionModel
import app.field.FieldState
import app.field.FieldTextModel
import app.field.FieldTileModel
import app.form.field.FormField
import app.icons.IconResolver
import app.text.ValidationUtils
import app.text.truncate
import app.servicerequest.FormRepository
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.complaint.ComplaintAddress
import gov.dorlelor.doitt.ThreeOneOne.R
import app.complaint.ComplaintContact
import app.complaint.ComplaintField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny.ZenreDexRequest
import java.time.LocalDate
import java.util.Date

/**
 * Extends BaseFormViewModel, which supplies fieldList, addressField, configure, the contact and
 * attachment helpers and the save, restore, error and update hooks overridden below.
 */
class ZenreDexFormViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    /**
     * Also compared with the selected problem-type label in applyFieldChanges: only an exact match
     * picks the field_desc_hint_da hint, and any other label gets field_desc_hint_di.
     */
    val requestTitle          = "Removal Request"

    /**
     * Must stay declared above the state properties, because Kotlin runs property initializers in
     * order and those initializers read dumpingRequest's options, lengths and text.
     */
    val dumpingRequest : ZenreDexRequest = ZenreDexRequest(currentLocale)

    /**
     * Always returns the same dumpingRequest instance, so the base class and this class act on one
     * shared request.
     */
    override fun getRequest(): Request   = dumpingRequest
    /**
     * The dismiss lambda can refer to alertState because it runs only after construction; it hides
     * the current model in place and reassigns it to the state.
     */
    private val alertState: MutableState<FieldAlertModel> = mutableStateOf(
                                                FieldAlertModel(
                                                        value = IconResolver.getAppString(R.string.illegal_dumping_warning)) {
                                                    getAlertState().isVisible = false
                                                    alertState.value = getAlertState()
                                                }
                                            )
    /**
     * The initial value comes from the request's current selection. onToggle collapses the other
     * fields, flips expansion and clears any error on the field.
     */
    private val locationTypeState: MutableState<FieldOptionModel> = mutableStateOf(
                                                FieldOptionModel(
                                                        value = dumpingRequest.locationType.selectedKey,
                                                        label = IconResolver.getAppString(R.string.field_location_type_label),
                                                        hint  = IconResolver.getAppString(R.string.field_location_type_hint),
                                                        options = dumpingRequest.locationType.getOptionKeys(),
                                                        onToggle = {
                                                            collapseOthers(getLocationTypeState())
                                                            getLocationTypeState().isExpended = !getLocationTypeState().isExpended
                                                            getLocationTypeState().error = null
                                                            locationTypeState.value = getLocationTypeState()
                                                        },
                                                        onValueChange = { selected : String ->
                                                            getLocationTypeState().isExpended = false
                                                            if(dumpingRequest.locationType.selectedKey != selected) {
                                                                // Only the request changes here; the model's value
                                                                // is set later, when applyFieldChanges handles
                                                                // dumpingRequest.locationType.
                                                                dumpingRequest.locationType.setSelectedKey(selected)
                                                            } else {
                                                                // Re-picking the same option changes no request
                                                                // data, so the state is reassigned here to show that
                                                                // the list has collapsed.
                                                                locationTypeState.value = getLocationTypeState()
                                                            }
                                                        })
                                            )
    /**
     * Whether the field is required is read once, from additionalLocationDetails at construction.
     * Input is cut to the model's maxLength by truncate before it reaches the request.
     */
    private val locationDetailsState      = mutableStateOf(
                                                FieldTextModel(
                                                        label = IconResolver.getAppString(R.string.field_details_label),
                                                        hint = IconResolver.getAppString(R.string.field_details_hint),
                                                        isRequired = ValidationUtils.isRequiredInput(dumpingRequest.additionalLocationDetails),
                                                        isSingleLine = false,
                                                        maxLines = 2,
                                                        minLength = dumpingRequest.description.minLength,
                                                        maxLength = dumpingRequest.description.maxLength,
                                                        onValueChange = { s ->
                                                            dumpingRequest.additionalLocationDetails.setText(truncate(getLocationDetailsState().maxLength, s))
                                                        },
                                                        onFocusChange = { validateAll() })
                                            )
    /**
     * Unlike location type, this starts with an empty value rather than the request's selection,
     * and it gets its value only through applyFieldChanges.
     */
    private val problemTypeState: MutableState<FieldOptionModel> = mutableStateOf(
                                                FieldOptionModel(
                                                        value = "",
                                                        label = IconResolver.getAppString(R.string.field_problem_type_label),
                                                        hint = IconResolver.getAppString(R.string.field_problem_type_hint),
                                                        options = dumpingRequest.problemType.getOptionKeys(),
                                                        onToggle = {
                                                            collapseOthers(getProblemTypeState())
                                                            getProblemTypeState().isExpended = !getProblemTypeState().isExpended
                                                            getProblemTypeState().error = null
                                                            problemTypeState.value = getProblemTypeState()
                                                        },
                                                        onValueChange = { selected: String ->
                                                            getProblemTypeState().isExpended = false
                                                            if (dumpingRequest.problemType.selectedKey != selected) {
                                                                // A new selection goes only to the request;
                                                                // applyFieldChanges then fills the model and sets
                                                                // the description's visibility and hint.
                                                                dumpingRequest.problemType.setSelectedKey(selected)
                                                            } else {
                                                                problemTypeState.value = getProblemTypeState()
                                                            }
                                                        })
                                            )
    /**
     * A null description text starts as "". The model gets no hint here, because applyFieldChanges
     * sets one once a problem type with a label is chosen.
     */
    private val descriptionState          = mutableStateOf(
                                                FieldTextModel(
                                                        value = dumpingRequest.description.text ?: "",
                                                        label = IconResolver.getAppString(R.string.field_desc_label),
                                                        isSingleLine = false,
                                                        maxLines = 3,
                                                        minLength = dumpingRequest.description.minLength,
                                                        maxLength = dumpingRequest.description.maxLength,
                                                        onValueChange = { s ->
                                                            dumpingRequest.description.setText(truncate(getDescriptionState().maxLength, s))
                                                        },
                                                        onFocusChange = { validateAll() })
                                            )
    /**
     * A picked date is merged with the model's current time through mergeTime, and a picked time
     * is applied through withTime. Either result is written to dateTimeObserved, so the request
     * holds one Date for both parts.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val dateTimeState: MutableState<FieldDateTimeModel> = mutableStateOf(
                                                    FieldDateTimeModel(
                                                                        label       = IconResolver.getAppString(R.string.field_date_label),
                                                                        dateLabel   = IconResolver.getAppString(R.string.field_date_hint),
                                                                        timeLabel   = IconResolver.getAppString(R.string.field_time_hint),
                                                                        onDateChange = { millis -> dumpingRequest.dateTimeObserved.setDate(getDateTimeState().mergeTime(millis)) },
                                                                        onTimeChange = { hour, min -> dumpingRequest.dateTimeObserved.setDate(getDateTimeState().withTime(hour, min)) },
                                                                        onStateChange = {state ->
                                                                            onContactStateChanged(state, getDateTimeState())
                                                                            dateTimeState.value = getDateTimeState()})
                                                   )
    /**
     * Public tile model whose isVisible follows ValidationUtils.isRequiredOrOptional for
     * licenseNumber, as updated in applyFieldChanges.
     */
    val licenseNumberStatus               = mutableStateOf(FieldTileModel(label = IconResolver.getAppString(R.string.field_license_title)))
    /**
     * Input is truncated to maxLength and then uppercased before it reaches the request, so the
     * model later shows the uppercase form.
     */
    private val licenseNumberState        = mutableStateOf(
                                                FieldTextModel(
                                                        label = IconResolver.getAppString(R.string.field_license_label),
                                                        hint  = IconResolver.getAppString(R.string.field_license_hint),
                                                        minLength = dumpingRequest.licenseNumber.minLength,
                                                        maxLength = dumpingRequest.licenseNumber.maxLength,
                                                        onValueChange = { s ->
                                                            dumpingRequest.licenseNumber.setText(truncate(getLicenseNumberState().maxLength, s).uppercase())
                                                        },
                                                        onFocusChange = { validateAll() })
                                            )

    /**
     * Each getter returns the model now held in its state. Callbacks and handlers change that
     * instance in place and then assign it back to the same state.
     */
    fun getAlertState(): FieldAlertModel = alertState.value as FieldAlertModel
    fun getLocationTypeState(): FieldOptionModel = locationTypeState.value as FieldOptionModel
    fun getLocationDetailsState(): FieldTextModel = locationDetailsState.value as FieldTextModel
    fun getProblemTypeState(): FieldOptionModel = problemTypeState.value as FieldOptionModel
    fun getDescriptionState(): FieldTextModel = descriptionState.value as FieldTextModel
    fun getDateTimeState(): FieldDateTimeModel = dateTimeState.value as FieldDateTimeModel
    fun getLicenseNumberState(): FieldTextModel = licenseNumberState.value as FieldTextModel

    /**
     * Runs after every property initializer above, so all models exist here. Of this form's own
     * models, the shown code adds only location type and problem type to fieldList.
     */
    init {
        fieldList.add(getLocationTypeState())
        fieldList.add(getProblemTypeState())
        addressField.label = IconResolver.getAppString(R.string.field_address_label)
        addressField.addressSpecs.mapTitle = IconResolver.getAppString(R.string.field_address_label)

        // The observed date can be picked from the last ten years
        val year = LocalDate.now().year
        // With current year Y the range is Y-10..Y inclusive, which makes eleven selectable years.
        getDateTimeState().yearRange = IntRange(year - 10, year)

        // Contact info is not forced read-only but is included. The observed date is left out of
        // the form snapshot.
        configure(false, true, setOf(dumpingRequest.dateTimeObserved))
    }

    /**
     * Each key written here is read under the same name in onRestoreViewModelState, so renaming
     * one side drops that value on restore.
     */
    override fun onSaveViewModelState(): Bundle {
        return super.onSaveViewModelState().apply {
            // Alert visibility is saved; on restore a missing key defaults to true, which shows
            // the alert again.
            putBoolean         ("field_alert",                (alertState.value as FieldAlertModel).isVisible)
            putString          ("field_location_type",         getLocationTypeState().value)
            putString          ("field_location_type_err",     getLocationTypeState().error)
            putString          ("field_location_details",      getLocationDetailsState().value)
            putString          ("field_location_details_err",  getLocationDetailsState().error)
            putString          ("field_problem_type",          getProblemTypeState().value)
            putString          ("field_problem_type_err",      getProblemTypeState().error)
            putString          ("field_description",           getDescriptionState().value)
            putString          ("field_description_err",       getDescriptionState().error)
            // A missing date is stored as 0L, and on restore 0L is turned back into no date.
            putLong            ("field_date_reported",         getDateTimeState().date?.time ?: 0L)
            putString          ("field_date_reported_err",     getDateTimeState().error)
            putBoolean         ("field_date_reportedset",      getDateTimeState().isSet)
            putSerializable    ("field_date_reportedstate",    getDateTimeState().state)
            // The license is saved from the request text, not from the model, so the truncated,
            // uppercased value is what gets restored.
            putString          ("field_license_plate",         dumpingRequest.licenseNumber.text)
            putString          ("field_license_plate_err",     getLicenseNumberState().error)
        }
    }

    /**
     * Values go back into dumpingRequest through its setters, while error strings are written
     * straight onto the models. If the base returns null, nothing here runs and null is returned.
     */
    override fun onRestoreViewModelState(): Bundle? {
        return super.onRestoreViewModelState()?.apply {
            getAlertState().isVisible                   = getBoolean         ("field_alert",                 true)
            dumpingRequest.locationType.setSelectedKey(
                    getString("field_location_type"))
            getLocationTypeState().error                = getString          ("field_location_type_err")
            dumpingRequest.additionalLocationDetails.setText(
                    getString("field_location_details"))
            getLocationDetailsState().error             = getString          ("field_location_details_err")
            dumpingRequest.problemType.setSelectedKey(
                    getString("field_problem_type"))
            getProblemTypeState().error                 = getString          ("field_problem_type_err")
            dumpingRequest.description.setText(
                    getString("field_description"))
            getDescriptionState().error                 = getString          ("field_description_err")

            // From API 33 the typed getSerializable overload is used; older versions use the
            // deprecated one with a safe cast, which yields null for a missing or mistyped entry.
            val state = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("field_date_reportedstate", FieldState::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("field_date_reportedstate") as? FieldState
            })
            // A null state leaves the model's current state as it is.
            if(state != null) {
                getDateTimeState().state = state
            }
            // The overwriting flag is set on the observed-date field before the date is written,
            // so it is in place for that setDate call.
            dumpingRequest.dateTimeObserved.apply {
                setOverwritingValueFlag(true)
                setDate(
                    (getLong("field_date_reported")
                        .let { if (it != 0L)
                            Date(it) else null }))
            }
            getDateTimeState().error                    = getString          ("field_date_reported_err")

            // Unlike the other text fields, the license is restored through setTextForced instead
            // of setText.
            dumpingRequest.licenseNumber.setTextForced(
                    getString("field_license_plate"))
            getLicenseNumberState().error               = getString          ("field_license_plate_err")
        }
    }

    /**
     * After the base normalization, the description and license are trimmed; a null text stays
     * null because of the safe call.
     */
    override fun normalizeContactFields() {
        super.normalizeContactFields()
        dumpingRequest.description.setText(dumpingRequest.description.text?.trim())
        dumpingRequest.licenseNumber.setText(dumpingRequest.licenseNumber.text?.trim())
    }

    /**
     * The base handles its own fields first, and only what it returns is checked here. Each error
     * is compared with the request fields by equality; unmatched errors are collected and returned
     * for the caller.
     */
    override fun updateContactErrors(errors: List<Any?>): ArrayList<Any?> {
        val unhandledErrors = ArrayList<Any?>()
        for(error in super.updateContactErrors(errors)) {
            when(error) {
                dumpingRequest.locationType -> {
                    getLocationTypeState().error = getResourceString(R.string.error_required)
                    locationTypeState.value      = getLocationTypeState()
                }
                dumpingRequest.additionalLocationDetails -> {
                    getLocationDetailsState().error = getResourceString(R.string.error_required)
                    locationDetailsState.value      = getLocationDetailsState()
                }
                dumpingRequest.problemType -> {
                    getProblemTypeState().error = getResourceString(R.string.error_required)
                    problemTypeState.value      = getProblemTypeState()
                }
                dumpingRequest.description -> {
                    // The description gets the invalid-length message rather than the required
                    // message used for the other fields.
                    getDescriptionState().error = getResourceString(R.string.error_invalid_length)
                    descriptionState.value      = getDescriptionState()
                }
                dumpingRequest.dateTimeObserved -> {
                    // If the first error that firstErrorIn picks from the date field's errors,
                    // using fieldOrder, is INVALID_DATE, the invalid-date message is shown; any
                    // other error gets the required message.
                    getDateTimeState().error = (if (dumpingRequest.dateTimeObserved.validationErrors.firstErrorIn(fieldOrder) == FormField.ValidationError.INVALID_DATE) {
                        getResourceString(R.string.error_invalid_date)
                    } else {
                        getResourceString(R.string.error_required)
                    })
                    dateTimeState.value = getDateTimeState()
                }
                dumpingRequest.licenseNumber -> {
                    getLicenseNumberState().error = getResourceString(R.string.error_required)
                    licenseNumberState.value      = getLicenseNumberState()
                }
                else -> {
                    unhandledErrors.add(error)
                }
            }
        }
        return unhandledErrors
    }

    /**
     * Mirrors updateContactErrors: base first, then each update matching a request field copies
     * the request's value into its model, clears the error and reassigns the state. Updates with
     * no match are returned.
     */
    override fun applyFieldChanges(updates: List<Any?>): ArrayList<Any?> {
        val unhandledUpdates : ArrayList<Any?> = ArrayList()
        for(update in super.applyFieldChanges(updates)) {
            when(update) {
                dumpingRequest.locationType -> {
                    getLocationTypeState().value   = dumpingRequest.locationType.selectedKey
                    getLocationTypeState().error   = null
                    locationTypeState.value        = getLocationTypeState()
                }
                dumpingRequest.additionalLocationDetails -> {
                    getLocationDetailsState().value = dumpingRequest.additionalLocationDetails.text ?: ""
                    getLocationDetailsState().error = null
                    locationDetailsState.value      = getLocationDetailsState()
                }
                dumpingRequest.problemType -> {
                    getProblemTypeState().value         = dumpingRequest.problemType.selectedKey
                    getProblemTypeState().error         = null
                    problemTypeState.value              = getProblemTypeState()

                    // A null label leaves the description model untouched. A non-null label makes
                    // the description visible and picks its hint, and nothing in this method hides
                    // it again.
                    val problemType = dumpingRequest.problemType.getSelectedLabel()
                    if(problemType != null) {
                        getDescriptionState().isVisible = true
                        getDescriptionState().hint  = (when (problemType) {
                            requestTitle -> {
                                IconResolver.getAppString(R.string.field_desc_hint_da)
                            }
                            else -> {
                                IconResolver.getAppString(R.string.field_desc_hint_di)
                            }
                        })
                        descriptionState.value  = getDescriptionState()
                    }

                }
                dumpingRequest.description -> {
                    getDescriptionState().value = dumpingRequest.description.text ?: ""
                    getDescriptionState().error = null
                    descriptionState.value      = getDescriptionState()
                }
                // The request's date is copied into the model, and onContactStateChanged is run
                // again with the model's current state before reassignment.
                dumpingRequest.dateTimeObserved -> {
                    getDateTimeState().date = dumpingRequest.dateTimeObserved.date
                    getDateTimeState().error = null
                    onContactStateChanged(getDateTimeState().state, getDateTimeState())
                    dateTimeState.value = getDateTimeState()
                }
                dumpingRequest.licenseNumber -> {
                    // The tile is only changed and reassigned when its visibility differs from
                    // isRequiredOrOptional. For example, if it is hidden and the plate becomes
                    // optional, it is made visible once, and later updates leave it alone.
                    if((licenseNumberStatus.value as FieldTileModel).isVisible != ValidationUtils.isRequiredOrOptional(dumpingRequest.licenseNumber)) {
                        (licenseNumberStatus.value as FieldTileModel).isVisible = ValidationUtils.isRequiredOrOptional(dumpingRequest.licenseNumber)
                        licenseNumberStatus.value = licenseNumberStatus.value as FieldTileModel
                    }
                    // A null request text shows as an empty string in the model.
                    getLicenseNumberState().value = dumpingRequest.licenseNumber.text ?: ""
                    getLicenseNumberState().error = null
                    licenseNumberState.value      = getLicenseNumberState()
                }
                else -> {
                    unhandledUpdates.add(update)
                }
            }
        }
        return unhandledUpdates
    }

    /**
     * Copies description and problem text onto the complaint. It then builds the extra fields,
     * address summary, attachments and contact, and records them all through the repository in one
     * call.
     */
    override suspend fun submit(reqType: String, complaint: Complaint) {
        val app: Application = getApplication()
        complaint.apply {
            description = dumpingRequest.description.text
            problem     = dumpingRequest.problem.text
        }
        // Location type, problem type and observed time are always sent, with null values passed
        // as they are. The observed time is sent as epoch millis in string form, so a Date of 1500
        // ms is sent as "1500".
        val complaintFields : MutableList<ComplaintField> = mutableListOf(ComplaintField(reqType, "field_location_type",  dumpingRequest.locationType.selectedKey),
                                                                          ComplaintField(reqType, "field_problem_details", dumpingRequest.problemType.selectedKey),
                                                                          ComplaintField(reqType, "field_time_observed",   dumpingRequest.dateTimeObserved.date.let { if(it == null) null else it.time.toString() }))
        // The plate is added only when isRequiredInput holds for licenseNumber. The tile's
        // visibility instead uses isRequiredOrOptional, so an optional plate can be shown on the
        // form yet not be sent.
        if(ValidationUtils.isRequiredInput(dumpingRequest.licenseNumber)) {
            complaintFields.add(ComplaintField(reqType, "field_license_plate", dumpingRequest.licenseNumber.text))
        }

        // The address summary and saved attachments are built with the application and reqType
        // before the repository call that receives them.
        val compAddress : ComplaintAddress   = addressField.buildSummary(app, reqType)
        val compAttach                       = getAttachmentField().saveAttachments(app, reqType)
        val compContact : ComplaintContact?  = getContactFields().toComplaintContact(reqType)
        // hasContacts is passed alongside the contact object, so the repository is told explicitly
        // whether the contact is kept as the profile.
        val hasContacts : Boolean            = getContactFields().saveToProfile

        // complaintFields is copied into a new ArrayList for the repository call.
        repository.recordComplaint(complaint, compAddress, compAttach, ArrayList(complaintFields), compContact, hasContacts)
    }
}
