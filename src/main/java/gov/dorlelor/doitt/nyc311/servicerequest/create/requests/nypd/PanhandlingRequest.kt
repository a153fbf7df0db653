/*
 * Builds the NYPD panhandling form on top of the subway request base. It adds a location type
 * picker, a free-text description, a park name and a recurring-problem flag. Changing the location
 * type decides which park, address, borough and subway fields are shown or required. Those changes
 * are batched under suppressEvent and end in one field-changed event. getFormData stamps the
 * observation time and merges these fields into the base map, skipping IGNORED ones, while
 * validate appends this form's invalid fields to the base list.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd

import app.form.field.BooleanField
import app.form.field.FormField as Field
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.SubwayRequest
import java.util.Date
import java.util.Locale

class PanhandlingRequest(locale: Locale = Locale.US) : SubwayRequest(Request.Agency.NYPD, Request.Source.ANDROID, locale) {
    private val LOC_PAYLOAD_SUBWAY = "Subway"
    private val LOC_PAYLOAD_PARK = "Park/Playground"
    /**
     * Keys are the translated labels shown to the user and values are the payloads sent; the park
     * and subway payloads sit in constants so onLocationTypeChanged can compare against them.
     */
    private val lovLocationType = mapOf(
            translate("Park/Playground") to LOC_PAYLOAD_PARK,
            translate("Residential Building/House") to "Residential Building/House",
            translate("Store/Commercial") to "Store/Commercial",
            translate("Street/Sidewalk") to "Street/Sidewalk",
            translate("Subway Station") to LOC_PAYLOAD_SUBWAY)

    val problem = TextField("problem", "problem", InputState.READONLY, text = "Panhandling")
    val locationType = OptionField("locationType", "locationType", lov = lovLocationType)
    .also {
        it.onValueChanged = this::onLocationTypeChanged
    }

    val description = TextField("description", "description", InputState.REQUIRED, maxLength = 500)
    .also {
        it.onValueChanged = this::onChangeHandler
    }

    val parkName = TextField("parkName", "parkName", InputState.IGNORED, text = "N/A")

    val isRecurringProblem = BooleanField("isThisARecurringProblem", "isRecurringProblem", value = false)
    .also {
        it.onValueChanged = this::onChangeHandler
    }

    val problemDetails = TextField("problemDetails", "problemDetails", InputState.REQUIRED, text = "N/A")

    init {
        attachments.inputState = InputState.OPTIONAL
        attachments.maxCount = 3
        // Read-only because getFormData overwrites it with the current time on every call.
        dateTimeObserved.inputState = InputState.READONLY
        isInitialized = true
    }

    // Shows the park name only for parks and the subway fields only for subway stations.
    private fun onLocationTypeChanged(field: Field) {
        try {
            suppressEvent = true
            changedFieldList.add(field)
            // parkName is picked for hiding only if it is currently shown, and the next lines pick
            // it for showing only for the park entry; hiding runs first, so reselecting a park
            // hides then reshows it, leaving it READONLY and listed twice in changedFieldList.
            val parkName = if (InputState.READONLY == this.parkName.inputState) this.parkName else null
            val `val` = (field as OptionField).getSelectedLabel()
            val newInputState = if (`val` == LOC_PAYLOAD_PARK) this.parkName else null
            parkName?.let {
                it.inputState = InputState.IGNORED
                changedFieldList.add(it)
            }
            newInputState?.let {
                it.inputState = InputState.READONLY
                changedFieldList.add(it)
            }
            val boroughInputState =
                    if (`val` == LOC_PAYLOAD_SUBWAY) {
                        address.inputState = InputState.IGNORED
                        subwayLine.inputState = InputState.REQUIRED
                        subwayStation.inputState = InputState.REQUIRED
                        subwayStationLocation.inputState = InputState.REQUIRED
                        InputState.REQUIRED
                    } else {
                        // resetSubway runs only when the subway line is REQUIRED, a state set only
                        // by the subway branch above, so switching between non-subway choices does
                        // not reset it again.
                        if (subwayLine.inputState == InputState.REQUIRED)
                            resetSubway()
                        InputState.IGNORED
                    }
            borough.inputState = boroughInputState
        } finally {
            // Reset in finally so an exception cannot leave events suppressed; the single
            // raiseFieldChangedEvent below then reports all the changes at once.
            suppressEvent = false
        }

        raiseFieldChangedEvent()
    }

    override fun clear() {
        suppressEvent = true
        super.clear()
        description.setText(null)
        isRecurringProblem.setValue(false)
        parkName.inputState = InputState.IGNORED
        locationType.setSelectedKey(null)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        setDateTimeObserved(Date())
        return (super.getFormData() as MutableMap<String, Any?>).also {
            it.put(problem.id, problem.payload)
            it.put(locationType.id, locationType.payload)
            it.put(description.id, description.payload)
            // parkName starts IGNORED and is only sent once a location change makes it READONLY;
            // problemDetails starts REQUIRED, so it is sent as N/A.
            if (parkName.inputState != InputState.IGNORED)
                it.put(parkName.id, parkName.payload)
            it.put(isRecurringProblem.id, isRecurringProblem.payload)
            if (problemDetails.inputState != InputState.IGNORED)
                it.put(problemDetails.id, problemDetails.payload)
        }
    }

    /**
     * Only problem, locationType and description are checked here; parkName, isRecurringProblem
     * and problemDetails are not.
     */
    override fun validate() = (super.validate() as MutableList<Field>).also {
        if (!problem.isValid) it.add(problem)
        if (!locationType.isValid) it.add(locationType)
        if (!description.isValid) it.add(description)
    }
}
