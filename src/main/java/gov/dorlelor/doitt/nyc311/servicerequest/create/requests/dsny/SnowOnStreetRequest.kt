/*
 * Builds a DSNY snow-on-street request from the Android source. The problem, problem details,
 * location type and additional details are fixed read-only text. Only the description (up to 500
 * characters) and up to three optional attachments are left to the user. clear() resets the
 * user-editable field, getFormData() stamps the observed time and adds each field's payload under
 * its id, and validate() extends the base list of invalid fields.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.TextField
import java.util.Date
import java.util.Locale

class SnowOnStreetRequest(
    locale: Locale = Locale.US
) : Request(Request.Agency.DSNY, Request.Source.ANDROID, locale) {

    /**
     * Fixed value this request reports as its emergency status id; the two NYPD request types
     * below do not override it.
     */
    override val emergencyStatusId: String = "SnowOnStreet"

    private val _problem = "Snow or Ice"
    private val _problemDetails = "Snow Tracking"
    private val _locationType = "Street"
    private val _additionalDetails = "N/A"

    /**
     * Each fixed field is READONLY and gets its text from the private constants above, so its
     * payload never depends on user input.
     */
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
    val locationType = TextField(
        id = "locationType",
        name = "locationType",
        inputState = InputState.READONLY,
        text = _locationType
    )
    val additionalDetails = TextField(
        id = "additionalDetails",
        name = "additionalDetails",
        inputState = InputState.READONLY,
        text = _additionalDetails
    )
    val description = TextField(
        id = "description",
        name = "description",
        maxLength = 500
    ).apply {
        // Only the description, the one editable field here, is wired to the shared
        // onChangeHandler.
        onValueChanged = { onChangeHandler(it) }
    }

    init {
        // Read-only because getFormData() fills this date itself instead of taking it from the
        // user.
        dateTimeObserved.inputState = InputState.READONLY

        attachments.apply {
            inputState = InputState.OPTIONAL
            maxCount = 3
        }

        // Set only after the date and attachment settings above are applied.
        isInitialized = true
    }

    override fun clear() {
        // The flag stays on while super.clear() and the description reset run. It is turned off
        // before one raiseFieldChangedEvent() call reports the cleared form.
        suppressEvent = true
        super.clear()
        description.setText(null)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        // Each call stamps the time of that call, so building form data twice a minute apart
        // yields two different observed times.
        setDateTimeObserved(Date()) // populate with current timestamp

        // The base map is cast to MutableMap and extended in place; put() replaces any base entry
        // that has the same id.
        return (super.getFormData() as MutableMap<String, Any?>).apply {
            put(problem.id, problem.payload)
            put(problemDetails.id, problemDetails.payload)
            put(locationType.id, locationType.payload)
            put(additionalDetails.id, additionalDetails.payload)
            put(description.id, description.payload)
        }
    }

    override fun validate(): List<FormField> {
        // Fields whose isValid() is false are appended after the base entries, in the order
        // checked here.
        return (super.validate() as MutableList<FormField>).apply {
            if (!problem.isValid()) add(problem)
            if (!problemDetails.isValid()) add(problemDetails)
            if (!locationType.isValid()) add(locationType)
            if (!additionalDetails.isValid()) add(additionalDetails)
            if (!description.isValid()) add(description)
        }
    }
}
