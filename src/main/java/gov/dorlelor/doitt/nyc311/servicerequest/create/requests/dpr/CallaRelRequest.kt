/*
 * Builds a DPR service request for tree problems, with fields that depend on each other. Choosing
 * a problem type calls onProblemTypeChanged, which fixes the read-only problem text and swaps the
 * list and state of the problem details. When an emergency status is in effect at construction,
 * the NYCEM response becomes required and the event name is shown read-only. Otherwise both are
 * ignored and left out of the submitted data. clear, getFormData and validate each extend the base
 * Request results with this form's own fields.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dpr

import app.form.field.BooleanField
import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale

class CallaRelRequest (
    emergencyStatusResponse: EmergencyStatusResponse,
    locale: Locale = Locale.US
): Request(Request.Agency.DPR, Request.Source.ANDROID, locale) {
    /**
     * Fixed emergency status id that this request reports to the base Request.
     */
    override val emergencyStatusId = "OEM"

    private val _locationType = "Street"
    private val _problemCallaRel = "Damaged Tree"
    private val _problemIllegalTreeDamage = "Illegal Tree Damage"
    private val _naValue = "N/A"

    private val problemTypeCrackedBranchName = translate("Cracked Branch")
    private val problemTypeBranchLimbFallenDownName = translate("Fallen Branch")
    private val problemTypeEntireTreeFallenDownName = translate("Fallen Tree")
    private val problemTypeSickName = translate("Sick/Poor Condition")
    private val problemTypeTreeLeaningName = translate("Unstable Tree")
    private val problemTypeSplitTrunkName = translate("Split Trunk")
    private val problemTypeBikeChainedName = translate("Bicycle Chained to Tree")
    private val problemTypeBranchesDamagedName = translate("Branches Damaged")
    private val problemTypeRootsDamagedName = translate("Roots Damaged")
    private val problemTypeTrunkDamagedName = translate("Trunk Damaged")
    private val problemTypeUnauthorizedPruningName = translate("Unauthorized Tree Pruning")
    private val problemTypeUnauthorizedTreeRemovalName = translate("Unauthorized Tree Removal")

    /**
     * Maps each translated problem-type label to the fixed English value for that type; these
     * labels are also what onProblemTypeChanged compares the selected value against.
     */
    private val lovProblemType = mapOf(
        problemTypeCrackedBranchName to "Branch Cracked and Will Fall",
        problemTypeBranchLimbFallenDownName to "Branch or Limb Has Fallen Down",
        problemTypeEntireTreeFallenDownName to "Entire Tree Has Fallen Down",
        problemTypeSickName to "Tree Alive - in Poor Condition",
        problemTypeTreeLeaningName to "Tree Leaning/Uprooted",
        problemTypeSplitTrunkName to "Tree Trunk Split",
        problemTypeBikeChainedName to "Bicycle Chained to Tree",
        problemTypeBranchesDamagedName to "Branches damaged",
        problemTypeRootsDamagedName to "Roots Damaged",
        problemTypeTrunkDamagedName to "Trunk Damaged",
        problemTypeUnauthorizedPruningName to "Unauthorized Tree Pruning",
        problemTypeUnauthorizedTreeRemovalName to "Unauthorized Tree Removal"
    )

    private val lovProblemDetailsCrackedBranch = mapOf(
        translate("Hanging from Tree") to "Hanging from Other Branches",
        translate("Hanging on Wires") to "Hanging from Wires"
    )

    private val lovProblemDetailsBranchTreeFallenDown = mapOf(
        translate("Blocking Sidewalk") to "Blocking Sidewalk",
        translate("Blocking Street") to "Blocking Street",
        translate("Blocking Driveway") to "Blocking Driveway",
        translate("Fell on House") to "Fell on House",
        translate("Fell on Vehicle") to "Fell on Vehicle",
        translate("Blocking Park Area") to "Park (Low Traffic Area)",
        translate("Blocking Park Traffic") to "Park (High Traffic Area)",
        translate("In Playground") to "Playground",
        translate("In Recreation Area") to "Recreation Area"
    )

    private val lovProblemDetailsSickTree = mapOf(
        translate("Cracked") to "Cracked",
        translate("Hollow") to "Hollow"
    )

    private val lovProblemDetailsTreeLeaning = mapOf(
        translate("Leaning") to "Leaning",
        translate("Uprooted") to "Uprooted"
    )

    /**
     * Single-entry list used when a problem type has no real details, so the details field can
     * still hold a selected value.
     */
    private val lovProblemDetailsNAValue = mapOf(
        "N/A" to "N/A"
    )

    // Sets the problem and the detail options that belong to the chosen problem type.
    private fun onProblemTypeChanged(field: FormField) {
        // The flag is cleared in finally, so it is reset even if a field update throws; the event
        // is raised only after that.
        try {
            suppressEvent = true
            changedFieldList.add(field)
            val value = field.value
            // Branches are tested in order: the specific damaged-tree labels first, then null, and
            // any other non-null label falls to else.
            when {
                value == problemTypeCrackedBranchName -> {
                    problemDetails.inputState = InputState.REQUIRED
                    problem.setTextForced(_problemCallaRel)
                    // The old selection is cleared before the new list is set, so a detail chosen
                    // for a previous type is not kept.
                    problemDetails.setSelectedKey(null)
                    problemDetails.setOptions(lovProblemDetailsCrackedBranch)
                }
                // Fallen branches and fallen trees share one detail list.
                value == problemTypeBranchLimbFallenDownName ||
                value == problemTypeEntireTreeFallenDownName -> {
                    problemDetails.inputState = InputState.REQUIRED
                    problem.setTextForced(_problemCallaRel)
                    problemDetails.setSelectedKey(null)
                    problemDetails.setOptions(lovProblemDetailsBranchTreeFallenDown)
                }
                value == problemTypeSickName -> {
                    problemDetails.inputState = InputState.REQUIRED
                    problem.setTextForced(_problemCallaRel)
                    problemDetails.setSelectedKey(null)
                    problemDetails.setOptions(lovProblemDetailsSickTree)
                }
                value == problemTypeTreeLeaningName -> {
                    problemDetails.inputState = InputState.REQUIRED
                    problem.setTextForced(_problemCallaRel)
                    problemDetails.setSelectedKey(null)
                    problemDetails.setOptions(lovProblemDetailsTreeLeaning)
                }
                // Split Trunk keeps the Damaged Tree problem, but its details are fixed to N/A and
                // locked; options are replaced before N/A is selected so the selection refers to
                // the new list.
                value == problemTypeSplitTrunkName -> {
                    problem.setTextForced(_problemCallaRel)
                    problemDetails.setOptions(lovProblemDetailsNAValue)
                    problemDetails.setSelectedKey(_naValue)
                    problemDetails.inputState = InputState.READONLY
                }
                // Deselecting the type clears and requires the details, but leaves the problem
                // text and option list as they were.
                value == null -> {
                    problemDetails.inputState = InputState.REQUIRED
                    problemDetails.setSelectedKey(null)
                }
                else -> {
                    problemDetails.setOptions(lovProblemDetailsNAValue)
                    problemDetails.setSelectedKey(_naValue)
                    problem.setTextForced(_problemIllegalTreeDamage)
                    problemDetails.inputState = InputState.READONLY
                }
            }
            changedFieldList.add(problemDetails)
        } finally {
            suppressEvent = false
        }
        raiseFieldChangedEvent()
    }

    /**
     * Required when the emergency status is in effect and ignored otherwise; the state is chosen
     * once, at construction, and the value starts false.
     */
    val nycEMResponse = BooleanField(
        "nycEMResponse",
        "NYCEMResponse",
        InputState.IGNORED.run {
            if(emergencyStatusResponse.inEffect) InputState.REQUIRED else this
        },
        false,
        614110000,
        614110001).apply ng@{
        onValueChanged = { field ->
            onChangeHandler(field)
        }
    }

    private val eventName = TextField("EventName", "eventName")

    val problem = TextField("problem", "problem", InputState.READONLY)
    /**
     * Changes to the type go to onProblemTypeChanged, not directly to onChangeHandler, so
     * dependent fields are updated first.
     */
    val problemType = OptionField("problemDetails", "problemType", lov = lovProblemType).apply ng@{
        onValueChanged = {
            field -> this@CallaRelRequest.onProblemTypeChanged(field)
        }
    }
    val problemDetails = OptionField("additionalDetails", "problemDetails").apply ng@{
        onValueChanged = { field ->
            this@CallaRelRequest.onChangeHandler(field)
        }
    }
    val locationType = TextField("locationType", "locationType", InputState.READONLY, _locationType)
    val description = TextField("description", "description", maxLength = 500).apply ng@{
        onValueChanged = { field ->
            this@CallaRelRequest.onChangeHandler(field)
        }
    }

    /**
     * Placed after all field declarations, so every field it touches is already initialized.
     */
    init {
        if(emergencyStatusResponse.inEffect) {
            eventName.setText(emergencyStatusResponse.eventName)
            eventName.inputState = InputState.READONLY
        } else {
            eventName.inputState = InputState.IGNORED
        }
        // The observed time is not user-editable; getFormData stamps it.
        dateTimeObserved.inputState = InputState.READONLY

        attachments.run {
            inputState = InputState.OPTIONAL
            maxCount = 3
        }
        // Set last, after every field has its initial state.
        isInitialized = true
    }

    override fun clear() {
        super.clear()

        // Each field is reset only if it holds a value, and only changed fields are recorded, so
        // one event reports just real changes.
        if(description.text != null) {
            description.setText(null)
            changedFieldList.add(description)
        }

        if(problemType.selectedKey != null) problemType.setSelectedKey(null)
        if(nycEMResponse.value != false) {
            nycEMResponse.setValue(false)
            changedFieldList.add(nycEMResponse)
        }
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        // Each call stamps the observed time with the current moment, replacing any earlier value.
        setDateTimeObserved(Date())
        return (super.getFormData() as MutableMap<String, Any?>).also {
            it.put(problem.id, problem.getPayload())
            it.put(problemType.id, problemType.getPayload())
            it.put(problemDetails.id, problemDetails.getPayload())
            it.put(description.id, description.getPayload())
            // The event name and NYCEM response are sent only when the response is not ignored,
            // that is, when the emergency status was in effect at construction.
            if (nycEMResponse.inputState != InputState.IGNORED) {
                it.put(eventName.id, eventName.getPayload())
                it.put(nycEMResponse.id, nycEMResponse.getPayload())
            }
            it.put(locationType.id, locationType.getPayload())
        }
    }

    override fun validate(): List<FormField> {
        // Each invalid field of this form is appended to the base list, in the order checked.
        return (super.validate() as MutableList<FormField>).apply {
            if(!problem.isValid()) add(problem)
            if(!problemType.isValid()) add(problemType)
            if(!problemDetails.isValid()) add(problemDetails)
            if(!locationType.isValid()) add(locationType)
            if(!description.isValid()) add(description)
            if(!eventName.isValid()) add(eventName)
        }
    }
}
