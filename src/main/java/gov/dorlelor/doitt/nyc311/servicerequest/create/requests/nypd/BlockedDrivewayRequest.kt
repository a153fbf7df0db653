/*
 * Builds an NYPD blocked-driveway request from the Android source. The problem and location type
 * are fixed read-only text. The user gives a description and two yes/no answers, whether access is
 * fully blocked and whether the problem recurs, and may add up to three attachments. clear()
 * resets only the fields that differ from their defaults, records each one in changedFieldList,
 * and raises one change event. getFormData() and validate() extend the base results with these
 * five fields.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import app.form.field.BooleanField
import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.TextField
import java.util.Date
import java.util.Locale

class BlockedDrivewayRequest(
    locale: Locale = Locale.US
) : Request(Request.Agency.NYPD, Request.Source.ANDROID, locale) {

    val problem = TextField(
        id = "problem",
        name = "problem",
        inputState = InputState.READONLY,
        text = "Blocked Driveway"
    )
    /**
     * Read-only with fixed text, yet it is still wired to onChangeHandler like the editable
     * fields.
     */
    val locationType = TextField(
        id = "locationType",
        name = "locationType",
        inputState = InputState.READONLY,
        text = "Street/Sidewalk"
    ).apply {
        onValueChanged = { onChangeHandler(it) }
    }

    val description = TextField(
        id = "description",
        name = "description",
        maxLength = 500
    ).apply {
        onValueChanged = { onChangeHandler(it) }
    }

    /**
     * Submitted under the id problemDetails rather than its name. It is given outTrue No Access
     * and outFalse Partial Access, and it starts false.
     */
    val isCompletelyBlocked = BooleanField(
        id = "problemDetails",
        name = "isCompletelyBlocked",
        value = false,
        outTrue = "No Access",
        outFalse = "Partial Access"
    ).apply {
        onValueChanged = { onChangeHandler(it) }
    }

    /**
     * Starts false; its payload is stored under the id isThisARecurringProblem.
     */
    val isRecurringProblem = BooleanField(
        id = "isThisARecurringProblem",
        name = "isRecurringProblem",
        value = false
    ).apply {
        onValueChanged = { onChangeHandler(it) }
    }

    init {
        attachments.apply {
            inputState = InputState.OPTIONAL
            maxCount = 3
        }

        dateTimeObserved.inputState = InputState.READONLY

        // Set only after the attachment and date settings above are in place.
        isInitialized = true
    }

    override fun clear() {
        // This clear() does not use the suppressEvent flag. Each field is compared with its
        // default and recorded in changedFieldList only when it was actually reset.
        super.clear()

        // For example, if the description holds text and both switches are false, only description
        // is reset and added, so the list gains one entry.
        if (description.text != null) {
            description.setText(null)
            changedFieldList.add(description)
        }

        // Any value other than false is reset to false and recorded.
        if (isCompletelyBlocked.value != false) {
            isCompletelyBlocked.setValue(false)
            changedFieldList.add(isCompletelyBlocked)
        }

        if (isRecurringProblem.value != false) {
            isRecurringProblem.setValue(false)
            changedFieldList.add(isRecurringProblem)
        }

        // Raised once after all resets, even when no field was added to changedFieldList.
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        // Stamps the current time on every call, replacing any earlier observed date.
        setDateTimeObserved(Date()) // populate with current timestamp

        // The payload of isCompletelyBlocked lands under the key problemDetails, because put()
        // uses the field id.
        return (super.getFormData() as MutableMap<String, Any?>).apply {
            put(problem.id, problem.payload)
            put(locationType.id, locationType.payload)
            put(description.id, description.payload)
            put(isCompletelyBlocked.id, isCompletelyBlocked.payload)
            put(isRecurringProblem.id, isRecurringProblem.payload)
        }
    }

    override fun validate(): List<FormField> {
        // Invalid fields are appended after the base entries, in the order checked here.
        return (super.validate() as MutableList<FormField>).apply {
            if (!problem.isValid()) add(problem)
            if (!locationType.isValid()) add(locationType)
            if (!description.isValid()) add(description)
            if (!isCompletelyBlocked.isValid()) add(isCompletelyBlocked)
            if (!isRecurringProblem.isValid()) add(isRecurringProblem)
        }

    }
}
