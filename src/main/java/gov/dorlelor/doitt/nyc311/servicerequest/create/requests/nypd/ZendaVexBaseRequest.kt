/*
 * Holds the shared form for NYPD illegal parking reports, where the problem and location type are
 * fixed read-only values and the description and recurring flag take edits through
 * onChangeHandler. Subclasses add their own violation fields and route changes to
 * onViolationChanged, which records the field and raises the change event.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale
import app.form.field.BooleanField
import app.form.field.FormField as Field
import app.form.field.FormField.InputState
import app.form.field.TextField

abstract class ZendaVexBaseRequest(
    locale: Locale = Locale.US
) : Request(Request.Agency.NYPD, Request.Source.ANDROID, locale) {

    private val PROBLEM = "Illegal Parking"
    private val LOCATION = "Street/Sidewalk"

    val problem = TextField("problem", "problem", InputState.READONLY, PROBLEM)
    val locationType = TextField("locationType", "locationType", InputState.READONLY, LOCATION)
    val description = TextField("description", "description", maxLength = 500)
    val isRecurringProblem = BooleanField("isThisARecurringProblem", "isRecurringProblem", value = false)

    init {
        description.onValueChanged = ::onChangeHandler
        isRecurringProblem.onValueChanged = ::onChangeHandler

        attachments.inputState = InputState.OPTIONAL
        attachments.maxCount = 3
        dateTimeObserved.inputState = InputState.READONLY

        isInitialized = true
    }

    /**
     * Only fields that actually change are reset and added to changedFieldList. No event is raised
     * here, so an overriding clear must raise it, as ZendaVexRequest does.
     */
    override fun clear() {
        super.clear()
        description.let {
            if (it.text != null) {
                it.setText(null)
                changedFieldList.add(it)
            }
        }
        isRecurringProblem.let {
            if (it.value != false) {
                it.setValue(false)
                changedFieldList.add(it)
            }
        }
    }

    /**
     * Stamps the observed time on every call, then adds the fixed and user fields to the mutable
     * map that the parent returns.
     */
    override fun getFormData(): Map<String, Any?> {
        setDateTimeObserved(Date())

        return (super.getFormData() as MutableMap<String, Any?>).apply {
            put(problem.id, problem.payload)
            put(locationType.id, locationType.payload)
            put(description.id, description.payload)
            put(isRecurringProblem.id, isRecurringProblem.payload)
        }
    }

    open fun onViolationChanged(field: Field) {
        changedFieldList.add(field)
        raiseFieldChangedEvent()
    }

    /**
     * The fixed locationType is not checked here, but the recurring flag is.
     */
    override fun validate(): List<Field> {
        return (super.validate() as MutableList<Field>).apply {
            if (!problem.isValid) add(problem)
            if (!description.isValid) add(description)
            if (!isRecurringProblem.isValid) add(isRecurringProblem)
        }
    }
}
