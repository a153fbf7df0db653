/*
 * Builds the placard parking request form on ZendaVexBaseRequest, adding a fixed problem
 * description and a violation choice. clear, getFormData and validate each call the base version
 * first, then extend its result with these two fields.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd

import app.form.field.FormField as Field
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField
import java.util.Locale

class PlacardParkingRequest(locale: Locale = Locale.US) : ZendaVexBaseRequest(locale) {
    /**
     * Labels and payloads are identical and not passed through translate, so the options show the
     * same text for any locale.
     */
    private val lovViolations = mapOf(
            "Blocking Driveway" to "Blocking Driveway",
            "Double Parked" to "Double Parked",
            "Parked At Bus Stop" to "Parked At Bus Stop",
            "Parked In Bike Lane" to "Parked In Bike Lane",
            "Parked In Bus Lane" to "Parked In Bus Lane",
            "Parked In Crosswalk" to "Parked In Crosswalk",
            "Parked In Front Of Fire Hydrant" to "Parked In Front Of Fire Hydrant",
            "Parked In 'No Standing' Area" to "Parked In 'No Standing' Area",
            "Parked In 'No Stopping' Area" to "Parked In 'No Stopping' Area",
            "Parked On Sidewalk" to "Parked On Sidewalk")
    val problemDetails = TextField("problemDetails", "problemDetails", InputState.READONLY, text = "Parking Permit Improper Use")
    /**
     * Its id is additionalDetails, so the chosen violation is sent under that key, not under
     * violationType.
     */
    val violationType = OptionField("additionalDetails", "violationType", lov = lovViolations).also {
        it.onValueChanged = this::onViolationChanged
    }

    override fun clear() {
        super.clear()
        // The selection is reset only if one exists, but the change event is raised afterwards
        // whether or not anything was cleared.
        if (violationType.selectedKey != null)
            violationType.setSelectedKey(null)
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        return (super.getFormData() as MutableMap<String, Any?>).also {
            it.put(problemDetails.id, problemDetails.payload)
            it.put(violationType.id, violationType.payload)
        }
    }

    override fun validate(): List<Field> {
        return (super.validate() as MutableList<Field>).also {
            if (!violationType.isValid) it.add(violationType)
        }
    }
}
