/*
 * Builds a fixed DPR new-tree request where problem, details, location type and additional details
 * are preset read-only text and only the description is user-entered. Construction locks the
 * observed time and allows up to three optional attachments. clear resets the description,
 * getFormData stamps the current time and adds the fixed fields, and validate checks only the
 * description.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dpr

import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale

class NewTreeRequest(
    locale: Locale = Locale.US
): Request(Request.Agency.DPR, Request.Source.ANDROID, locale) {
    private val _problem = "New Tree Request"
    private val _problemDetails = "For One Address"
    private val _locationType = "Street"
    private val _additionalDetails = "Street Tree"

    val problem = TextField("problem", "problem", InputState.READONLY, text = _problem)
    val problemDetails = TextField("problemDetails", "problemDetails", InputState.READONLY, text = _problemDetails)
    val locationType = TextField("locationType", "locationType", InputState.READONLY, text = _locationType)
    val additionalDetails = TextField("additionalDetails", "additionalDetails", InputState.READONLY, text = _additionalDetails)
    /**
     * Free-text description, limited to 500 characters; its changes go through onChangeHandler.
     */
    val description = TextField("description", "description", maxLength = 500).apply { onValueChanged = { onChangeHandler(it) } }

    init {
        dateTimeObserved.inputState = InputState.READONLY
        attachments.run {
            inputState = InputState.OPTIONAL
            maxCount = 3
        }
        isInitialized = true
    }

    override fun clear() {
        super.clear()

        // Unlike the other fields, the description is reset with no check of its current value.
        description.setText(null)
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        // The observed time is set to now each time the form data is built.
        setDateTimeObserved(Date())
        return (super.getFormData() as MutableMap<String, Any?>).also {
            it[problem.id] = problem.getPayload()
            it[problemDetails.id] = problemDetails.getPayload()
            it[locationType.id] = locationType.getPayload()
            it[additionalDetails.id] = additionalDetails.getPayload()
            it[description.id] = description.getPayload()
        }
    }

    override fun validate(): List<FormField> {
        return (super.validate() as MutableList<FormField>).apply {
            // Only the description is validated here, since the other fields are fixed read-only
            // text.
            if(!description.isValid()) add(description)
        }
    }
}
