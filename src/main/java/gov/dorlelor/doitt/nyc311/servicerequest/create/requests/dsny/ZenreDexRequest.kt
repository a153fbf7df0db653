/*
 * Describes a DSNY illegal-dumping report in which the problem-type choice drives other fields.
 * Choosing the ongoing-issue option sets the recurring flag to true, makes the license number
 * required, and turns contact info on and makes it read-only. Any other choice resets those three.
 * Editable fields pass their changes to the base onChangeHandler. onProblemDetailsChanged and
 * clear instead batch their updates: they suppress events, record the touched fields in
 * changedFieldList and then raise a single change event. getFormData and validate extend the base
 * results with this class's fields.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny

import app.form.field.BooleanField
import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Locale

class ZenreDexRequest(
    locale: Locale = Locale.US
) : Request(Request.Agency.DSNY, Request.Source.ANDROID, locale) {

    private val _problem = "Illegal Dumping"
    /**
     * These translated labels serve as keys in lovProblemDetails, and onProblemDetailsChanged
     * compares the selected value against the ongoing-issue label, so both places must use the
     * same translate call.
     */
    private val _problemTypeReportOngoingIssueZenreDex = translate("Report an ongoing issue")
    private val _problemTypeRemovalRequestZenreDex = translate("Removal request")

    private val _additionalDetailsNA = "N/A"

    /**
     * Keys are the translated labels shown for selection; values are fixed untranslated strings.
     */
    private val lovProblemDetails = mapOf(
        _problemTypeReportOngoingIssueZenreDex to "Chronic Dumping",
        _problemTypeRemovalRequestZenreDex to "Removal Request"
    )

    private val lovLocationType = mapOf(
        translate("Sidewalk") to "Sidewalk",
        translate("Street") to "Street"
    )

    val problem =
        TextField("problem", "problem", InputState.READONLY, _problem)

    /**
     * The id "problemDetails" differs from the field name, and getFormData stores this field's
     * payload under that id.
     */
    val problemType = OptionField(
        "problemDetails",
        "problemType",
        InputState.REQUIRED,
        lovProblemDetails
    ).apply {
        onValueChanged = { onProblemDetailsChanged(it) }
    }

    val locationType = OptionField(
        "locationType",
        "locationType",
        InputState.REQUIRED,
        lovLocationType
    ).apply {
        onValueChanged = { onChangeHandler(it) }
    }

    val additionalLocationDetails =
        TextField(
            "additionalLocationDetails",
            "additionalLocationDetails", InputState.OPTIONAL, maxLength = 500
        ).apply {
            onValueChanged = { onChangeHandler(it) }
        }

    val additionalDetails =
        TextField(
            "additionalDetails",
            "additionalDetails", InputState.READONLY, _additionalDetailsNA
        )

    /**
     * Starts IGNORED and becomes REQUIRED only while the ongoing-issue option is selected.
     */
    val licenseNumber =
        TextField(
            "LicenseNumber",
            "licenseNumber", InputState.IGNORED, maxLength = 20
        ).apply {
            onValueChanged = { onChangeHandler(it) }
        }

    /**
     * Read-only to the user; only onProblemDetailsChanged changes it, setting overwritingValueFlag
     * before each setValue.
     */
    val isThisARecurringProblem = BooleanField(
        "IsThisARecurringProblem",
        "isThisARecurringProblem", InputState.READONLY, false
    )

    val description =
        TextField("description", "description", maxLength = 500)
            .apply {
                onValueChanged = { onChangeHandler(it) }
            }

    init {
        dateTimeObserved.apply {
            inputState = InputState.REQUIRED
            alwaysNotify = true
            onValueChanged = { onChangeHandler(it) }
        }

        attachments.apply {
            inputState = InputState.OPTIONAL
            maxCount = 3
        }

        isInitialized = true
    }

    /**
     * The finally block clears suppressEvent even if a setter throws, and one
     * raiseFieldChangedEvent then reports the batch. For example, selecting "Removal request" sets
     * recurring to false, makes the license IGNORED and makes contact info REQUIRED.
     */
    fun onProblemDetailsChanged(field: FormField) {
        try {
            suppressEvent = true
            changedFieldList.add(field)

            // An ongoing issue needs a license number and always shares contact info
            if (field.value == _problemTypeReportOngoingIssueZenreDex) {
                isThisARecurringProblem.apply {
                    overwritingValueFlag = true
                    setValue(true)
                }

                licenseNumber.inputState = InputState.REQUIRED
                includeContactInfo.runTransaction {
                    setValue(true)
                    inputState = InputState.READONLY
                }
            } else {
                isThisARecurringProblem.apply {
                    overwritingValueFlag = true
                    setValue(false)
                }

                licenseNumber.inputState = InputState.IGNORED
                includeContactInfo.inputState = InputState.REQUIRED
            }

            changedFieldList.add(isThisARecurringProblem)
        } finally {
            suppressEvent = false
        }

        raiseFieldChangedEvent()
    }

    /**
     * Events stay suppressed while the fields are reset. If an ongoing-issue selection had locked
     * contact info as read-only, it is unlocked to REQUIRED, set to true and recorded as changed
     * before the single change event.
     */
    override fun clear() {
        suppressEvent = true
        super.clear()
        description.setText(null)
        locationType.setSelectedKey(null)
        problemType.setSelectedKey(null)
        licenseNumber.setText(null)
        if (includeContactInfo.inputState == InputState.READONLY) {
            includeContactInfo.apply {
                inputState = InputState.REQUIRED
                setValue(true)
                changedFieldList.add(this)
            }
        }
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        return (super.getFormData() as MutableMap<String, Any?>).apply {
            this[problem.id] = problem.payload
            this[problemType.id] = problemType.payload
            this[additionalDetails.id] = additionalDetails.payload
            this[locationType.id] = locationType.payload
            this[additionalLocationDetails.id] =
                additionalLocationDetails.payload
            this[isThisARecurringProblem.id] =
                isThisARecurringProblem.payload
            // The license is sent only while it is required, that is, while the ongoing-issue
            // option is selected.
            if (licenseNumber.inputState == InputState.REQUIRED) {
                this[licenseNumber.id] = licenseNumber.payload
            }
            this[description.id] = description.payload
        }
    }

    override fun validate(): List<FormField> {
        // The license number is checked in every state; invalid own fields follow the base's
        // invalid fields in this order.
        return (super.validate() as MutableList<FormField>).apply {
            if (!problemType.isValid) {
                add(problemType)
            }
            if (!locationType.isValid) {
                add(locationType)
            }
            if (!licenseNumber.isValid) {
                add(licenseNumber)
            }
            if (!description.isValid) {
                add(description)
            }
        }
    }
}
