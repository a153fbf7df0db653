/*
 * Adds a violation type choice to the illegal parking form, plus a vehicle type value that is
 * shown and sent only for the double-parked choice. Selecting a violation runs the
 * onViolationChanged override here, which sets the vehicle type state before the base method
 * records the field and raises the event.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd

import java.util.Locale
import app.form.field.FormField as Field
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField

class ZendaVexRequest(
    locale: Locale = Locale.US
) : ZendaVexBaseRequest(locale) {

    private val KEY_DOUBLE_PARKED = translate("Double Parked")

    /**
     * Keys are translated labels and values are payloads; the chosen payload is sent under the id
     * problemDetails.
     */
    private val lovViolations = mapOf(
        Pair(translate("Blocking Bike Lane"), "Blocked Bike Lane"),
        Pair(translate("Blocking Crosswalk"), "Blocked Crosswalk"),
        Pair(translate("Blocking Hydrant"), "Blocked Hydrant"),
        Pair(translate("Blocking Sidewalk"), "Blocked Sidewalk"),
        Pair(translate("Bus Layover"), "Unauthorized Bus Layover"),
        Pair(translate("Commercial Overnight"), "Commercial Overnight Parking"),
        Pair(translate(KEY_DOUBLE_PARKED), "Double Parked Blocking Traffic"),
        Pair(translate("License Plate Obscured"), "License Plate Obscured"),
        Pair(translate("Paper License Plates"), "Paper License Plates"),
        Pair(translate("Posted Rules"), "Posted Parking Sign Violation")
    )

    val violationType = OptionField("problemDetails", "violationType", lov = lovViolations)
    /**
     * Starts IGNORED, so getFormData leaves it out until a double-parked choice makes it READONLY.
     */
    private val vehicleType = TextField("vehicleTypeNYPD", "vehicleType", InputState.IGNORED, "614110000")

    init {
        violationType.onValueChanged = ::onViolationChanged
    }

    /**
     * The base clear resets the description and the flag without raising an event; this adds the
     * violation reset and then raises one event for all of them.
     */
    override fun clear() {
        super.clear()
        violationType.let {
            if (it.selectedKey != null) {
                it.setSelectedKey(null)
            }
        }

        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        return (super.getFormData() as MutableMap<String, Any?>).apply {
            put(violationType.id, violationType.payload)
            if (vehicleType.inputState != InputState.IGNORED)
                put(vehicleType.id, vehicleType.payload)
        }
    }

    override fun onViolationChanged(field: Field) {
        try {
            suppressEvent = true
            // Compares the field's value with the translated double-parked key; any other value
            // hides the vehicle type again.
            if (field.value == KEY_DOUBLE_PARKED)
                vehicleType.inputState = InputState.READONLY
            else
                vehicleType.inputState = InputState.IGNORED
        } finally {
            suppressEvent = false
        }

        super.onViolationChanged(field)
    }

    /**
     * vehicleType is checked here whatever its input state.
     */
    override fun validate(): List<Field> {
        return (super.validate() as MutableList<Field>).apply {
            if (!violationType.isValid) add(violationType)
            if (!vehicleType.isValid) add(vehicleType)
        }
    }
}
