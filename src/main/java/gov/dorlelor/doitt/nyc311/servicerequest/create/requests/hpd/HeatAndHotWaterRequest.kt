/*
 * Builds a heat and hot water service request form and turns it into a submission map. Picking a
 * location type sets the anonymity flag, contact requirement, apartment number and problem
 * details, and enables the problem type. The chosen problem type then fills the location details
 * options and requires a time of day. Each of these two handlers sets suppressEvent, records its
 * field in changedFieldList, and raises a single change event at the end. In init, whether an
 * emergency is in effect decides if the event name and emergency response are collected, and
 * getFormData and validate add this form's fields to the base class results.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.hpd

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale
import app.form.field.BooleanField
import app.form.field.ContactField
import app.form.field.FormField
import app.form.field.OptionField
import app.form.field.TextField

/**
 * emergencyStatusResponse is read only in init. The locale is passed to the base class and
 * defaults to US.
 */
class HeatAndHotWaterRequest(emergencyStatusResponse: EmergencyStatusResponse, locale: Locale = Locale.US) : Request(Request.Agency.HPD, Request.Source.ANDROID, locale) {

    override val emergencyStatusId = "OEM"

    /**
     * These translated labels are public keys of lovAdditionalDetails and are matched against
     * problemType's value in onProblemTypeChanged. The map values stay in English whatever the
     * locale.
     */
    val additionalDetailsNoHeat = translate("No Heat")
    val additionalDetailsNoHotWater = translate("No Hot Water")
    val additionalDetailsNoHeatAndHotWater = translate("No Heat and No Hot Water")

    /**
     * Not translated; it is the fixed read-only value of problem.
     */
    private val _problem = "Heat/Hot Water"

    private val _locationTypeApartment = translate("Apartment")
    private val _locationTypeBuilding = translate("Entire Building")

    /**
     * These four strings are keys in the getFormData output, not ids of any field here.
     */
    private val _tenantPhoneNumber = "tenantPhoneNumber"

    private val _ownerFirstNameContact = "ownerFirstNameOwnerLandlord"
    private val _ownerLastNameContact = "ownerLastNameOwnerLandlord"
    private val _ownerPhoneContact = "ownerDaytimePhoneOwnerLandlord"

    private val _naValue = "N/A"

    /**
     * Keys are the translated labels that onLocationTypeChanged compares against. The building
     * entry maps to "Building-Wide".
     */
    private val lovLocationType = mapOf(Pair(_locationTypeApartment, "Apartment"),
            Pair(_locationTypeBuilding, "Building-Wide"))
    private val lovAdditionalDetails = mapOf(Pair(additionalDetailsNoHeat, "No Heat"),
            Pair(additionalDetailsNoHeatAndHotWater, "No Heat and No Hot Water"),
            Pair(additionalDetailsNoHotWater, "No Hot Water"))
    /**
     * Offered only when the location is an apartment and the problem is No Heat.
     */
    private val lovNoHeat = mapOf(
            Pair(translate("Entire Apartment"), "Entire Apartment"),
            Pair(translate("Bedroom"), "Bedroom"),
            Pair(translate("Entrance/Foyer"), "Entrance/Foyer"),
            Pair(translate("Kitchen"), "Kitchen"),
            Pair(translate("Living Room"), "Living Room"),
            Pair(translate("Other Room/Area"), "Other Room/Area"),
            Pair(translate("Private Hall"), "Private Hall"))
    private val lovNoHotWater = mapOf(Pair(translate("Entire Apartment"), "Entire Apartment"),
            Pair(translate("Bathroom"), "Bathroom"),
            Pair(translate("Kitchen"), "Kitchen"))
    /**
     * Single-entry maps let onProblemTypeChanged force one selection and lock the field.
     */
    private val lovNoHeatAndNoHotWaterEntireBuilding = mapOf(Pair(_locationTypeBuilding, "Building-Wide"))
    private val lovNoHeatAndNoHotWaterApartment = mapOf(Pair(_locationTypeApartment, "Entire Apartment"))

    // Displayed time ranges mapped to their pick list codes
    private val lovWhatTimeOfDayTheProblemOccurs = mapOf(
            Pair("9 AM - 12 PM", "614110000"),
            Pair("12 PM - 4 PM", "614110001"),
            Pair("4 PM - 9 PM", "614110002"),
            Pair("9 PM - 11 PM", "614110003"),
            Pair("11 PM - 9 AM", "614110004"),
            Pair("All the time", "614110005")
    )


    /**
     * Starts false, and init either makes it required or keeps it false and ignored.
     */
    val nycEMResponse = BooleanField("NYCEMResponse", "nycEMResponse", value = false, outTrue = 614110000, outFalse = 614110001).apply { onValueChanged = this@HeatAndHotWaterRequest::onChangeHandler }
    /**
     * Filled only during an emergency. It is sent only while nycEMResponse is not ignored, but
     * validate checks it every time.
     */
    private val eventName = TextField("EventName", "eventName")

    val problem = TextField("problem", "problem", FormField.InputState.READONLY, _problem)
    val locationType = OptionField("locationType", "locationType", lov = lovLocationType).apply { onValueChanged = this@HeatAndHotWaterRequest::onLocationTypeChanged }
    val problemDetails = TextField("problemDetails", "problemDetails", FormField.InputState.READONLY).apply { onValueChanged = this@HeatAndHotWaterRequest::onChangeHandler }
    val anonymousRequired = TextField("AnonymousRequired", "AnonymousRequired", FormField.InputState.READONLY).apply { onValueChanged = this@HeatAndHotWaterRequest::onChangeHandler }
    /**
     * Ignored until an apartment location is chosen. The pattern takes letters or digits with at
     * most one hyphenated part, so "4B" and "12-A" pass but "-4" and "1--2" fail, up to 5
     * characters.
     */
    val apartmentNumber = TextField("apartmentNumber", "apartmentNumber", FormField.InputState.IGNORED, maxLength = 5, pattern = "^[a-zA-Z0-9]+(-[a-zA-Z0-9]+)?\$").apply { onValueChanged = this@HeatAndHotWaterRequest::onChangeHandler }
    /**
     * Read-only until a location type is chosen. Its id is "additionalDetails", which differs from
     * its name.
     */
    val problemType = OptionField("additionalDetails", "problemType", FormField.InputState.READONLY, lov = lovAdditionalDetails).apply { onValueChanged = this@HeatAndHotWaterRequest::onProblemTypeChanged }
    /**
     * Has no options at first; onProblemTypeChanged supplies them.
     */
    val locationDetails = OptionField("locationDetails", "locationDetails").apply { onValueChanged = this@HeatAndHotWaterRequest::onChangeHandler }
    val whatTimeOfdayDoesTheProblemOccur = OptionField("whatTimeOfdayDoesTheProblemOccur", "whatTimeOfdayDoesTheProblemOccur", FormField.InputState.IGNORED, lov = lovWhatTimeOfDayTheProblemOccurs).apply { onValueChanged = this@HeatAndHotWaterRequest::onChangeHandler }
    /**
     * Optional owner contact with email ignored. getFormData flattens its parts under the owner
     * keys.
     */
    val ownerContactInfo = ContactField("ownerContactInfo", "ownerContactInfo", FormField.InputState.OPTIONAL).apply {
        email.inputState = FormField.InputState.IGNORED
        firstName.inputState = FormField.InputState.OPTIONAL
        lastName.inputState = FormField.InputState.OPTIONAL
        phone.inputState = FormField.InputState.OPTIONAL
        onValueChanged = this@HeatAndHotWaterRequest::onChangeHandler
    }
    val description = TextField("description", "description", FormField.InputState.READONLY, _naValue)

    /**
     * The handler sets suppressEvent while it updates the dependent fields, then clears it before
     * raising one event itself. A value that matches no branch changes nothing but still raises
     * the event.
     */
    private fun onLocationTypeChanged(field: FormField) {
        suppressEvent = true
        changedFieldList.add(field)
        when (field.value) {
            _locationTypeApartment -> {
                anonymousRequired.setTextForced("no")
                // Apartment requests force contact info on and lock it.
                includeContactInfo.runTransaction { setValue(true); inputState = FormField.InputState.READONLY }
                apartmentNumber.inputState = FormField.InputState.REQUIRED
                problemDetails.setTextForced("Apartment Only")
                // Changing the location always clears the problem type, so old location details
                // cannot stay with a new location.
                problemType.runTransaction { inputState = FormField.InputState.REQUIRED; setSelectedKey(null) }
            }
            _locationTypeBuilding -> {
                anonymousRequired.setTextForced("yes")
                // For a building, contact info becomes required, but its value is left as it was.
                includeContactInfo.inputState = FormField.InputState.REQUIRED
                // The unit number is cleared and ignored, so getFormData leaves it out.
                apartmentNumber.runTransaction { apartmentNumber.setText(""); inputState = FormField.InputState.IGNORED }
                problemDetails.setTextForced("Entire Building")
                problemType.runTransaction { inputState = FormField.InputState.REQUIRED; setSelectedKey(null) }
            }
            // Clearing the location does not reset anonymousRequired or apartmentNumber.
            null -> {
                problemType.runTransaction { setSelectedKey(null); inputState = FormField.InputState.READONLY }
                includeContactInfo.runTransaction { inputState = FormField.InputState.READONLY; setValue(true)}
                problemDetails.setTextForced(null)
            }
        }
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    /**
     * Compares field.value with the translated labels, so the value must be a translated key. For
     * example, with location Apartment and No Hot Water, locationDetails becomes required with
     * Entire Apartment, Bathroom and Kitchen, and nothing selected. If no location is set, the
     * nullable equals calls return false, so locationDetails is left alone but the time of day
     * still becomes required.
     */
    private fun onProblemTypeChanged(field: FormField) {
        suppressEvent = true
        changedFieldList.add(field)
        when (field.value) {
            additionalDetailsNoHeat -> {
                if (locationType.selectedKey.equals(_locationTypeApartment, ignoreCase = false))
                    locationDetails.runTransaction {
                        inputState = FormField.InputState.REQUIRED
                        setOptions(lovNoHeat)
                        setSelectedKey(null)
                    }
                else if (locationType.selectedKey.equals(_locationTypeBuilding, ignoreCase = false))
                    // Options are set before the key is selected, so the selected key is in the
                    // new list.
                    locationDetails.runTransaction { setOptions(lovNoHeatAndNoHotWaterEntireBuilding); setSelectedKey(_locationTypeBuilding); inputState = FormField.InputState.READONLY }
                whatTimeOfdayDoesTheProblemOccur.inputState = FormField.InputState.REQUIRED
            }
            additionalDetailsNoHotWater -> {
                if (locationType.selectedKey.equals(_locationTypeApartment, ignoreCase = false))
                    locationDetails.runTransaction {
                        inputState = FormField.InputState.REQUIRED
                        setOptions(lovNoHotWater)
                        setSelectedKey(null)
                    }
                else if (locationType.selectedKey.equals(_locationTypeBuilding, ignoreCase = false))
                    locationDetails.runTransaction {
                        setOptions(lovNoHeatAndNoHotWaterEntireBuilding)
                        setSelectedKey(_locationTypeBuilding)
                        inputState = FormField.InputState.READONLY
                    }
                whatTimeOfdayDoesTheProblemOccur.inputState = FormField.InputState.REQUIRED
            }
            // Both problems together allow no choice. The single location entry is selected and
            // locked.
            additionalDetailsNoHeatAndHotWater -> {
                if (locationType.selectedKey.equals(_locationTypeApartment, ignoreCase = false))
                    locationDetails.runTransaction {
                        setOptions(lovNoHeatAndNoHotWaterApartment)
                        setSelectedKey(_locationTypeApartment)
                        inputState = FormField.InputState.READONLY
                    }
                else if (locationType.selectedKey.equals(_locationTypeBuilding, ignoreCase = false))
                    locationDetails.runTransaction {
                        setOptions(lovNoHeatAndNoHotWaterEntireBuilding)
                        setSelectedKey(_locationTypeBuilding)
                        inputState = FormField.InputState.READONLY
                    }
                whatTimeOfdayDoesTheProblemOccur.inputState = FormField.InputState.REQUIRED
            }
            // Marking locationDetails ignored keeps it out of getFormData. Its options are left in
            // place.
            null -> {
                locationDetails.runTransaction {
                    inputState = FormField.InputState.IGNORED
                    setSelectedKey(null)
                }
                whatTimeOfdayDoesTheProblemOccur.inputState = FormField.InputState.IGNORED
            }
        }
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    /**
     * The base clear runs first, then the fields are reset while suppressEvent is set. No change
     * event is raised afterwards.
     */
    override fun clear() {
        super.clear()
        suppressEvent = true
        locationType.setSelectedKey(null)
        apartmentNumber.setText(null)
        problemType.setSelectedKey(null)
        locationDetails.setSelectedKey(null)
        whatTimeOfdayDoesTheProblemOccur.setSelectedKey(null)
        // Reset the emergency response flag unless it is already false
        if (nycEMResponse.value != false) {
            nycEMResponse.setValue(false)
        }
        suppressEvent = false
    }

    /**
     * Sets the observed time to the moment the payload is built, so calling this again changes it.
     */
    override fun getFormData(): MutableMap<String, Any?> {
        setDateTimeObserved(Date())
        return (super.getFormData() as MutableMap<String, Any?>).also {
            it[problem.id] = problem.payload
            it[locationType.id] = locationType.payload
            it[problemDetails.id] = problemDetails.payload
            it[anonymousRequired.id] = anonymousRequired.payload
            // Ignored apartment numbers and location details are left out, but the time of day is
            // always sent.
            if (apartmentNumber.inputState != FormField.InputState.IGNORED)
                it[apartmentNumber.id] = apartmentNumber.payload
            it[problemType.id] = problemType.payload
            if (locationDetails.inputState != FormField.InputState.IGNORED)
                it[locationDetails.id] = locationDetails.payload
            it[whatTimeOfdayDoesTheProblemOccur.id] = whatTimeOfdayDoesTheProblemOccur.payload
            it[description.id] = description.payload
            // In init, nycEMResponse is ignored exactly when no emergency is in effect, so both
            // emergency keys appear only during one.
            if (nycEMResponse.inputState != FormField.InputState.IGNORED) {
                it[eventName.id] = eventName.payload
                it[nycEMResponse.id] = nycEMResponse.payload
            }
            // The owner parts are sent under fixed keys, and the tenant phone comes from the
            // inherited contact field.
            it[_ownerFirstNameContact] = ownerContactInfo.firstName.payload
            it[_ownerLastNameContact] = ownerContactInfo.lastName.payload
            it[_ownerPhoneContact] = ownerContactInfo.phone.payload
            it[_tenantPhoneNumber] = contact.phone.payload
        }
    }

    /**
     * Adds this form's invalid fields after the base list, in the order checked.
     */
    override fun validate(): MutableList<FormField> {
        return (super.validate() as MutableList<FormField>).also {
            if (!locationType.isValid) it.add(locationType)
            if (!apartmentNumber.isValid) it.add(apartmentNumber)
            if (!problemType.isValid) it.add(problemType)
            if (!locationDetails.isValid) it.add(locationDetails)
            if (!ownerContactInfo.isValid) it.add(ownerContactInfo)
            if (!whatTimeOfdayDoesTheProblemOccur.isValid) it.add(whatTimeOfdayDoesTheProblemOccur)
            if (!eventName.isValid) it.add(eventName)
        }
    }

    /**
     * Runs after every property initializer above it, so all fields exist here. isInitialized is
     * set last.
     */
    init {
        eventName.apply {
            // During an emergency the event name is shown read-only and an answer is required.
            // Otherwise both fields are ignored and the response is kept false.
            if (emergencyStatusResponse.inEffect) {
                setText(emergencyStatusResponse.eventName)
                inputState = FormField.InputState.READONLY
            }
            else inputState = FormField.InputState.IGNORED
        }
        nycEMResponse.apply {
            if (emergencyStatusResponse.inEffect) inputState = FormField.InputState.REQUIRED
            else {
                setValue(false)
                inputState = FormField.InputState.IGNORED
            }
        }
        includeContactInfo.setValue(true)
        // The observed time is read-only because getFormData sets it.
        dateTimeObserved.inputState = FormField.InputState.READONLY
        attachments.inputState = FormField.InputState.OPTIONAL
        // Attachments are optional, with at most 3.
        attachments.maxCount = 3
        isInitialized = true
    }

}
