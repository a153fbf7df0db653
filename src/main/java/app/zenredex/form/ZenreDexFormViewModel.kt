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
import app.input.truncate
import app.servicerequest.FormRepository
import app.util.DateTimeFormatter
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.complaint.ComplaintAddress
import app.complaint.ComplaintContact
import app.complaint.ComplaintField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny.ZenreDexRequest
import java.time.LocalDate
import java.util.Date

class ZenreDexFormViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    val requestTitle          = "Removal Request"

    val dumpingRequest : ZenreDexRequest = ZenreDexRequest(getCurrentLocale())

    override val request: Request        = dumpingRequest
    private val alertState                = mutableStateOf(
                                                FieldAlertModel(
                                                        title = IconResolver.getAppString(R.string.illegal_dumping_warning)) {
                                                    // The model is changed in place, so it has to be
                                                    // reassigned to the holder below for observers to
                                                    // see the hidden alert.
                                                    getAlertState().isVisible = false
                                                    alertState.value = getAlertState()
                                                }
                                            )
    private val locationTypeState         = mutableStateOf(
                                                FieldOptionModel<String?>(
                                                        value = dumpingRequest.locationType.value,
                                                        label = IconResolver.getAppString(R.string.field_location_type_label),
                                                        hint  = IconResolver.getAppString(R.string.field_location_type_hint),
                                                        options = dumpingRequest.locationType.options(),
                                                        onExpand = {
                                                            collapseOthers(getLocationTypeState())
                                                            getLocationTypeState().isExpanded = !getLocationTypeState().isExpanded
                                                            getLocationTypeState().error = null
                                                            locationTypeState.value = getLocationTypeState()
                                                        },
                                                        onSelect = { selected : String? ->
                                                            getLocationTypeState().isExpanded = false
                                                            if(dumpingRequest.locationType.value != selected) {
                                                                // Writing to the request rather than the UI state
                                                                // keeps the request as the source of truth; the
                                                                // change should come back through applyFieldUpdates,
                                                                // which copies the value into the state and clears
                                                                // the error.
                                                                dumpingRequest.locationType.setValue(selected)
                                                            } else {
                                                                // Picking the current value again produces no field
                                                                // update, so the state is reassigned here to publish
                                                                // the collapsed dropdown.
                                                                locationTypeState.value = getLocationTypeState()
                                                            }
                                                        })
                                            )
    private val locationDetailsState      = mutableStateOf(
                                                FieldTextModel(
                                                        label = IconResolver.getAppString(R.string.field_details_label),
                                                        hint = IconResolver.getAppString(R.string.field_details_hint),
                                                        isRequired = ValidationUtils.isRequiredInput(dumpingRequest.additionalLocationDetails),
                                                        allowMultiLine = true,
                                                        maxLines = 2,
                                                        minLength = dumpingRequest.description.minLength,
                                                        maxLength = dumpingRequest.description.maxLength,
                                                        onValueChanged = { s ->
                                                            dumpingRequest.additionalLocationDetails.setText(truncate(getLocationDetailsState().maxLength, s))
                                                        },
                                                        onDone = { validateAll() })
                                            )
    private val problemTypeState          = mutableStateOf(
                                                FieldOptionModel<String?>(
                                                        value = "",
                                                        label = IconResolver.getAppString(R.string.field_problem_type_label),
                                                        hint = IconResolver.getAppString(R.string.field_problem_type_hint),
                                                        options = dumpingRequest.problemType.options(),
                                                        onExpand = {
                                                            collapseOthers(getProblemTypeState())
                                                            getProblemTypeState().isExpanded = !getProblemTypeState().isExpanded
                                                            getProblemTypeState().error = null
                                                            problemTypeState.value = getProblemTypeState()
                                                        },
                                                        onSelect = { selected: String? ->
                                                            getProblemTypeState().isExpanded = false
                                                            if (dumpingRequest.problemType.value != selected) {
                                                                // Writing to the request rather than the UI state
                                                                // keeps the request as the source of truth; the new
                                                                // value is copied back into the state when it
                                                                // arrives in applyFieldUpdates.
                                                                dumpingRequest.problemType.setValue(selected)
                                                            } else {
                                                                // No update follows when the value is unchanged, so
                                                                // the state is reassigned here to publish the
                                                                // collapsed dropdown.
                                                                problemTypeState.value = getProblemTypeState()
                                                            }
                                                        })
                                            )
    private val descriptionState          = mutableStateOf(
                                                FieldTextModel(
                                                        value = dumpingRequest.description.text ?: "",
                                                        label = IconResolver.getAppString(R.string.field_desc_label),
                                                        allowMultiLine = true,
                                                        maxLines = 3,
                                                        minLength = dumpingRequest.description.minLength,
                                                        maxLength = dumpingRequest.description.maxLength,
                                                        onValueChanged = { s ->
                                                            dumpingRequest.description.setText(truncate(getDescriptionState().maxLength, s))
                                                        },
                                                        onDone = { validateAll() })
                                            )
    private val dateTimeState             = mutableStateOf(
                                                    FieldDateTimeModel(
                                                                        title       = IconResolver.getAppString(R.string.field_date_label),
                                                                        date        = IconResolver.getAppString(R.string.field_date_hint),
                                                                        time        = IconResolver.getAppString(R.string.field_time_hint),
                                                                        onDateSelect = { millis -> dumpingRequest.dateTimeObserved.setDate(getDateTimeState().mergeTime(millis)) },
                                                                        onTimeSelect = { hour, min -> dumpingRequest.dateTimeObserved.setDate(getDateTimeState().withTime(hour, min)) },
                                                                        onStateChanged = {state ->
                                                                            onContactStateChanged(state, getDateTimeState())
                                                                            dateTimeState.value = getDateTimeState()})
                                                   )
    private val licenseNumberStatus       = mutableStateOf(FieldTileModel(title = IconResolver.getAppString(R.string.field_license_title)))
    private val licenseNumberState        = mutableStateOf(
                                                FieldTextModel(
                                                        label = IconResolver.getAppString(R.string.field_license_label),
                                                        hint  = IconResolver.getAppString(R.string.field_license_hint),
                                                        capitalization = 1,
                                                        minLength = dumpingRequest.licenseNumber.minLength,
                                                        maxLength = dumpingRequest.licenseNumber.maxLength,
                                                        onValueChanged = { s ->
                                                            dumpingRequest.licenseNumber.setText(truncate(getLicenseNumberState().maxLength, s).uppercase())
                                                        },
                                                        onDone = { validateAll() })
                                            )

    /**
     * These casts assume each holder keeps the model type it was created with; storing another
     * type would fail here at runtime.
     */
    fun getAlertState()          = alertState.value as FieldAlertModel
    fun getLocationTypeState()   = locationTypeState.value as FieldOptionModel<String?>
    fun getLocationDetailsState()= locationDetailsState.value as FieldTextModel
    fun getProblemTypeState()    = problemTypeState.value as FieldOptionModel<String?>
    fun getDescriptionState()    = descriptionState.value as FieldTextModel
    fun getDateTimeState()       = dateTimeState.value as FieldDateTimeModel
    fun getLicenseNumberState()  = licenseNumberState.value as FieldTextModel

    init {
        // Only the two option fields are added to fieldList, so collapseOthers can close one
        // dropdown when the other opens.
        fieldList.add(getLocationTypeState())
        fieldList.add(getProblemTypeState())
        // The same label is used for the address field and for its map title.
        getAddressField().label = IconResolver.getAppString(R.string.field_address_label)
        getAddressField().addressSpecs.mapTitle = IconResolver.getAppString(R.string.field_address_label)

        // The observed date can be picked from the last ten years
        val year = LocalDate.now().year
        // Both ends are inclusive, so eleven calendar years can be chosen, the current one
        // included.
        getDateTimeState().yearRange = IntRange(year - 10, year)

        // Trimming is turned off here because this class trims its own text fields in trimInputs.
        // The observed date is passed in wrapped by DateTimeFormatter.
        configure(trimWhiteSpaces = false, alwaysOverwriteAddress = true, fields = DateTimeFormatter.wrap(dumpingRequest.dateTimeObserved))
    }

    override fun onSaveViewModelState(): Bundle {
        // The base bundle is extended, so keys here must not clash with those used by the
        // superclass.
        return super.onSaveViewModelState().apply {
            putBoolean         ("field_alert",                (alertState.value as FieldAlertModel).isVisible)
            putString          ("field_location_type",         getLocationTypeState().value)
            putString          ("field_location_type_err",     getLocationTypeState().error)
            putString          ("field_location_details",      getLocationDetailsState().value)
            putString          ("field_location_details_err",  getLocationDetailsState().error)
            putString          ("field_problem_type",          getProblemTypeState().value)
            putString          ("field_problem_type_err",      getProblemTypeState().error)
            putString          ("field_description",           getDescriptionState().value)
            putString          ("field_description_err",       getDescriptionState().error)
            // 0L stands for "no date". On restore it becomes null again, so a date of exactly
            // epoch zero would also come back as unset.
            putLong            ("field_date_reported",         getDateTimeState().date?.time ?: 0L)
            putString          ("field_date_reported_err",     getDateTimeState().error)
            putBoolean         ("field_date_reportedset",      getDateTimeState().isSet)
            putSerializable    ("field_date_reportedstate",    getDateTimeState().state)
            putString          ("field_license_plate",         dumpingRequest.licenseNumber.text)
            putString          ("field_license_plate_err",     getLicenseNumberState().error)
        }
    }

    override fun onRestoreViewModelState(): Bundle? {
        return super.onRestoreViewModelState()?.apply {
            // If no alert flag was saved, the alert is shown.
            getAlertState().isVisible                   = getBoolean         ("field_alert",                 true)
            dumpingRequest.locationType.setValue(
                    getString("field_location_type"))
            getLocationTypeState().error                = getString          ("field_location_type_err")
            dumpingRequest.additionalLocationDetails.setText(
                    getString("field_location_details"))
            getLocationDetailsState().error             = getString          ("field_location_details_err")
            dumpingRequest.problemType.setValue(
                    getString("field_problem_type"))
            getProblemTypeState().error                 = getString          ("field_problem_type_err")
            dumpingRequest.description.setText(
                    getString("field_description"))
            getDescriptionState().error                 = getString          ("field_description_err")

            // The typed getSerializable overload exists only from API 33. Older versions use the
            // deprecated call with a safe cast, so a value of the wrong type yields null.
            val state = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("field_date_reportedstate", FieldState::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("field_date_reportedstate") as? FieldState
            })
            // A missing saved state keeps the current one instead of overwriting it with null.
            if(state != null) {
                getDateTimeState().state = state
            }
            dumpingRequest.dateTimeObserved.apply {
                // The flag is raised before setDate so the restored date replaces whatever the
                // field already holds.
                setOverwritingValueFlag(true)
                setDate(
                    (getLong("field_date_reported")
                        .let { if (it != 0L)
                            // This mirrors the 0L sentinel written in onSaveViewModelState.
                            Date(it) else null }))
            }
            getDateTimeState().error                    = getString          ("field_date_reported_err")

            // The forced setter is used here while the other restores use setText. The plate is
            // read from the request text when saving, not from the UI state.
            dumpingRequest.licenseNumber.setTextForced(
                    getString("field_license_plate"))
            getLicenseNumberState().error               = getString          ("field_license_plate_err")
        }
    }

    override fun trimInputs() {
        super.trimInputs()
        // Only description and plate are trimmed here; the base class trims its own inputs first.
        dumpingRequest.description.setText(dumpingRequest.description.text?.trim())
        dumpingRequest.licenseNumber.setText(dumpingRequest.licenseNumber.text?.trim())
    }

    override fun applyErrors(errors: List<Any>): List<Any> {
        val unhandledErrors = ArrayList<Any>()
        // The base class handles the shared fields first. Only the errors it leaves are matched
        // against this form's fields.
        for(error in super.applyErrors(errors)) {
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
                    getDescriptionState().error = getResourceString(R.string.error_invalid_length)
                    descriptionState.value      = getDescriptionState()
                }
                dumpingRequest.dateTimeObserved -> {
                    // Only an INVALID_DATE as the first error in fieldOrder gets the invalid-date
                    // message. Any other error on this field is reported as required.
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
                    // Errors that match none of these fields are returned so the caller can deal
                    // with them.
                    unhandledErrors.add(error)
                }
            }
        }
        // Callers get back only the errors this form did not recognise.
        return unhandledErrors
    }

    override fun applyFieldUpdates(updates: List<Any>): List<Any> {
        val unhandledUpdates : ArrayList<Any> = ArrayList()
        // The base class consumes its updates first; only the rest reach this form's fields.
        for(update in super.applyFieldUpdates(updates)) {
            when(update) {
                dumpingRequest.locationType -> {
                    getLocationTypeState().value   = dumpingRequest.locationType.value
                    getLocationTypeState().error   = null
                    locationTypeState.value        = getLocationTypeState()
                }
                dumpingRequest.additionalLocationDetails -> {
                    getLocationDetailsState().value = dumpingRequest.additionalLocationDetails.text ?: ""
                    getLocationDetailsState().error = null
                    locationDetailsState.value      = getLocationDetailsState()
                }
                dumpingRequest.problemType -> {
                    getProblemTypeState().value         = dumpingRequest.problemType.value
                    getProblemTypeState().error         = null
                    problemTypeState.value              = getProblemTypeState()

                    // The description field is shown only once the problem type has a type name,
                    // and it stays visible after that. Its hint depends on whether the name equals
                    // requestTitle.
                    val problemType = dumpingRequest.problemType.typeName()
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
                dumpingRequest.dateTimeObserved -> {
                    getDateTimeState().date = dumpingRequest.dateTimeObserved.date
                    getDateTimeState().error = null
                    // The state is re-run through onContactStateChanged so the date field's
                    // dependent UI follows the new date.
                    onContactStateChanged(getDateTimeState().state, getDateTimeState())
                    dateTimeState.value = getDateTimeState()
                }
                dumpingRequest.licenseNumber -> {
                    // The tile is reassigned only when its visibility actually changes, which
                    // avoids redundant recompositions on every keystroke.
                    if((licenseNumberStatus.value as FieldTileModel).isVisible != ValidationUtils.isRequiredOrOptional(dumpingRequest.licenseNumber)) {
                        (licenseNumberStatus.value as FieldTileModel).isVisible = ValidationUtils.isRequiredOrOptional(dumpingRequest.licenseNumber)
                        licenseNumberStatus.value = licenseNumberStatus.value as FieldTileModel
                    }
                    getLicenseNumberState().value = dumpingRequest.licenseNumber.text ?: ""
                    getLicenseNumberState().error = null
                    licenseNumberState.value      = getLicenseNumberState()
                }
                else -> {
                    unhandledUpdates.add(update)
                }
            }
        }
        // Callers get back only the updates this form did not recognise.
        return unhandledUpdates
    }

    override suspend fun submitRequest(reqType: String, complaint: Complaint) {
        val app: Application = getApplication()
        complaint.apply {
            // Description and problem go on the complaint itself. The remaining form values travel
            // as separate ComplaintFields.
            description = dumpingRequest.description.text
            problem     = dumpingRequest.problem.value
        }
        val complaintFields : MutableList<ComplaintField> = mutableListOf(ComplaintField(reqType, "field_location_type",  dumpingRequest.locationType.value),
                                                                          ComplaintField(reqType, "field_problem_details", dumpingRequest.problemType.value),
                                                                          ComplaintField(reqType, "field_time_observed",   dumpingRequest.dateTimeObserved.date.let { if(it == null) null else it.time.toString() }))
        // The plate is included only when the field counts as required input; an optional plate is
        // never submitted.
        if(ValidationUtils.isRequiredInput(dumpingRequest.licenseNumber)) {
            complaintFields.add(ComplaintField(reqType, "field_license_plate", dumpingRequest.licenseNumber.text))
        }

        val compAddress : ComplaintAddress?  = getAddressField().buildSummary(app, reqType)
        val compAttach                       = getAttachmentField().buildAttachments(app, reqType)
        val compContact : ComplaintContact?  = getContactFields().buildContact(reqType)
        // hasContacts is passed alongside the contact object, so the repository is told explicitly
        // whether any contact was given.
        val hasContacts : Boolean            = getContactFields().hasContacts()

        repo.submitComplaint(complaint, compAddress, complaintFields, compAttach, compContact, hasContacts)
    }
}
