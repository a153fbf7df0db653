/*
 * Builds a rodent-condition service request form that is sent to DOHMH from Android, with its own
 * fields on top of the base request. Two option lists map the translated labels users see to fixed
 * values that are submitted. Picking a problem detail fills the read-only additional-details field
 * with a matching code. getFormData stamps the current time as the observed time, then adds each
 * field's payload under its id. Batch changes set suppressEvent first and raise a single
 * field-changed event at the end.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dohmh

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import app.form.field.FormField as Field
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField
import java.util.Date
import java.util.Locale

class RodentConditionRequest(locale: Locale = Locale.US) : Request(Agency.DOHMH, Source.ANDROID, locale) {
    /**
     * Keys are translated display labels and values are submitted codes, so several labels share a
     * value; for example, Restaurant, Store and Commercial Building all submit "Commercial
     * Building".
     */
    private val lovLocationType = mapOf(
        Pair(translate("Apartment Building"), "3+ Family Apt. Building"),
        Pair(translate("Catch Basin/Sewer"), "Catch Basin/Sewer"),
        Pair(translate("Commercial Building"), "Commercial Building"),
        Pair(translate("Construction Site"), "Construction Site"),
        Pair(translate("Home"), "1-2 Family Dwelling"),
        Pair(translate("Parking Lot/Garage"), "Parking Lot/Garage"),
        Pair(translate("Restaurant"), "Commercial Building"),
        Pair(translate("Store"), "Commercial Building"),
        Pair(translate("Vacant Building"), "Vacant Building"),
        Pair(translate("Vacant Lot"), "Vacant Lot"),
        Pair(translate("Other"), "Other (Explain Below)")
    )
    /**
     * Other submits the same code as Hole/Burrow, "Signs of Rodents".
     */
    private val lovProblemDetails =
        mapOf(
            Pair(translate("Hole/Burrow"), "Signs of Rodents"),
            Pair(translate("Mouse"), "Mouse Sighting"),
            Pair(translate("Open Garbage"), "Condition Attracting Rodents"),
            Pair(translate("Rat"), "Rat Sighting"),
            Pair(translate("Other"), "Signs of Rodents")
        )
    val problem = TextField("problem", "problem", InputState.READONLY, "Rodent")
    val locationType = OptionField("locationType", "locationType", lov = lovLocationType).apply {
        onValueChanged = this@RodentConditionRequest::onChangeHandler
    }
    /**
     * Uses its own handler instead of onChangeHandler because this choice also drives
     * additionalDetails.
     */
    val problemDetails = OptionField("problemDetails", "problemDetails", lov = lovProblemDetails).apply {
        onValueChanged = this@RodentConditionRequest::onProblemDetailsChanged
    }
    /**
     * Read-only; its value is set only by onProblemDetailsChanged.
     */
    val additionalDetails = TextField("additionalDetails", "additionalDetails", InputState.READONLY).apply {
        onValueChanged = this@RodentConditionRequest::onChangeHandler
    }
    val description = TextField("description", "description", InputState.OPTIONAL, maxLength = 500).apply {
        onValueChanged = this@RodentConditionRequest::onChangeHandler
    }
    val addressType = TextField("addressType", "addressType", InputState.READONLY, "614110000")

    override fun getFormData(): Map<String, Any?> {
        // Overwrites the observed time with the current time on every call, which is why the init
        // block makes that field read-only.
        setDateTimeObserved(Date()) // rodent condition does not prompt for date observed
        return (super.getFormData() as MutableMap<String, Any?>).also { d ->
            d[problem.id] = problem.payload
            d[locationType.id] = locationType.payload
            d[problemDetails.id] = problemDetails.payload
            d[additionalDetails.id] = additionalDetails.payload
            // A null or blank description such as "   " is sent as "N/A" rather than empty.
            d[description.id] = if ((description.payload as String?).isNullOrBlank()) "N/A" else description.payload
            d[addressType.id] = addressType.payload
        }
    }

    override fun validate(): List<Field> {
        // Adds to the base class's list of incomplete fields; additionalDetails and addressType
        // are not checked here.
        val incompleteFields = super.validate() as MutableList<Field>
        if (!problem.isValid()) incompleteFields.add(problem)
        if (!locationType.isValid()) incompleteFields.add(locationType)
        if (!problemDetails.isValid()) incompleteFields.add(problemDetails)
        if (!description.isValid()) incompleteFields.add(description)
        return incompleteFields
    }

    override fun clear() {
        // Stops each reset below from firing its own change event; one event is raised after all
        // fields are reset.
        suppressEvent = true
        super.clear()
        locationType.setSelectedKey(null)
        description.setText(null)
        problemDetails.setSelectedKey(null)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    private fun onProblemDetailsChanged(field: Field) {
        suppressEvent = true
        changedFieldList.add(field)
        var additionalDetailsValue: String? = null
        // Compares the selected label with the translated labels, so "Rat" gives "1"; a value that
        // matches none, such as null after clear, leaves additionalDetails null.
        when (field.value) {
            translate("Hole/Burrow") -> additionalDetailsValue = "Holes/Burrows"
            translate("Mouse") -> additionalDetailsValue = "1"
            translate("Open Garbage") -> additionalDetailsValue = "Garbage/Food"
            translate("Rat") -> additionalDetailsValue = "1"
            translate("Other") -> additionalDetailsValue = "Other (Explain Below)"
        }
        additionalDetails.setTextForced(additionalDetailsValue)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    init {
        // Up to three optional attachments; isInitialized is set only after the fields are
        // configured.
        attachments.inputState = InputState.OPTIONAL
        attachments.maxCount = 3
        dateTimeObserved.inputState = InputState.READONLY
        isInitialized = true
    }
}
