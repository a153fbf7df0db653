/*
 * Builds an NYPD encampment form on the inherited subway request fields, where the chosen location
 * type decides which other fields are in play. A location change runs onLocationTypeChanged, which
 * moves the park name and the subway and borough fields between IGNORED, READONLY and REQUIRED,
 * then raises one change event. getFormData stamps the observed time and sends only fields that
 * are not IGNORED, and validate appends this form's checks to the inherited list.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.SubwayRequest
import java.util.Date
import java.util.Locale
import app.form.field.BooleanField
import app.form.field.FormField as Field
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField

class HomelessEncampmentRequest(
    locale: Locale = Locale.US
) : SubwayRequest(Request.Agency.NYPD, Request.Source.ANDROID, locale) {

    private val LOC_PAYLOAD_SUBWAY = "Subway"
    private val LOC_PAYLOAD_PARK = "Park/Playground"

    /**
     * Maps each shown label to the payload sent for it; onLocationTypeChanged compares the
     * selected label, not the payload, against the constants above.
     */
    private val lovLocationType = mapOf(
        Pair("Park/Playground", "Park/Playground"),
        Pair("Residential Building/House", "Residential Building/House"),
        Pair("Store/Commercial", "Store/Commercial"),
        Pair("Street/Sidewalk", "Street/Sidewalk"),
        Pair("Subway Station", "Subway")
    )

    val problem = TextField("problem", "problem", InputState.READONLY, "Encampment")
    val locationType = OptionField("locationType", "locationType", lov = lovLocationType)
    val description = TextField("description", "description", InputState.REQUIRED, maxLength = 500)
    val parkName = TextField("parkName", "parkName", InputState.IGNORED, "N/A")
    val isRecurringProblem = BooleanField("isThisARecurringProblem", "isRecurringProblem", value = false)
    val problemDetails = TextField("problemDetails", "problemDetails", InputState.REQUIRED, "N/A")

    /**
     * Handlers are wired before isInitialized is set. Attachments become optional with at most
     * three files, and the observed time is not editable by the user.
     */
    init {
        locationType.onValueChanged = ::onLocationTypeChanged
        description.onValueChanged = ::onChangeHandler
        isRecurringProblem.onValueChanged = ::onChangeHandler

        attachments.inputState = InputState.OPTIONAL
        attachments.maxCount = 3
        dateTimeObserved.inputState = InputState.READONLY

        isInitialized = true
    }

    private fun onLocationTypeChanged(field: Field) {
        try {
            suppressEvent = true
            changedFieldList.add(field)

            // A read-only park name is hidden first; it is shown again when the park location is chosen.
            var parkNameToIgnore: Field? = null
            var parkNameToShow: Field? = null
            if (parkName.inputState == InputState.READONLY) {
                parkNameToIgnore = parkName
            }
            // The cast throws for any field that is not an OptionField. The finally block still
            // clears suppressEvent in that case.
            val value = (field as OptionField).getSelectedLabel()
            if (value == LOC_PAYLOAD_PARK) {
                parkNameToShow = parkName
            }

            // Hiding is applied before showing, so if the park is chosen while the name is already
            // READONLY, it ends READONLY and is added to changedFieldList twice.
            parkNameToIgnore?.apply {
                inputState = InputState.IGNORED
                changedFieldList.add(this)
            }
            parkNameToShow?.apply {
                inputState = InputState.READONLY
                changedFieldList.add(this)
            }

            if (value == LOC_PAYLOAD_SUBWAY) {
                address.inputState = InputState.IGNORED
                subwayLine.inputState = InputState.REQUIRED
                subwayStation.inputState = InputState.REQUIRED
                subwayStationLocation.inputState = InputState.REQUIRED
                borough.inputState = InputState.REQUIRED
            } else {
                // resetSubway runs only when the subway fields had been made REQUIRED by the
                // branch above, so other location changes leave them alone.
                if (subwayLine.inputState == InputState.REQUIRED)
                    resetSubway()
                borough.inputState = InputState.IGNORED
            }
        } finally {
            // The flag is cleared before the single raiseFieldChangedEvent below. If the try block
            // throws, only this reset runs, and no event is raised.
            suppressEvent = false
        }

        raiseFieldChangedEvent()
    }

    /**
     * Resets this form's fields under suppressEvent and raises one event at the end; parkName goes
     * back to IGNORED, so getFormData drops it.
     */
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

        // The cast requires the inherited map to be mutable. IGNORED fields are left out, so
        // parkName is sent only after a park choice made it READONLY, while problemDetails starts
        // REQUIRED and is sent unless set to IGNORED.
        return (super.getFormData() as MutableMap<String, Any?>).apply {
            put(problem.id, problem.payload)
            put(locationType.id, locationType.payload)
            put(description.id, description.payload)
            if (parkName.inputState != InputState.IGNORED)
                put(parkName.id, parkName.payload)
            put(isRecurringProblem.id, isRecurringProblem.payload)
            if (problemDetails.inputState != InputState.IGNORED)
                put(problemDetails.id, problemDetails.payload)
        }
    }

    /**
     * Adds only problem, location type and description to the inherited failures; the cast again
     * assumes a mutable list.
     */
    override fun validate(): List<Field> {
        return (super.validate() as MutableList<Field>).apply {
            if (!problem.isValid) add(problem)
            if (!locationType.isValid) add(locationType)
            if (!description.isValid) add(description)
        }
    }
}
