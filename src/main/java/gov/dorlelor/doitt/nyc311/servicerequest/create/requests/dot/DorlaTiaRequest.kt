/*
 * Builds a street sign report form on top of Request, with two option lists for the sign problem
 * and sign type plus fixed read-only location and details texts. Each option list maps a
 * translated label shown to the user onto the value that gets submitted. Changes to problem,
 * problemDetails and description all go to onChangeHandler. clear resets the fields quietly and
 * then raises one change event. getFormData stamps the observed time and adds each field's payload
 * to the base map, and validate adds each invalid field to the base error list.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dot

import app.form.field.FormField as Field
import app.form.field.OptionField
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale

class DorlaTiaRequest(
    locale: Locale = Locale.US
) : Request(Request.Agency.DOT, Request.Source.ANDROID, locale) {
    private val LOCATION_TYPE = "Street"

    /**
     * Keys are the labels passed through translate and values are the fixed strings submitted, so
     * a selected key is sent as its mapped value.
     */
    private val lovProblem = mapOf(
        translate("Damaged Sign") to "Street Sign - Damaged",
        translate("Dangling Sign") to "Street Sign - Dangling",
        translate("Missing Sign") to "Street Sign - Missing"
    )

    /**
     * Two labels can share one value: "No Parking" and "No Standing" are both sent as "No Parking,
     * Standing, Stopping".
     */
    private val lovProblemDetails = mapOf(
        translate("Alternate Side Parking") to "Street Cleaning - ASP",
        translate("Bus Stop") to "Bus Stop",
        translate("Do Not Enter") to "Do Not Enter",
        translate("No Parking") to "No Parking, Standing, Stopping",
        translate("No Standing") to "No Parking, Standing, Stopping",
        translate("One Way") to "One Way",
        translate("Stop") to "Stop",
        translate("Street Name") to "St Name - Attached to Pole",
        translate("School Crossing") to "School Crossing",
        translate("Speed Limit") to "Speed Limit",
        translate("Yield") to "Yield",
        translate("Other/Unknown") to "Other/Unknown"
    )

    val locationType = TextField("locationType", "locationType", Field.InputState.READONLY, "Street")

    val problem = OptionField(
        "problem",
        "problem",
        lov = lovProblem
    ).also { it.onValueChanged = this::onChangeHandler }

    val problemDetails = OptionField(
        "problemDetails",
        "problemDetails",
        lov = lovProblemDetails
    ).also { it.onValueChanged = this::onChangeHandler }

    val additionalDetails = TextField(
        "additionalDetails",
        "additionalDetails",
        Field.InputState.READONLY,
        "N/A"
    )

    val description = TextField(
        "description",
        "description",
        Field.InputState.OPTIONAL,
        maxLength = 500
    ).also { it.onValueChanged = this::onChangeHandler }

    override fun clear() {
        // With suppressEvent set, the resets below do not each reach onChangeHandler, and the
        // single raiseFieldChangedEvent after re-enabling reports the whole clear once.
        suppressEvent = true
        super.clear()
        problem.setSelectedKey(null)
        problemDetails.setSelectedKey(null)
        description.setText(null)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        // The observed time is overwritten with the current moment on every call, which is why
        // init makes that field read-only.
        setDateTimeObserved(Date())

        // This assumes the base returns a mutable map; the entries below are written after the
        // base ones, so they replace any base entry with the same id.
        return (super.getFormData() as MutableMap<String, Any?>).also {
            it[locationType.id] = locationType.payload
            it[problem.id] = problem.payload
            it[problemDetails.id] = problemDetails.payload
            it[additionalDetails.id] = additionalDetails.payload
            // A null, empty or whitespace-only description such as "   " is sent as "N/A" instead
            // of its payload.
            it[description.id] = description.text.let { text ->
                if (!text.isNullOrBlank()) description.payload
                else "N/A"
            }
        }
    }

    override fun validate(): MutableList<Field> {
        // Field errors are appended after those from the base, so the list keeps base errors
        // first.
        return (super.validate() as MutableList<Field>).also { validationErrors ->
            if (!locationType.isValid()) validationErrors.add(locationType)
            if (!problem.isValid()) validationErrors.add(problem)
            if (!problemDetails.isValid()) validationErrors.add(problemDetails)
            if (!additionalDetails.isValid()) validationErrors.add(additionalDetails)
            if (!description.isValid()) validationErrors.add(description)
        }
    }

    /**
     * This init runs after every property initializer above, so all fields exist before
     * attachments are limited to 3 optional items and isInitialized is set last.
     */
    init {
        attachments.apply {
            inputState = Field.InputState.OPTIONAL
            this.maxCount = 3
        }
        dateTimeObserved.inputState = Field.InputState.READONLY
        isInitialized = true
    }
}
