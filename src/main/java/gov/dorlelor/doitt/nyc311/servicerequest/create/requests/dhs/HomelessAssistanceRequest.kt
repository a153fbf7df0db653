/*
 * Builds the DHS homeless-person assistance request form on top of the subway request form, adding
 * a fixed problem text, a location type, a description, per-location detail fields and a chronic
 * flag. Changing the location type runs onLocationTypeChanged, which enables at most one detail
 * field and sets which borough and subway fields are needed. getFormData stamps the current time
 * and merges these fields into the superclass payload. validate appends this form's own checks to
 * the superclass list.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dhs

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.SubwayRequest
import java.util.Date
import java.util.Locale
import app.form.field.BooleanField
import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField

class HomelessAssistanceRequest @JvmOverloads constructor(locale: Locale = Locale.US) :
    SubwayRequest(Request.Agency.DHS, Request.Source.ANDROID, locale) {
    override val emergencyStatusId = "CodeBlue"
    /**
     * Default active borough id, set in init and used by getFormData for every non-subway
     * location.
     */
    private val BOROUGH_HIGHWAY_ID = "highwayBorough"
    private val LOC_PAYLOAD_SUBWAY = "Subway"
    private val LOC_PAYLOAD_BRIDGE = "Bridge"
    private val LOC_PAYLOAD_HIGHWAY = "Highway"
    private val LOC_PAYLOAD_PARK = "Park/Playground"
    private val LOC_PAYLOAD_OTHER = "Other"
    /**
     * Keys are translated labels shown to the user and values are the fixed payloads sent. For
     * example, "House of Worship" is always sent in English whatever the locale.
     */
    private val lovLocationType = mapOf(
        translate("Bridge") to LOC_PAYLOAD_BRIDGE,
        translate("Highway") to LOC_PAYLOAD_HIGHWAY,
        translate("House of Worship") to "House of Worship",
        translate("Park/Playground") to LOC_PAYLOAD_PARK,
        translate("Residential Building/House") to "Residential Building/House",
        translate("Store/Commercial") to "Store/Commercial",
        translate("Street/Sidewalk") to "Street/Sidewalk",
        translate("Subway Station") to LOC_PAYLOAD_SUBWAY,
        translate("Other") to LOC_PAYLOAD_OTHER
    )
    val problem = TextField("problem", "problem", InputState.READONLY, "Homeless Person Assistance")
    val locationType = OptionField("thepersonisatornear", "locationType", lov = lovLocationType)
    val description = TextField("describeThePerson", "description", maxLength = 500)
    /**
     * The detail fields start IGNORED with "N/A", and only the location handler makes one of them
     * READONLY.
     */
    val parkName = TextField("parkName", "parkName", InputState.IGNORED, "N/A")
    val bridgeName = TextField("bridgeName", "bridgeName", InputState.IGNORED, "N/A")
    val highwayName = TextField("highwayName", "highwayName", InputState.IGNORED, "N/A")
    val describeOtherLocation =
        TextField("describeOtherLocation", "describeOtherLocation", InputState.IGNORED, "N/A")
    /**
     * Sent as "Chronic" when true and "Non-Chronic" when false, which is the default.
     */
    val isRecurringProblem = BooleanField(
        "problemDetails",
        "isRecurringProblem",
        value = false,
        outTrue = "Chronic",
        outFalse = "Non-Chronic"
    )

    init {
        // Handlers are wired before isInitialized is set, so the form is complete before it is
        // marked ready.
        BOROUGH_ACTIVE_ID = BOROUGH_HIGHWAY_ID
        locationType.onValueChanged = ::onLocationTypeChanged
        description.onValueChanged = ::onChangeHandler
        isRecurringProblem.onValueChanged = ::onChangeHandler
        dateTimeObserved.inputState = InputState.READONLY
        isInitialized = true
    }

    private fun onLocationTypeChanged(field: FormField) {
        try {
            suppressEvent = true
            changedFieldList.add(field)
            // The field to ignore is the first detail field found READONLY, checked in the order
            // park, bridge, highway, other. Choosing Park again therefore sets parkName to IGNORED
            // and then back to READONLY.
            val textFieldToEnable: TextField?
            val textFieldToIgnore: TextField? =
                if (InputState.READONLY == parkName.inputState) parkName
                else if (InputState.READONLY == bridgeName.inputState) bridgeName
                else if (InputState.READONLY == highwayName.inputState) highwayName
                else if (InputState.READONLY == describeOtherLocation.inputState) describeOtherLocation
                else null
            val selectedLabel = (field as OptionField).getSelectedLabel()
            // The selected label is matched against the payload constants. Any other location
            // enables no detail field.
            textFieldToEnable = when (selectedLabel) {
                LOC_PAYLOAD_PARK -> parkName
                LOC_PAYLOAD_BRIDGE -> bridgeName
                LOC_PAYLOAD_HIGHWAY -> highwayName
                LOC_PAYLOAD_OTHER -> describeOtherLocation
                else -> null
            }
            if (textFieldToIgnore != null) {
                textFieldToIgnore.inputState = InputState.IGNORED
                changedFieldList.add(textFieldToIgnore)
            }
            if (textFieldToEnable != null) {
                textFieldToEnable.inputState = InputState.READONLY
                changedFieldList.add(textFieldToEnable)
            }
            // Example: Subway makes borough, line, station and station location REQUIRED and
            // ignores the address. Bridge or Highway makes only borough REQUIRED. Park makes
            // borough IGNORED.
            val boroughInputState = if (selectedLabel == LOC_PAYLOAD_SUBWAY) {
                address.inputState = InputState.IGNORED
                subwayLine.inputState = InputState.REQUIRED
                subwayStation.inputState = InputState.REQUIRED
                subwayStationLocation.inputState = InputState.REQUIRED
                InputState.REQUIRED
            } else {
                // A REQUIRED subwayLine means the previous choice was Subway, so the subway fields
                // are reset when leaving it.
                if (subwayLine.inputState == InputState.REQUIRED) {
                    resetSubway()
                }
                // Bridge and highway locations need a borough
                when (textFieldToEnable) {
                    bridgeName, highwayName -> InputState.REQUIRED
                    else -> InputState.IGNORED
                }
            }
            borough.inputState = boroughInputState
        } finally {
            // The flag is cleared in finally even if the OptionField cast throws. A single change
            // event is then raised for all the fields changed together.
            suppressEvent = false
        }
        raiseFieldChangedEvent()
    }

    override fun clear() {
        // Clearing runs with suppressEvent set and ends with one change event. Every detail field
        // returns to IGNORED, and the selection is set to null.
        suppressEvent = true
        super.clear()
        description.setText(null)
        isRecurringProblem.setValue(false)
        parkName.inputState = InputState.IGNORED
        bridgeName.inputState = InputState.IGNORED
        highwayName.inputState = InputState.IGNORED
        describeOtherLocation.inputState = InputState.IGNORED
        locationType.setSelectedKey(null)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        // The observed time is always overwritten with the time the payload is built.
        setDateTimeObserved(Date())
        // The borough id is chosen only when the borough is in use: the subway id for Subway and
        // the highway id for anything else.
        if (borough.inputState != InputState.IGNORED) {
            BOROUGH_ACTIVE_ID =
                if (locationType.payload == LOC_PAYLOAD_SUBWAY) BOROUGH_SUBWAY_ID else BOROUGH_HIGHWAY_ID
        }
        val data = super.getFormData() as MutableMap<String, Any?>
        data[problem.id] = problem.payload
        // Bridge and highway are sent as "Other", with the selection as the location description
        data[locationType.id] =
            if (locationType.payload == LOC_PAYLOAD_BRIDGE || locationType.payload == LOC_PAYLOAD_HIGHWAY) {
                // Example: selecting Bridge sends locationType "Other" and sends the selected key,
                // which is the translated label, as describeOtherLocation. bridgeName is still
                // added below while it is READONLY.
                data[describeOtherLocation.id] = locationType.selectedKey
                LOC_PAYLOAD_OTHER
            } else {
                if (describeOtherLocation.inputState != InputState.IGNORED) {
                    data[describeOtherLocation.id] = describeOtherLocation.payload
                }
                locationType.payload
            }
        data[description.id] = description.payload
        // Each detail field is sent only while it is not IGNORED, so a hidden "N/A" default is
        // never included.
        if (parkName.inputState != InputState.IGNORED) {
            data[parkName.id] = parkName.payload
        }
        if (bridgeName.inputState != InputState.IGNORED) {
            data[bridgeName.id] = bridgeName.payload
        }
        if (highwayName.inputState != InputState.IGNORED) {
            data[highwayName.id] = highwayName.payload
        }
        data[isRecurringProblem.id] = isRecurringProblem.payload
        return data
    }

    override fun validate(): List<FormField> {
        // Only problem, locationType and description are checked here. The detail fields are not
        // checked by this method.
        val invalidFields = super.validate() as MutableList<FormField>
        if (!problem.isValid()) {
            invalidFields.add(problem)
        }
        if (!locationType.isValid()) {
            invalidFields.add(locationType)
        }
        if (!description.isValid()) {
            invalidFields.add(description)
        }
        return invalidFields
    }
}
