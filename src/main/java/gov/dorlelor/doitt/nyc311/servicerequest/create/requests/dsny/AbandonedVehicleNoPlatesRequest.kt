/*
 * Builds the abandoned-vehicle-without-plates form on top of the shared Request base, adding fixed
 * read-only problem fields and editable vehicle and description fields. Editable fields report
 * edits through onChangeHandler. validate collects invalid fields, getFormData assembles the
 * submission keyed by field id, and clear resets user input. Both validate and getFormData extend
 * the base result in place.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale
import app.form.field.FormField as Field
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField

class AbandonedVehicleNoPlatesRequest(locale: Locale = Locale.US) : Request(
    Agency.DSNY, Source.ANDROID, locale) {

    private val _problem = "Abandoned Vehicle"
    private val _problemDetails = "Without License Plate"

    val problem: TextField
    val problemDetails: TextField
    val vehicleType: OptionField
    val vehicleMake: TextField
    val additionalDetails: TextField
    val description: TextField

    // Translated vehicle type labels mapped to their service codes
    private val lovVehicleType: Map<String, String> = mapOf<String,String>(
            Pair(translate("2 Door Vehicle"), "614110000"),
            Pair(translate("4 Door Vehicle"), "614110001"),
            Pair(translate("Bus"), "614110002"),
            Pair(translate("Station Wagon"), "614110005"),
            Pair(translate("Motorcycle"), "614110004"),
            Pair(translate("Heavy Truck"), "614110003"),
            Pair(translate("Truck"), "614110007"),
            Pair(translate("Trailer"), "614110006"),
            Pair(translate("Van"), "614110008"))

    /**
     * lovVehicleType must stay declared above this block, because property initializers and init
     * run in source order and OptionField receives the map here.
     */
    init {
        problem = TextField("problem", "problem", InputState.READONLY, "Abandoned Vehicle")
        problemDetails = TextField("problemDetails", "problemDetails", InputState.READONLY, "Without License Plate")
        // Each translated label maps to a code, e.g. translate("Bus") to "614110002".
        vehicleType = OptionField("vehicleType", "vehicleType", lov = lovVehicleType).apply {
            onValueChanged = this@AbandonedVehicleNoPlatesRequest::onChangeHandler
        }
        // Only make, vehicle type and description get the change handler; the read-only fields
        // keep their preset text.
        vehicleMake = TextField("make", "vehicleMake", maxLength = 20).apply {
            onValueChanged = this@AbandonedVehicleNoPlatesRequest::onChangeHandler
        }
        additionalDetails = TextField("additionalDetails", "additionalDetails", InputState.READONLY, "N/A")
        description = TextField("description", "description", maxLength = 500).apply {
            onValueChanged = this@AbandonedVehicleNoPlatesRequest::onChangeHandler
        }
        // Users cannot edit the observation time, because getFormData stamps it instead.
        dateTimeObserved.inputState = InputState.READONLY
        attachments.apply {
            inputState = InputState.OPTIONAL
            maxCount = 3
        }
        isInitialized = true
    }

    /**
     * Resets the editable fields with suppressEvent set, then calls raiseFieldChangedEvent once
     * after they are all cleared.
     */
    override fun clear() {
        super.clear()
        suppressEvent = true
        vehicleMake.setText(null)
        vehicleType.setSelectedKey(null)
        description.setText(null)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    /**
     * Each call stamps dateTimeObserved with the current time, then writes each field's payload
     * under its id. The cast throws ClassCastException if the base map is not mutable.
     */
    override fun getFormData(): Map<String, Any?> {
        setDateTimeObserved(Date())
        return (super.getFormData() as MutableMap<String, Any?>).apply {
            this[problem.id] = problem.payload
            this[problemDetails.id] = problemDetails.payload
            this[vehicleMake.id] = vehicleMake.payload
            this[vehicleType.id] = vehicleType.payload
            this[additionalDetails.id] = additionalDetails.payload
            this[description.id] = description.payload
        }
    }

    /**
     * Appends each failing request field to the base list of invalid fields, so an empty list
     * means every check passed.
     */
    override fun validate(): List<Field> {
        return (super.validate() as MutableList<Field>).apply {
            fun addInvalidField(field: Field) {
                if (!field.isValid()) add(field)
            }
            addInvalidField(problem)
            addInvalidField(problemDetails)
            addInvalidField(vehicleMake)
            addInvalidField(vehicleType)
            addInvalidField(description)
        }
    }

}
