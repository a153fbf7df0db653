/*
 * Runs the heat and hot water complaint form. It keeps one HeatAndHotWaterRequest as the source of
 * field values, plus a set of Compose state holders that the screen renders. User input flows from
 * the state callbacks into the request. applyFieldChanges copies changed request fields back into
 * the UI models, and updateContactErrors maps request fields that have errors onto them. Every
 * state holder uses neverEqualPolicy, so a model is changed in place and then written back to its
 * own state to force recomposition. The real request exists only after onEmergencyStatusLoaded;
 * before that, a placeholder built with a non-emergency status is bound.
 */
package app.ui.heatwater

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.address.BaseFormViewModel
import app.address.FormViewModel
import app.address.firstErrorIn
import app.address.map.AddressRepo
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldToggleModel
import app.field.NycRulesFieldModel
import app.icons.IconResolver.getAppString
import app.servicerequest.FormRepository
import app.text.ValidationUtils
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.R
import app.form.field.FormField as Field
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.hpd.HeatAndHotWaterRequest
import java.util.Locale

/**
 * Heat and hot water complaint form.
 */
class HeatAndHotWaterViewModel(
        application: Application,
        repo: FormRepository,
        addressRepo: AddressRepo,
        savedStateHandle: SavedStateHandle,
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {
    /**
     * Only the exact string "true" turns this on. A missing parameter falls back to "", and any
     * other text, such as "TRUE" or "1", gives false. In applyFieldChanges it decides whether the
     * problem type select is shown and whether its key is kept or replaced.
     */
    val isHeatSeason: Boolean = getParameterOrDefault("isHeatSeason", "") == "true"
    /**
     * Set only in onEmergencyStatusLoaded. The select and text value-change callbacks,
     * onRestoreViewModelState, normalizeContactFields, applyFieldChanges, updateContactErrors and
     * submit all read it. Any of them that reaches req before the emergency status has loaded
     * throws UninitializedPropertyAccessException.
     */
    lateinit var req: HeatAndHotWaterRequest
    /** The emergency status the form was set up with; null until it has loaded. */
    private var emergencyStatus: EmergencyStatusResponse? = null
    /**
     * Starts as a placeholder built with EmergencyStatusResponse(false), which init passes to
     * bindRequest. onEmergencyStatusLoaded points it at req, so getRequest returns the placeholder
     * before load and the live request after.
     */
    var initialRequest: HeatAndHotWaterRequest = HeatAndHotWaterRequest(
        EmergencyStatusResponse(false),
        currentLocale
    )

    /**
     * Each state below uses neverEqualPolicy because its callbacks change the same model object
     * and then write it back. Under the default policy that write would compare equal, and the
     * screen would not update. A select's displayed value is never written by its own callbacks,
     * only by applyFieldChanges from the request.
     */
    val locationTypeState: MutableState<FieldOptionModel> =
        mutableStateOf(
            FieldOptionModel(
                "",
                getAppString(R.string.field_location_type_hint),
                getAppString(R.string.field_location_type_prompt),
                options = emptyList(),
                onToggle = {
                        // Ensure other selects are closed
                        collapseOthers(locationTypeField)
                        // toggle expanded state for field
                        locationTypeField.isExpended = !locationTypeField.isExpended
                        // clear any errors
                        locationTypeField.error = null
                        // notify
                        locationTypeState.value = locationTypeField
                    },
                onValueChange = {
                            key ->
                        locationTypeField.isExpended = false

                        // avoid reset of value when the selected key is unchanged
                        if (req.locationType.selectedKey != key) {
                            // A new key goes only into the request. The select picks it up when
                            // applyFieldChanges handles req.locationType, which also republishes
                            // this state and so shows the collapse above.
                            req.locationType.setSelectedKey(key)
                        } else {
                            // With the same key the request is left alone and nothing else
                            // republishes, so this write is what makes the collapse visible.
                            locationTypeState.value = locationTypeField
                        }
                    },
            ), neverEqualPolicy()
        )

    /**
     * Input is cut using apartmentField.maxLength, which onEmergencyStatusLoaded copies from the
     * request. It is then upper-cased with Locale.ROOT so the result does not depend on the device
     * language; for example "4b" becomes "4B". The text field's own value is updated only through
     * applyFieldChanges. Gaining or losing focus both run validateAll, and the focused flag is not
     * used.
     */
    val apartmentState: MutableState<FieldTextModel> =
        mutableStateOf(
            FieldTextModel(
                value = "",
                hint = getAppString(R.string.field_apartment_hint),
                label = getAppString(R.string.field_apartment_label),
                onValueChange = {
                            value ->
                        // enforce max field length
                        val trimmed =
                            truncate(apartmentField.maxLength, value)
                        // force uppercase
                        val uppercase = trimmed.uppercase(Locale.ROOT)
                        // assign new value
                        req.apartmentNumber.setText(uppercase)
                    },
                onFocusChange = {
                            focused ->
                        validateAll()
                    },
            ), neverEqualPolicy()
        )

    /**
     * Unlike the other selects, opening or choosing here also closes the NYC rules panel.
     * toggleNycRules flips the flag, so it is called only while the panel is expanded; calling it
     * otherwise would open the panel.
     */
    val problemTypeState: MutableState<FieldOptionModel> = mutableStateOf(
        FieldOptionModel(
            value = "",
            label = getAppString(R.string.field_problem_type_label),
            hint = getAppString(R.string.field_problem_type_hint),
            options = emptyList(),
            onToggle = {
                    // collapse other fields
                    collapseOthers(problemTypeField)
                    // collapse rules
                    if (nycRulesField.isExpanded) {
                        toggleNycRules()
                    }
                    // toggle current field
                    problemTypeField.isExpended = !problemTypeField.isExpended
                    // clear existing error
                    problemTypeField.error = null
                    // notify of changes
                    problemTypeState.value = problemTypeField
                },
            onValueChange = {
                        key ->
                    // collapse rules
                    if (nycRulesField.isExpanded) {
                        toggleNycRules()
                    }
                    // collapse this select
                    problemTypeField.isExpended = false

                    // avoid reset of value when the selected key is unchanged
                    if (req.problemType.selectedKey != key) {
                        // As with location type, the select shows the new key only once
                        // applyFieldChanges handles req.problemType. Outside heat season that
                        // branch also replaces the key.
                        req.problemType.setSelectedKey(key)
                    } else {
                        // The same-key path must republish here so that the collapse above becomes
                        // visible.
                        problemTypeState.value = problemTypeField
                    }
                },
        ), neverEqualPolicy()
    )

    /**
     * Follows the same select pattern as location type. Its options start empty, are filled in
     * onEmergencyStatusLoaded, and are read again every time applyFieldChanges handles
     * req.locationDetails.
     */
    val locationDetailsState: MutableState<FieldOptionModel> =
        mutableStateOf(
            FieldOptionModel(
                "",
                label = getAppString(R.string.field_location_details_label),
                hint = getAppString(R.string.field_location_details_hint),
                options = emptyList(),
                onToggle = {
                        // Ensure other selects are closed
                        collapseOthers(locationDetailsField)
                        // toggle expanded state for field
                        locationDetailsField.isExpended = !locationDetailsField.isExpended
                        // clear any errors
                        locationDetailsField.error = null
                        // notify
                        locationDetailsState.value = locationDetailsField
                    },
                onValueChange = {
                            key ->
                        locationDetailsField.isExpended = false

                        // avoid reset of value when the selected key is unchanged
                        if (req.locationDetails.selectedKey != key) {
                            req.locationDetails.setSelectedKey(key)
                        } else {
                            locationDetailsState.value = locationDetailsField
                        }
                    },
            ), neverEqualPolicy()
        )

    /**
     * Starts hidden and collapsed. applyFieldChanges makes it visible once the problem type has a
     * non-empty value. Its onToggle performs the same flip as toggleNycRules. The lambda reads
     * nycRulesField only when invoked, so the reference to nycRulesState inside its own
     * initializer is resolved at call time.
     */
    val nycRulesState: MutableState<NycRulesFieldModel> =
        mutableStateOf(
            NycRulesFieldModel().apply {
                isExpanded = false
                label = getAppString(R.string.rules_link_label)
                isVisible = false
                onToggle = {
                        val field = nycRulesField
                        field.isExpanded =
                            !field.isExpanded
                        // notify
                        nycRulesState.value = field
                    }
            }, neverEqualPolicy()
        )

    /**
     * Backed by req.whatTimeOfdayDoesTheProblemOccur, with the same open, close and key-change
     * rules as the other selects.
     */
    val timeOfDayState: MutableState<FieldOptionModel> =
        mutableStateOf(
            FieldOptionModel(
                "",
                label = getAppString(R.string.field_time_observed_label),
                hint = getAppString(R.string.field_time_observed_hint),
                options = emptyList(),
                onToggle = {
                        // close others
                        collapseOthers(timeOfDayField)
                        // toggle current field
                        timeOfDayField.isExpended = !timeOfDayField.isExpended
                        // clear existing error
                        timeOfDayField.error = null
                        // notify
                        timeOfDayState.value = timeOfDayField
                    },
                onValueChange = {
                            key ->
                        // collapse select
                        timeOfDayField.isExpended = false

                        // avoid reset of value when the selected key is unchanged
                        if (req.whatTimeOfdayDoesTheProblemOccur.selectedKey != key) {
                            req.whatTimeOfdayDoesTheProblemOccur.setSelectedKey(
                                key
                            )
                        } else {
                            timeOfDayState.value = timeOfDayField
                        }
                    },
            ), neverEqualPolicy()
        )

    /**
     * The callback ignores the value the UI passes and flips the request value instead, treating
     * null as false, so the first tap sets true. The toggle's displayed value follows when
     * applyFieldChanges handles req.nycEMResponse. Its label and visibility are set in
     * onEmergencyStatusLoaded from the loaded status.
     */
    val emrResponseState: MutableState<FieldToggleModel> =
        mutableStateOf(
            // set yes/no value and initial label
            FieldToggleModel(
                value = false,
                label = "",
                onValueChange = {
                        // toggle request value
                        req.nycEMResponse.setValue(!(req.nycEMResponse.value
                            ?: false)
                        )
                        // notify state changes if needed
                        validateAll()
                    },
            ), neverEqualPolicy()
        )

    /**
     * Starts shown (true), with the label passed as the second positional argument. Each change
     * flips the shown flag instead of using the passed value, and validateAll runs before the
     * flip. Hiding the group sets the owner first name, last name and phone in the request to
     * null; showing it again restores none of them.
     */
    val ownerGroupState: MutableState<FieldToggleModel> =
        mutableStateOf(
            FieldToggleModel(
                value = true,
                getAppString(R.string.text_owner_contact_label),
                onValueChange = {
                        // reflect changes to state
                        validateAll()
                        // toggle visibility for group
                        ownerGroupField.value = !ownerGroupField.value
                        // update model
                        ownerGroupState.value = ownerGroupField
                        // clear fields if visibility is false
                        if (!ownerGroupField.value) {
                            // clear underlying fields
                            req.ownerContactInfo.firstName.setText(null)
                            req.ownerContactInfo.lastName.setText(null)
                            req.ownerContactInfo.phone.setText(null)
                        }
                    },
            ), neverEqualPolicy()
        )

    /**
     * Clipped against the request field's maxLength directly, not a copy on the UI model as the
     * apartment field uses, and stored without any case change. The text field shows the result
     * after applyFieldChanges handles req.ownerContactInfo with firstName pending.
     */
    val ownerFirstNameState: MutableState<FieldTextModel> =
        mutableStateOf(
            FieldTextModel(
                label = getAppString(R.string.field_contact_first_name_label),
                onValueChange = {
                            value ->
                        // enforce maximum length from request model
                        val clipped =
                            truncate(req.ownerContactInfo.firstName.maxLength, value)
                        // update request model with new value
                        req.ownerContactInfo.firstName.setText(clipped)
                    },
                onFocusChange = {
                            focused ->
                        validateAll()
                    }
            ), neverEqualPolicy()
        )

    /**
     * Same as first name, clipped against lastName.maxLength.
     */
    val ownerLastNameState: MutableState<FieldTextModel> =
        mutableStateOf(
            FieldTextModel(
                label = getAppString(R.string.field_contact_last_name_label),
                onValueChange = {
                            value ->
                        // enforce maximum length from request model
                        val clipped =
                            truncate(req.ownerContactInfo.lastName.maxLength, value)
                        req.ownerContactInfo.lastName.setText(clipped)
                    },
                onFocusChange = {
                            focused ->
                        validateAll()
                    }
            ), neverEqualPolicy()
        )

    /**
     * Same clipping, against phone.maxLength. No digit filtering or formatting is done here.
     */
    val ownerPhoneState: MutableState<FieldTextModel> =
        mutableStateOf(
            FieldTextModel(
                label = getAppString(R.string.field_contact_phone_label),
                onValueChange = {
                            value ->
                        // enforce length from request model
                        val clipped = truncate(req.ownerContactInfo.phone.maxLength, value)
                        req.ownerContactInfo.phone.setText(clipped)
                    },
                onFocusChange = {
                            focused ->
                        validateAll()
                    }
            ), neverEqualPolicy()
        )

    /**
     * Each accessor below reads its state's current value. Within this class, every write to a
     * state puts back the object read through its accessor, so these keep returning the same model
     * instances. Changing a model alone does not redraw; its state must be reassigned.
     */
    val locationTypeField: FieldOptionModel
        get() = locationTypeState.value

    val apartmentField: FieldTextModel
        get() = apartmentState.value

    val locationDetailsField: FieldOptionModel
        get() = locationDetailsState.value

    val nycRulesField: NycRulesFieldModel
        get() = nycRulesState.value

    val emrResponseField: FieldToggleModel
        get() = emrResponseState.value

    val ownerGroupField: FieldToggleModel
        get() = ownerGroupState.value

    val ownerFirstNameField: FieldTextModel
        get() = ownerFirstNameState.value

    val ownerLastNameField: FieldTextModel
        get() = ownerLastNameState.value

    val ownerPhoneField: FieldTextModel
        get() = ownerPhoneState.value

    val problemTypeField: FieldOptionModel
        get() = problemTypeState.value

    val timeOfDayField: FieldOptionModel
        get() = timeOfDayState.value

    /**
     * Flips the rules panel open or closed and republishes its state. A caller that only wants to
     * close the panel must check isExpanded first, as the problem type callbacks do.
     */
    fun toggleNycRules() {
        val field = nycRulesField
        field.apply {
            isExpanded = !isExpanded
            nycRulesState.value = this
        }
    }

    /**
     * The same string is also used in onEmergencyStatusLoaded as the address label and map title.
     */
    override fun defaultTitle() = getResourceString(R.string.hot_water_heat_page_title)

    /**
     * Returns initialRequest rather than req, so it has a value before load. After
     * onEmergencyStatusLoaded both name the same object.
     */
    override fun getRequest(): Request {
        return initialRequest
    }

    /**
     * A null from the base class means there is nothing to restore, and this returns null without
     * touching any field. Otherwise, selected keys and texts go into the request, while error
     * strings go straight onto the UI models. A key missing from the Bundle reads as null. This
     * method needs req, so it must run after onEmergencyStatusLoaded.
     */
    override fun onRestoreViewModelState(): Bundle? {
        val viewModelState = super.onRestoreViewModelState() ?: return null
        // location type field
        req.locationType.setSelectedKey(
            viewModelState.getString(FIELD_LOCATION_TYPE)
        )
        locationTypeField.error = viewModelState.getString(FIELD_LOCATION_TYPE_ERR)
        // apartment field
        req.apartmentNumber.setText(
            viewModelState.getString(FIELD_APARTMENT)
        )
        apartmentField.error = viewModelState.getString(FIELD_APARTMENT_ERR)
        // problem type field
        req.problemType.setSelectedKey(
            viewModelState.getString(FIELD_PROBLEM_TYPE)
        )
        problemTypeField.error = viewModelState.getString(FIELD_PROBLEM_TYPE_ERR)
        // location details field
        req.locationDetails.setSelectedKey(
            viewModelState.getString(FIELD_LOCATION_DETAILS)
        )
        locationDetailsField.error =
            viewModelState.getString(FIELD_LOCATION_DETAILS_ERR)
        // time of day problem occurs
        req.whatTimeOfdayDoesTheProblemOccur.setSelectedKey(
            viewModelState.getString(FIELD_TIME_OBSERVED)
        )
        timeOfDayField.error = viewModelState.getString(FIELD_TIME_OBSERVED_ERR)
        // owner group fields
        ownerGroupField.value = viewModelState.getBoolean(FIELD_OWNER_GROUP, false)
        if (ownerGroupField.value) {
        run {
            // owner first name field
            req.ownerContactInfo.firstName.setText(
                viewModelState.getString(FIELD_OWNER_FIRST_NAME)
            )
            ownerFirstNameField.error =
                viewModelState.getString(FIELD_OWNER_FIRST_NAME_ERR)
            // owner last name field
            req.ownerContactInfo.lastName.setText(
                viewModelState.getString(FIELD_OWNER_LAST_NAME)
            )
            ownerLastNameField.error =
                viewModelState.getString(FIELD_OWNER_LAST_NAME_ERR)
            // owner phone field
            req.ownerContactInfo.phone.setText(
                viewModelState.getString(FIELD_OWNER_PHONE)
            )
            ownerPhoneField.error = viewModelState.getString(FIELD_OWNER_PHONE_ERR)
        }
        }
        // emergency weather response field
        req.nycEMResponse.setValue(
            viewModelState.getBoolean(FIELD_OEM_EVENT_RESPONSE, false)
        )
        return viewModelState
    }

    /**
     * Starts from the base class Bundle and adds this form's entries. Values are taken from the UI
     * models, not from req, and each error is stored next to its value so a restore can show it
     * again. Selects store the key they currently display.
     */
    override fun onSaveViewModelState(): Bundle {
        val viewModelState = super.onSaveViewModelState()
        // location type field
        viewModelState.putString(FIELD_LOCATION_TYPE, locationTypeField.value)
        viewModelState.putString(FIELD_LOCATION_TYPE_ERR, locationTypeField.error)
        // apartment field
        viewModelState.putString(FIELD_APARTMENT, apartmentField.value)
        viewModelState.putString(FIELD_APARTMENT_ERR, apartmentField.error)
        // problem type field
        viewModelState.putString(FIELD_PROBLEM_TYPE, problemTypeField.value)
        viewModelState.putString(FIELD_PROBLEM_TYPE_ERR, problemTypeField.error)
        // location details field
        viewModelState.putString(FIELD_LOCATION_DETAILS, locationDetailsField.value)
        viewModelState.putString(
            FIELD_LOCATION_DETAILS_ERR,
            locationDetailsField.error
        )
        // observation time field
        viewModelState.putString(FIELD_TIME_OBSERVED, timeOfDayField.value)
        viewModelState.putString(FIELD_TIME_OBSERVED_ERR, timeOfDayField.error)
        // owner group fields
        if (ownerGroupField.value) {
        run {
            // Only ever written as true. A hidden group leaves this key and all owner entries out
            // of the Bundle, which onRestoreViewModelState then reads as hidden.
            viewModelState.putBoolean(FIELD_OWNER_GROUP, ownerGroupField.value)
            // owner first name field
            viewModelState.putString(FIELD_OWNER_FIRST_NAME, ownerFirstNameField.value)
            viewModelState.putString(
                FIELD_OWNER_FIRST_NAME_ERR,
                ownerFirstNameField.error
            )
            // owner last name field
            viewModelState.putString(FIELD_OWNER_LAST_NAME, ownerLastNameField.value)
            viewModelState.putString(
                FIELD_OWNER_LAST_NAME_ERR,
                ownerLastNameField.error
            )
            // owner phone field
            viewModelState.putString(FIELD_OWNER_PHONE, ownerPhoneField.value)
            viewModelState.putString(FIELD_OWNER_PHONE_ERR, ownerPhoneField.error)
        }
        }
        // emergency weather response field
        viewModelState.putBoolean(FIELD_OEM_EVENT_RESPONSE, emrResponseField.value)
        return viewModelState
    }

    /**
     * Trim unnecessary whitespace from fields.
     */
    override fun normalizeContactFields() {
        super.normalizeContactFields()
        // trim apartment number
        req.apartmentNumber.setText(req.apartmentNumber.text
            ?.let {
                it.trim()
            }
        )
        // trim owner contact
        // trim owner first name
        req.ownerContactInfo.firstName.setText(req.ownerContactInfo.firstName.text
            ?.let { it.trim() }
        )
        // trim owner last name
        req.ownerContactInfo.lastName.setText(req.ownerContactInfo.lastName.text
            ?.let { it.trim() }
        )
        // trim owner email and downcase
        req.ownerContactInfo.email.setText(req.ownerContactInfo.email.text?.let { it ->
            it.trim().lowercase(Locale.ROOT)
        }
        )
    }

    /**
     * Builds the real request from the loaded status and the current locale, then configures every
     * field from it. initialRequest is pointed at the same object so getRequest returns it, and
     * the status is kept for submit. The base version is called last, after all of this is set up.
     */
    override fun onEmergencyStatusLoaded(emergencyStatus: EmergencyStatusResponse) {
        // create request with response
        this.emergencyStatus = emergencyStatus
        req = HeatAndHotWaterRequest(
            emergencyStatus,
            currentLocale
        )
        initialRequest = req
        // add visible fields
        fieldList.add(locationTypeField)
        fieldList.add(problemTypeField)
        fieldList.add(locationDetailsField)
        fieldList.add(timeOfDayField)
        // configure address specs
        addressField.addressSpecs.validateServiceability = true
        addressField.addressSpecs.exactRequired = true
        addressField.addressSpecs.intersectionAccepted = false
        // address field label and map title
        addressField.label = getResourceString(R.string.hot_water_heat_page_title)
        addressField.addressSpecs.mapTitle = getResourceString(R.string.hot_water_heat_page_title)
        // initialize select fields options
        locationTypeField.options = req.locationType.getOptionKeys()
        problemTypeField.options = req.problemType.getOptionKeys()
        locationDetailsField.options = req.locationDetails.getOptionKeys()
        timeOfDayField.options = req.whatTimeOfdayDoesTheProblemOccur.getOptionKeys()
        // initialize apartment field validation
        apartmentField.minLength = req.apartmentNumber.minLength
        apartmentField.maxLength = req.apartmentNumber.maxLength
        // show the emergency weather response only while in effect
        emrResponseField.isVisible = emergencyStatus.inEffect
        emrResponseField.label =
            emergencyStatus.message ?: getAppString(R.string.text_emergency_weather_nyc_emergency_management)
        // initialize problem observation date and time
        configure(
            false,
            true,
            setOf(initialRequest.dateTimeObserved),
            R.string.dtg_view_label, R.string.dtg_view_header
        )

        super.onEmergencyStatusLoaded(emergencyStatus)
    }

    // show the errors of this form's fields; the other fields are returned
    override fun updateContactErrors(error: List<Any?>): ArrayList<Any?> {
        // filterNotTo keeps only items for which the block returns false, so fields handled here
        // are dropped and the rest go back to the caller. For example, if the base returns
        // [req.problemType, other], problemTypeField gets the problem type message and the result
        // is [other]. Selects get fixed messages, while the apartment and owner fields get
        // messages built from their validation errors.
        return super.updateContactErrors(error)
            .filterNotTo(ArrayList()) { it ->
                when (it) {
                    req.locationType -> {
                        val error = getResourceString(R.string.field_location_type_error_message)
                        locationTypeField.error = error
                        locationTypeState.value = locationTypeField
                        true
                    }

                    req.apartmentNumber -> {
                        // FormViewModel.errorMessageFor builds the text from the apartment field
                        // itself, cast to FormField.
                        val error = FormViewModel.errorMessageFor(this, it as Field)
                        apartmentField.error = error
                        apartmentState.value = apartmentField
                        true
                    }

                    req.problemType -> {
                        val error = getResourceString(R.string.field_problem_type_error_message)
                        problemTypeField.error = error
                        problemTypeState.value = problemTypeField
                        true
                    }

                    req.locationDetails -> {
                        val error = getResourceString(R.string.field_location_details_error_message)
                        locationDetailsField.error = error
                        locationDetailsState.value = locationDetailsField
                        true
                    }

                    req.whatTimeOfdayDoesTheProblemOccur -> {
                        val error =
                            getResourceString(R.string.field_time_observed_error_message)
                        timeOfDayField.error = error
                        timeOfDayState.value = timeOfDayField
                        true
                    }

                    // The owner group is handled as one item. Each of first name, last name and
                    // phone takes the first of its validation errors in fieldOrder and turns it
                    // into a message with that field's label. A sub-field with no error keeps
                    // whatever error it already shows, and the group is removed from the result
                    // either way.
                    req.ownerContactInfo -> {
                        // first update State Model owner contact fields error from field error
                        val ownerFirstNameError = req.ownerContactInfo.firstName.validationErrors.firstErrorIn(
                            fieldOrder
                        )
                        if (ownerFirstNameError != null) {
                            val error = getValidationMessage(ownerFirstNameError, ownerFirstNameField.label)
                            ownerFirstNameField.error = error
                            ownerFirstNameState.value = ownerFirstNameField
                        }

                        val ownerLastNameError = req.ownerContactInfo.lastName.validationErrors.firstErrorIn(
                            fieldOrder
                        )
                        if (ownerLastNameError != null) {
                            val error = getValidationMessage(ownerLastNameError, ownerLastNameField.label)
                            ownerLastNameField.error = error
                            ownerLastNameState.value = ownerLastNameField
                        }

                        val ownerPhoneError = req.ownerContactInfo.phone.validationErrors.firstErrorIn(
                            fieldOrder
                        )
                        if (ownerPhoneError != null) {
                            val error = getValidationMessage(ownerPhoneError, ownerPhoneField.label)
                            ownerPhoneField.error = error
                            ownerPhoneState.value = ownerPhoneField
                        }

                        true
                    }

                    else -> false // not a field of this form
                }
            }
    }

    /**
     * Takes what the base class returns and, for each of this form's request fields, copies the
     * value into its UI model, clears the error and republishes the state; anything else is
     * collected and returned. Visibility of the apartment, location details, time of day and
     * in-season problem type follows ValidationUtils.isRequiredOrOptional on the request field.
     */
    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        // fields not handled here, returned to the caller
        val remaining = ArrayList<Any?>()
        super.applyFieldChanges(list).forEach { it ->
                when (it) {
                    req.locationType -> {
                        // update field
                        locationTypeField.value =
                            req.locationType.selectedKey
                        locationTypeField.error = null
                        locationTypeState.value = locationTypeField
                    }

                    req.apartmentNumber -> {
                        // update field
                        apartmentField.value = req.apartmentNumber.text
                        ?: ""
                        apartmentField.isVisible =
                            ValidationUtils.isRequiredOrOptional(req.apartmentNumber)
                        apartmentField.error = null
                        apartmentState.value = apartmentField
                    }

                    // Outside heat season, the request's key is overwritten with
                    // req.additionalDetailsNoHotWater and the select is hidden whatever the
                    // request says. In heat season the current key is kept and visibility follows
                    // the request field. A null result is stored as "". For example, with
                    // isHeatSeason false any picked key is replaced, and the rules link shows only
                    // if the replacement is non-empty.
                    req.problemType -> {
                        // normalize request selected key
                        req.problemType.setSelectedKey(
                            if (isHeatSeason) {
                                req.problemType.selectedKey
                            } else {
                                req.additionalDetailsNoHotWater
                            } ?: ""
                        )
                        // update State Model problem type field value from request Model
                        problemTypeField.value =
                            req.problemType.selectedKey
                        // update State Model problem type field visibility from request Model field
                        problemTypeField.isVisible =
                            if (isHeatSeason) ValidationUtils.isRequiredOrOptional(
                                req.problemType
                            ) else false
                        // clear existing error
                        problemTypeField.error = null
                        // notify state change
                        problemTypeState.value = problemTypeField
                        // update NYC rules link from problem type
                        nycRulesField.apply {
                            // Only the link's visibility changes here; its expanded flag is left
                            // as it was.
                            isVisible = !problemTypeField.value.isNullOrEmpty()
                            // notify state change
                            nycRulesState.value = this
                        }
                    }

                    // Options are read again from the request on every change, not only at load,
                    // before the selected key is copied.
                    req.locationDetails -> {
                        // refresh options
                        locationDetailsField.options = req.locationDetails.getOptionKeys()
                        // update field from request model
                        locationDetailsField.value = req.locationDetails.selectedKey
                        locationDetailsField.error = null
                        locationDetailsField.isVisible =
                            ValidationUtils.isRequiredOrOptional(req.locationDetails)
                        // save changes
                        locationDetailsState.value = locationDetailsField
                    }

                    req.whatTimeOfdayDoesTheProblemOccur -> {
                        // set field
                        timeOfDayField.value =
                            req.whatTimeOfdayDoesTheProblemOccur.selectedKey ?: ""
                        timeOfDayField.isVisible =
                            ValidationUtils.isRequiredOrOptional(req.whatTimeOfdayDoesTheProblemOccur)
                        timeOfDayField.error = null
                        timeOfDayState.value = timeOfDayField
                    }

                    // Only sub-fields listed in pendingFields are copied, each with its error
                    // cleared. Any other entry in that list matches no branch and is ignored. The
                    // group item itself is not added to remaining.
                    req.ownerContactInfo -> {
                        // update views from request contact info
                        req.ownerContactInfo.pendingFields.forEach {
                            when (it) {
                                req.ownerContactInfo.firstName -> {
                                    ownerFirstNameField.value =
                                        req.ownerContactInfo.firstName.text ?: ""
                                    ownerFirstNameField.error = null
                                    ownerFirstNameState.value = ownerFirstNameField
                                }

                                req.ownerContactInfo.lastName -> {
                                    ownerLastNameField.value =
                                        req.ownerContactInfo.lastName.text ?: ""
                                    ownerLastNameField.error = null
                                    ownerLastNameState.value = ownerLastNameField
                                }

                                req.ownerContactInfo.phone -> {
                                    ownerPhoneField.value =
                                        req.ownerContactInfo.phone.text ?: ""
                                    ownerPhoneField.error = null
                                    ownerPhoneState.value = ownerPhoneField
                                }
                            }
                        }
                    }
                    // emergency weather response field
                    req.nycEMResponse -> {
                        // A null request value shows as off.
                        emrResponseField.value = req.nycEMResponse.value ?: false
                        emrResponseState.value = emrResponseField
                    }

                    else -> {
                        remaining.add(it)
                    }
                }
        }
        return remaining
    }

    /**
     * Gathers this form's values into complaint fields tagged with srNumber and records them
     * through the repository, together with the address, attachments and contact. Most values come
     * from the request, but the owner contact and apartment come from the UI models, which hold
     * what applyFieldChanges last copied there.
     */
    override suspend fun submit(srNumber: String, complaint: Complaint) {
        // add description and problem from the request
        complaint.description = req.description.text
        // Both are copied straight from request text and may be null.
        complaint.problem = req.problem.text
        // add model fields to complaint
        val locationTypeField = ComplaintField(
            srNumber, FIELD_LOCATION_TYPE,
            req.locationType.selectedKey
        )
        // The local vals locationTypeField and problemTypeField shadow the class properties of the
        // same name. Below them, those names mean ComplaintField objects, not UI models.
        val problemDetailsField =
            ComplaintField(srNumber, FIELD_PROBLEM_DETAILS, req.problemDetails.text)
        // The problem type key is sent under FIELD_ADDITIONAL_DETAILS; FIELD_PROBLEM_TYPE is used
        // only as a saved-state key.
        val problemTypeField = ComplaintField(
            srNumber,
            FIELD_ADDITIONAL_DETAILS,
            req.problemType.selectedKey
        )
        val observedField = ComplaintField(
            srNumber, FIELD_TIME_OBSERVED,
            req.whatTimeOfdayDoesTheProblemOccur.selectedKey
        )
        // These four are always sent, even when a key or text is null.
        val fields = mutableListOf(
            locationTypeField, problemDetailsField, problemTypeField,
            observedField
        )
        // add locationDetails unless the field is ignored
        if (req.locationDetails.inputState != Field.InputState.IGNORED) {
            // IGNORED is the only input state that drops location details; in every other state
            // the key is sent, even if null.
            fields.add(
                ComplaintField(
                    srNumber, FIELD_LOCATION_DETAILS, req.locationDetails.selectedKey
                )
            )
        }
        // owner contact fields, only when the owner group is shown and the value is not blank
        if (ownerGroupField.value) {
            // Blank values, including whitespace-only ones, are left out, and a hidden group adds
            // none of the three.
            if (!ownerFirstNameField.value.isBlank()) {
                fields.add(
                    ComplaintField(
                        srNumber, FIELD_OWNER_FIRST_NAME,
                        ownerFirstNameField.value
                    )
                )
            }
            if (!ownerLastNameField.value.isBlank()) {
                fields.add(
                    ComplaintField(
                        srNumber, FIELD_OWNER_LAST_NAME,
                        ownerLastNameField.value
                    )
                )
            }
            if (!ownerPhoneField.value.isBlank()) {
                fields.add(
                    ComplaintField(
                        srNumber, FIELD_OWNER_PHONE,
                        ownerPhoneField.value
                    )
                )
            }
        }
        // emergency status fields, only when a status is known
        emergencyStatus?.let { it ->
            fields.add(
                ComplaintField(
                    srNumber,
                    FIELD_OEM_EVENT_RESPONSE,
                    emrResponseField.value.toString()
                )
            )
            // Both entries depend only on a stored status, not on whether it is in effect. The
            // response is sent as the text "true" or "false" even while the toggle is hidden, and
            // the event name is the status message, which can be null.
            fields.add(
                ComplaintField(
                    srNumber,
                    FIELD_OEM_EVENT_NAME,
                    it.message
                )
            )
        }
        // add map address with independent apartment field
        val apartment = apartmentField.value.takeUnless {
            // A blank apartment becomes null, so buildSummary receives null instead of a blank
            // string.
            it.isBlank()
        }
        val address = addressField.buildSummary(
            getApplication(), srNumber, apartment
        )
        // Attachments are saved under srNumber before the complaint is recorded.
        val attachments = attachmentField.saveAttachments(getApplication(), srNumber)
        val contact = contactFields.toComplaintContact(srNumber)
        // submit the complaint
        repository.recordComplaint(
            complaint, address, attachments,
            ArrayList(fields), contact, contactFields.saveToProfile
        )
    }

    /**
     * Declared after every property, so by the time it runs, initialRequest and all field states
     * exist. It binds the placeholder request, which onEmergencyStatusLoaded later replaces.
     */
    init {
        // hand the initial request to the base form
        bindRequest(initialRequest)
    }

    /**
     * Location type, location details, time observed, the owner names and phone, and the emergency
     * response keys are used both in the saved-state Bundle and as submitted complaint field
     * names, so changing one of these strings affects both. The _ERR keys, FIELD_PROBLEM_TYPE,
     * FIELD_APARTMENT and FIELD_OWNER_GROUP are Bundle-only. FIELD_OEM_EVENT_NAME,
     * FIELD_PROBLEM_DETAILS and FIELD_ADDITIONAL_DETAILS are sent only with the complaint.
     */
    private companion object {
        const val FIELD_LOCATION_TYPE = "field_location_type"
        const val FIELD_LOCATION_TYPE_ERR = "field_location_type_err"
        const val FIELD_APARTMENT = "field_apartment"
        const val FIELD_APARTMENT_ERR = "field_apartment_err"
        const val FIELD_PROBLEM_TYPE = "field_problem_type"
        const val FIELD_PROBLEM_TYPE_ERR = "field_problem_type_err"
        const val FIELD_LOCATION_DETAILS = "field_location_details"
        const val FIELD_LOCATION_DETAILS_ERR = "field_location_details_err"
        const val FIELD_TIME_OBSERVED = "field_time_observed"
        const val FIELD_TIME_OBSERVED_ERR = "field_time_observed_err"
        const val FIELD_OWNER_GROUP = "field_owner_group"
        const val FIELD_OWNER_FIRST_NAME = "field_owner_first_name"
        const val FIELD_OWNER_FIRST_NAME_ERR = "field_owner_first_name_err"
        const val FIELD_OWNER_LAST_NAME = "field_owner_last_name"
        const val FIELD_OWNER_LAST_NAME_ERR = "field_owner_last_name_err"
        const val FIELD_OWNER_PHONE = "field_owner_phone"
        const val FIELD_OWNER_PHONE_ERR = "field_owner_phone_err"
        const val FIELD_OEM_EVENT_RESPONSE = "field_oem_event_response"
        const val FIELD_OEM_EVENT_NAME = "field_oem_event_name"
        const val FIELD_PROBLEM_DETAILS = "field_problem_details"
        const val FIELD_ADDITIONAL_DETAILS = "field_additional_details"
    }

}
