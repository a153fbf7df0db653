/*
 * Builds an NYPD request for an abandoned vehicle with a license plate, from the Android source.
 * The problem, problem details and vehicle type are fixed read-only text. The user chooses a
 * location type from translated labels, writes a description of up to 500 characters and may add
 * up to three attachments. clear() resets both editable fields under the suppressEvent flag and
 * then raises one change event. getFormData() and validate() extend the base results with these
 * fields, keyed by id.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField
import java.util.Date
import java.util.Locale

class AbandonedVehiclePlatesRequest(
    locale: Locale = Locale.US
) : Request(Request.Agency.NYPD, Request.Source.ANDROID, locale) {

    private val _problem = "Abandoned Vehicle"
    private val _problemDetails = "With License Plate"
    /**
     * Sent unchanged as the payload of the read-only vehicleTypeNYPD field.
     */
    private val _vehicleTypeNYPD = "614110000"

    // translated label -> submitted value
    private val lovLocationType: Map<String, String> = mapOf(
        translate("Street") to "Street/Sidewalk",
        translate("Sidewalk") to "Street/Sidewalk",
        translate("Vacant Lot") to "Vacant Lot"
    )

    val problem = TextField(
        id = "problem",
        name = "problem",
        inputState = InputState.READONLY,
        text = _problem
    )
    val problemDetails = TextField(
        id = "problemDetails",
        name = "problemDetails",
        inputState = InputState.READONLY,
        text = _problemDetails
    )
    /**
     * Choices come from lovLocationType: the user picks a translated label and the value mapped to
     * it is submitted. Street and Sidewalk both submit Street/Sidewalk, while Vacant Lot submits
     * Vacant Lot. If two labels translated to the same text, mapOf would keep only the later
     * entry.
     */
    val locationType = OptionField(
        id = "locationType",
        name = "locationType",
        lov = lovLocationType
    ).apply {
        // Selections go to the shared onChangeHandler, the same as edits to the description.
        onValueChanged = { onChangeHandler(it) }
    }
    val vehicleTypeNYPD = TextField(
        id = "vehicleTypeNYPD",
        name = "vehicleTypeNYPD",
        inputState = InputState.READONLY,
        text = _vehicleTypeNYPD
    )

    val description = TextField(
        id = "description",
        name = "description",
        maxLength = 500
    ).apply {
        onValueChanged = { onChangeHandler(it) }
    }

    init {
        dateTimeObserved.inputState = InputState.READONLY

        attachments.apply {
            inputState = InputState.OPTIONAL
            maxCount = 3
        }

        isInitialized = true
    }

    override fun clear() {
        // Both editable fields are reset while the flag is on, then a single event follows once it
        // is off.
        suppressEvent = true
        super.clear()
        // A null key leaves no location type selected; the read-only fields keep their fixed text.
        locationType.setSelectedKey(null)
        description.setText(null)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        // The observed time is the moment form data is built, overwriting any earlier value.
        setDateTimeObserved(Date()) // populate with current timestamp

        // Adds five payloads keyed by field id; an id already in the base map is replaced.
        return (super.getFormData() as MutableMap<String, Any?>).apply {
            put(problem.id, problem.payload)
            put(problemDetails.id, problemDetails.payload)
            put(vehicleTypeNYPD.id, vehicleTypeNYPD.payload)
            put(locationType.id, locationType.payload)
            put(description.id, description.payload)
        }
    }

    override fun validate(): List<FormField> {
        // Invalid fields follow the base entries, in the order checked here.
        return (super.validate() as MutableList<FormField>).apply {
            if (!problem.isValid()) add(problem)
            if (!problemDetails.isValid()) add(problemDetails)
            if (!vehicleTypeNYPD.isValid()) add(vehicleTypeNYPD)
            if (!locationType.isValid()) add(locationType)
            if (!description.isValid()) add(description)
        }
    }
}
