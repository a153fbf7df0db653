/*
 * Builds a fire hydrant service request form for DEP, with a problem type that is either a fixed
 * emergency choice or a pick from a list of hydrant conditions. The emergency flag, set in the
 * constructor or through setEmergency, decides that field's options, input state and change
 * handler. Edits to the problem type and description are reported through the base class's
 * changedFieldList and raiseFieldChangedEvent. getFormData stamps the observed time, then adds the
 * fixed read-only values, the chosen problem type and the description, and validate adds those two
 * fields to the base result.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dep

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale
import app.form.field.FormField as Field
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField

/**
 * FireHydrantRequest
 *
 * Represents the service request for a fire hydrant problem.
 */
class FireHydrantRequest(
    emergency : Boolean = false,
    locale : Locale = Locale.US
) : Request(Agency.DEP, Source.ANDROID, locale) {
    override val emergencyStatusId : String = "FireHydrant"
    private var isEmergency : Boolean = emergency
    private val _additionalDetails : String = "N/A"
    private val _problem : String = "Water Maintenance"
    private val _locationType : String = "Sidewalk"
    private val _problemTypeEmergency : String = "Fire Hydrant Emergency"

    /**
     * Keys are passed through translate, while the values stay as fixed problem type strings.
     */
    private val lovProblemType : Map<String,String> = mapOf(
        Pair(translate("Leaking"), "Fire Hydrant Leaking"),
        Pair(translate("Running"), "Fire Hydrant Running"),
        Pair(translate("Running at full blast"), "Fire Hydrant Running Full")
    )

    /**
     * A single entry whose key and value are the same string, so the emergency field can show and
     * send only that one choice.
     */
    private val lovProblemTypeEmergency : Map<String, String> = mapOf(
        Pair(_problemTypeEmergency, _problemTypeEmergency)
    )

    val problem : TextField = TextField(
        "problem",
        "problem",
        InputState.READONLY,
        _problem)

    val additionalDetails : TextField = TextField(
        "additionalDetails",
        "additionalDetails",
        InputState.READONLY,
        _additionalDetails)

    val locationType : TextField = TextField(
        "locationType",
        "locationType",
        InputState.READONLY,
        _locationType,
        maxLength = 10)

    val problemType : OptionField = OptionField(
        "problemDetails",
        "problemType"
    ).apply {
        // Reads the constructor argument directly, because this initializer runs before any later
        // change to isEmergency.
        if (emergency) {
            setSelectedKey(_problemTypeEmergency)
            setOptions(lovProblemTypeEmergency)
            inputState = InputState.READONLY
        } else {
            setOptions(lovProblemType)
            onValueChanged = { field -> onProblemTypeChanged(field) }
        }
    }

    val description : TextField = TextField(
        "description",
        "description",
        InputState.OPTIONAL,
        maxLength = 500
    ).apply {
        onValueChanged = { field -> onChangeHandler(field) }
    }

    /**
     * Adds the field to changedFieldList before raising the event, so the event goes out with the
     * changed field already queued.
     */
    private fun onProblemTypeChanged(field: Field) {
        this.changedFieldList.add(field)
        this.raiseFieldChangedEvent()
    }

    override fun clear() {
        // suppressEvent stays true while the base and local fields are reset, and one event is
        // raised after it is turned off again.
        this.suppressEvent = true
        super.clear()
        this.description.setText(null)
        // The emergency selection is kept, because it is the only option in that mode.
        if (!this.isEmergency) {
            this.problemType.setSelectedKey(null)
        }
        this.suppressEvent = false
        this.raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {

        // Overwrites the observed time with the current time on every call, which fits this field
        // being read-only in init.
        this.setDateTimeObserved(Date())

        val data = super.getFormData() as MutableMap<String, Any?>

        data.put(this.problem.getId(), this.problem.payload)
        data.put(this.additionalDetails.getId(), this.additionalDetails.payload)
        data.put(this.locationType.getId(), this.locationType.payload)
        data.put(this.problemType.getId(), this.problemType.payload)

        // A description of "   " counts as blank, so "N/A" is sent instead of its payload.
        data.put(
            this.description.getId(),
            if (this.description.text.isNullOrBlank()) "N/A" else this.description.payload)

        return data
    }

    fun isEmergency() : Boolean {
        return this.isEmergency
    }

    internal fun setEmergency(value: Boolean) {
        // Acts only on a real change, so calling again with the same value leaves the current
        // selection alone.
        if (this.isEmergency != value) {
            this.isEmergency = value
            if (this.isEmergency) {
                this.problemType.setSelectedKey(this._problemTypeEmergency)
                this.problemType.setOptions(this.lovProblemTypeEmergency)
                this.problemType.inputState = InputState.READONLY
                // With no handler, changes in emergency mode do not queue the field or raise
                // events.
                this.problemType.onValueChanged = null
            } else {
                // Leaving emergency mode makes the field required and clears the fixed emergency
                // key before the selectable list is restored.
                this.problemType.inputState = InputState.REQUIRED
                this.problemType.setSelectedKey(null)
                this.problemType.setOptions(this.lovProblemType)
                this.problemType.onValueChanged = { field -> onProblemTypeChanged(field) }
            }
        }
    }

    override fun validate() : List<Field> {
        // Adds to the base list in place, so base failures come first in the result.
        val invalid = super.validate() as MutableList<Field>

        if (!this.problemType.isValid) invalid.add(this.problemType)
        if (!this.description.isValid) invalid.add(this.description)

        return invalid
    }

    /**
     * Runs after the property initializers above, so all fields exist, and isInitialized is set
     * only at the end.
     */
    init {
        this.includeContactInfo.setValue(true)
        this.includeContactInfo.inputState = InputState.READONLY

        this.dateTimeObserved.inputState = InputState.READONLY

        this.attachments.inputState = InputState.OPTIONAL
        this.attachments.maxCount = 3

        this.isInitialized = true
    }
}
