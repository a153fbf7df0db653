/*
 * Builds the dirty-sidewalk form on the shared Request base, with read-only problem fields and one
 * editable description. validate collects invalid fields, getFormData builds the submission keyed
 * by field id, and clear resets the description.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale
import app.form.field.FormField as Field
import app.form.field.FormField.InputState
import app.form.field.TextField

class DirtySidewalkRequest(locale: Locale = Locale.US) : Request(
    Agency.DSNY, Source.ANDROID, locale) {

    private val _problem = "Dirty Condition"
    private val _problemDetails = "Sidewalk Dirty"

    val problem: TextField
    val problemDetails: TextField
    val description: TextField

    init {
        problem = TextField("problem", "problem", InputState.READONLY, "Dirty Condition")
        problemDetails = TextField("problemDetails", "problemDetails", InputState.READONLY, "Sidewalk Dirty")
        description = TextField("description", "description", maxLength = 500).apply {
            onValueChanged = this@DirtySidewalkRequest::onChangeHandler
        }
        // The observation time is read-only, because getFormData stamps the current time on each
        // call.
        dateTimeObserved.inputState = InputState.READONLY

        attachments.apply {
            inputState = InputState.OPTIONAL
            maxCount = 3
        }
        isInitialized = true
    }

    /**
     * Clears the description with suppressEvent set, then raises one field-changed event
     * afterwards.
     */
    override fun clear() {
        super.clear()
        suppressEvent = true
        description.setText(null)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    /**
     * Adds the three field payloads to the base map. The cast requires the base map to be mutable.
     */
    override fun getFormData(): Map<String, Any?> {
        setDateTimeObserved(Date())
        return (super.getFormData() as MutableMap<String, Any?>).apply {
            this[problem.id] = problem.payload
            this[problemDetails.id] = problemDetails.payload
            this[description.id] = description.payload
        }
    }

    /**
     * Adds each failing field to the base list, so an empty result means valid.
     */
    override fun validate(): List<Field> {
        return (super.validate() as MutableList<Field>).apply {
            fun addInvalidField(field: Field) {
                if (!field.isValid()) add(field)
            }
            addInvalidField(problem)
            addInvalidField(problemDetails)
            addInvalidField(description)
        }
    }

}
