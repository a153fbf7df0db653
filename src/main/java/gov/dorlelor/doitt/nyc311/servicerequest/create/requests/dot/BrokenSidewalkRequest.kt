/*
 * Builds the transportation-agency service request form for broken sidewalks and curbs. Its fields
 * hold translated labels as option keys, and those keys are paired with fixed English strings.
 * Choosing a problem type fills in the problem text and the problem-detail choices, and choosing a
 * problem detail sets the additional-detail choices. Each handler sets suppressEvent while it
 * cascades and then raises one field-changed event. The constructor sets the emergency fields from
 * the emergency status, and getFormData stamps the observation time and builds the submitted map.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dot

import app.form.field.BooleanField
import app.form.field.FormField
import app.form.field.OptionField
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale

class BrokenSidewalkRequest(
    emergencyStatusResponse: EmergencyStatusResponse,
    locale: Locale = Locale.US
) :Request(Request.Agency.DOT, Request.Source.ANDROID, locale){
    /**
     * These translated labels serve as option keys and are also what the handlers' when branches
     * compare field values against, so matching depends on translating with the same locale.
     */
    private val _problemTypeBrokenSidewalk = translate("Broken Sidewalk")
    private val _problemTypeCurbCondition = translate("Curb Condition")
    private val _problemDetailsBroken = translate("Broken")
    private val _problemDetailsMetalStickingOut = translate("Metal Sticking Out")
    private val _problemDetailsPainted = translate("Painted")
    private val _problemDetailsBrokenSidewalk = translate("Broken Sidewalk")

    /**
     * Pairs each translated label with a fixed English string, so choosing the translated "Curb
     * Condition" corresponds to "Curb" whatever the locale.
     */
    private val lovProblemType = mapOf(
        _problemTypeBrokenSidewalk to "Sidewalk",
        _problemTypeCurbCondition to "Curb"
    )

    /**
     * Has a single entry, which onProblemTypeChanged preselects so the sidewalk case needs no user
     * choice.
     */
    private val lovProblemDetailsBrokenSidewalk = mapOf(_problemDetailsBrokenSidewalk to "Broken Sidewalk")

    private val lovProblemDetailsCurbCondition = mapOf(
        _problemDetailsBroken to "Broken Curb",
        _problemDetailsMetalStickingOut to "Curb Defect-Metal Protruding",
        _problemDetailsPainted to "Defacement"
    )

    private val lovAdditionalDetails = mapOf(
        translate("1-3 Residential Units") to "1-3 Residential Units",
        translate("4 + Residential Units/Commercial") to "4 + Residential Units/Commercial",
        translate("City-Owned") to "City-Owned",
        translate("Overpass/Traffic Median") to "Overpass/Traffic Median"
    )

    /**
     * Its key is not translated, so onProblemDetailsChanged can select it by the literal "N/A".
     */
    private val lovAdditionalDetailsNA = mapOf("N/A" to "N/A")

    /**
     * Not exposed publicly; it gets its text only from the emergency status in init.
     */
    private val eventName = TextField(
        "EventName",
        "eventName"
    )

    /**
     * Its payload is added only while its input state is not IGNORED, which is the case only when
     * an emergency was in effect at construction.
     */
    val nycEMResponse = BooleanField(
        "NYCEMResponse",
        "nycEMResponse",
        value = false,
        outTrue = 614110000,
        outFalse = 614110001
    ).apply {
        onValueChanged = this@BrokenSidewalkRequest::onChangeHandler
    }

    val problemType = OptionField(
        "locationType",
        "problemType",
        lov = lovProblemType
    ).apply {
        onValueChanged = this@BrokenSidewalkRequest::onProblemTypeChanged
    }

    /**
     * Read-only; onProblemTypeChanged writes it with setTextForced.
     */
    val problem = TextField(
        "problem",
        "problem",
        FormField.InputState.READONLY
    )

    /**
     * Starts read-only with no options until a problem type is chosen.
     */
    val problemDetails = OptionField(
        "problemDetails",
        "problemDetails",
        FormField.InputState.READONLY
    ).apply {
        onValueChanged = this@BrokenSidewalkRequest::onProblemDetailsChanged
    }

    /**
     * Stays read-only until a problem detail selects its option list.
     */
    val additionalDetails = OptionField(
        "additionalDetails",
        "additionalDetails",
        FormField.InputState.READONLY
    ).apply {
        onValueChanged = this@BrokenSidewalkRequest::onChangeHandler
    }

    val description = TextField(
        "description",
        "description",
        maxLength = 500,
    ).apply {
        onValueChanged = this@BrokenSidewalkRequest::onChangeHandler
    }
    override val emergencyStatusId = "OEM"

    /**
     * With an emergency in effect, the event name is shown read-only and nycEMResponse becomes
     * required; otherwise both are IGNORED. isInitialized is set only after all states are
     * configured.
     */
    init {
        if(emergencyStatusResponse.inEffect) {
            eventName.setText(emergencyStatusResponse.eventName)
            eventName.inputState = FormField.InputState.READONLY
        }
        else {
            eventName.inputState = FormField.InputState.IGNORED
        }
        nycEMResponse.inputState = if(emergencyStatusResponse.inEffect) FormField.InputState.REQUIRED else  FormField.InputState.IGNORED
        dateTimeObserved.inputState = FormField.InputState.READONLY
        attachments.inputState = FormField.InputState.OPTIONAL
        attachments.maxCount = 3
        isInitialized = true
    }

    /**
     * Resets run while suppressEvent is set, and a single field-changed event is raised once
     * everything is back to defaults.
     */
    override fun clear() {
        suppressEvent = true
        super.clear()
        description.setText(null)
        problemType.setSelectedKey(null)
        nycEMResponse.setValue(false)
        suppressEvent = false
        this.raiseFieldChangedEvent()
    }

    /**
     * Adds this form's fields whose isValid is false to the list returned by the base class.
     */
    override fun validate(): List<FormField> {
        val list = super.validate() as MutableList<FormField>
        if(!problemType.isValid) list.add(problemType)
        if(!problemDetails.isValid) list.add(problemDetails)
        if(!additionalDetails.isValid) list.add(additionalDetails)
        if(!description.isValid) list.add(description)
        if(!eventName.isValid) list.add(eventName)
        return list
    }

    private fun onProblemDetailsChanged(field: FormField) {
        // Restores the previous flag instead of clearing it, so a caller that had already set
        // suppressEvent still has it set after this returns.
        val origSuppressEvent = suppressEvent
        try {
            suppressEvent = true
            changedFieldList.add(field)
            // For example, "Broken" makes additional details required with four cleared choices;
            // "Painted" fixes them to N/A; an unmatched or null value clears them and makes them
            // read-only.
            when (field.value) {
                // Stays read-only because its only option was already preselected by the
                // problem-type handler.
                _problemDetailsBrokenSidewalk -> {
                    problemDetails.inputState = FormField.InputState.READONLY
                    additionalDetails.runTransaction {
                        inputState = FormField.InputState.REQUIRED
                        setOptions(lovAdditionalDetails)
                        setSelectedKey(null)
                    }
                }
                _problemDetailsBroken -> {
                    problemDetails.inputState = FormField.InputState.REQUIRED
                    additionalDetails.runTransaction {
                        inputState = FormField.InputState.REQUIRED
                        setOptions(lovAdditionalDetails)
                        setSelectedKey(null)
                    }
                }
                _problemDetailsMetalStickingOut, _problemDetailsPainted -> {
                    problemDetails.inputState = FormField.InputState.REQUIRED
                    additionalDetails.runTransaction {
                        // Options are replaced before selecting "N/A" so that the key exists in
                        // the list when it is selected.
                        setOptions(lovAdditionalDetailsNA)
                        setSelectedKey("N/A")
                        inputState = FormField.InputState.READONLY
                    }
                }
                else -> {
                    additionalDetails.runTransaction {
                        inputState = FormField.InputState.READONLY
                        setSelectedKey(null)
                    }
                }
            }
        } finally {
            suppressEvent = origSuppressEvent
        }
        // Raised only after the flag is restored, so listeners see one event for the whole
        // cascade.
        raiseFieldChangedEvent()
    }

    private fun onProblemTypeChanged(field: FormField) {
        try {
            suppressEvent = true
            changedFieldList.add(field)
            // Sidewalk preselects the single detail and sets the problem to "Sidewalk Condition";
            // Curb offers three details with none selected and sets "Curb Condition"; any other
            // value clears the detail selection.
            when (field.value) {
                _problemTypeBrokenSidewalk -> {
                    problemDetails.runTransaction {
                        setOptions(lovProblemDetailsBrokenSidewalk)
                        inputState = FormField.InputState.READONLY
                        setSelectedKey(_problemDetailsBrokenSidewalk)
                    }
                    problem.setTextForced("Sidewalk Condition");
                }
                _problemTypeCurbCondition -> {
                    problemDetails.runTransaction {
                        inputState = FormField.InputState.REQUIRED
                        setOptions(lovProblemDetailsCurbCondition)
                        setSelectedKey(null)
                    }
                    problem.setTextForced("Curb Condition");
                }
                else -> {
                    problemDetails.overwritingValueFlag = true
                    problemDetails.setSelectedKey(null)
                }
            }
        } finally {
            suppressEvent = false
        }
        this.raiseFieldChangedEvent()
    }

    override fun getFormData() : Map<String, Any?> {
        // Sets the observation time when the payload is built, not when the form was opened.
        setDateTimeObserved(Date())
        val formData = super.getFormData() as MutableMap<String, Any?>
        formData[problem.id] = problem.payload;
        formData[problemDetails.id] = problemDetails.payload;
        formData[additionalDetails.id] = additionalDetails.payload;
        formData[description.id] = description.payload;
        // Adds the emergency fields only when an emergency was in effect at construction, because
        // init left nycEMResponse IGNORED otherwise.
        if(nycEMResponse.inputState != FormField.InputState.IGNORED) {
            formData[eventName.id] = eventName.payload
            formData[nycEMResponse.id] = nycEMResponse.payload
        }
        // Broken curbs and curbs with protruding metal are submitted under the sidewalk problem type
        formData[problemType.id] = if(problemType.value == _problemTypeCurbCondition
            && (problemDetails.value == _problemDetailsMetalStickingOut
                    || problemDetails.value ==_problemDetailsBroken)) {
            "Sidewalk"
        }
        else{
            // For example, Curb Condition with the Painted detail reaches this branch and keeps
            // the problem type's own payload.
            problemType.payload
        }
        return formData;
    }
}
