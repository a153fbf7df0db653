/*
 * Builds a parks-agency service request form on top of Request, fixing agency DPR and source
 * ANDROID and adding park-specific fields. The field vals are declared first, then the option
 * maps, and finally the init block builds each field from those maps and wires its change handler.
 * Choosing a problem detail drives a dependent list: its handler looks up the matching
 * additional-details map and makes that field required. clear, getFormData and validate each call
 * the base version first and then extend its result with this class's fields. getFormData and
 * validate cast the base result to a mutable type, so they rely on the base returning a mutable
 * collection.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dpr

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import app.form.field.FormField
import app.form.field.OptionField
import app.form.field.TextField
import java.util.Date
import java.util.Locale

/**
 * The locale goes to the Request constructor; every translate call below sits in a property
 * initializer, so it runs after that constructor has finished.
 */
class ParkRequest(
    locale: Locale = Locale.US
) : Request(
    Request.Agency.DPR,
    Request.Source.ANDROID,
    locale
) {
    /**
     * Each of these vals is assigned once in the init block, which runs after all the option maps
     * declared above it have been built.
     */
    val locationType: TextField
    val issueIsNear: OptionField
    val problem: TextField
    val problemDetails: OptionField
    /**
     * Starts IGNORED with no options; onProblemDetailsChanged later fills its options from the
     * chosen problem detail and switches it to REQUIRED.
     */
    val additionalDetails: OptionField
    val description: TextField
    val parkId: TextField
    val latitude: TextField
    val longitude: TextField

    /**
     * Records the field as changed and notifies listeners; issueIsNear affects no other field.
     */
    private fun onIssueIsNearChanged(field: FormField) {
        this.changedFieldList.add(field)
        this.raiseFieldChangedEvent()
    }

    /**
     * Unlike the other two handlers, this one does not call raiseFieldChangedEvent itself after
     * recording the change.
     */
    private fun onProblemDetailsChanged(field: FormField) {
        this.changedFieldList.add(field)
        // Additional details become required and offer the options of the chosen problem detail
        this.additionalDetails.runTransaction {
            inputState = FormField.InputState.REQUIRED
            // The lookup uses the chosen value as the key, and an unknown key yields no options.
            // For example, choosing translate("Hours of Operation") offers exactly three options:
            // Park Not Open, Pool Not Open and Request New Hours of Operation.
            setOptions(this@ParkRequest.lovProblemDetailsToAdditional[field.value] ?: emptyMap())
            // Clearing the selection drops a key chosen from the previous problem detail's list,
            // since that key may not exist in the new list.
            setSelectedKey(null)
        }
    }

    private fun onAdditionalDetailsChanged(field: FormField) {
        this.changedFieldList.add(field)
        this.raiseFieldChangedEvent()
    }

    /**
     * suppressEvent stays true while the fields are reset so that events can be held back during
     * the resets. The flag must be cleared before the single raiseFieldChangedEvent at the end.
     * locationType and problem are read-only constants, so they are not reset.
     */
    override fun clear() {
        suppressEvent = true
        super.clear()
        issueIsNear.setSelectedKey(null)
        description.setText(null)
        parkId.setText(null)
        longitude.setText(null)
        latitude.setText(null)
        problemDetails.setSelectedKey(null)
        suppressEvent = false
        this.raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        // Stamps the observation time with the current moment before the base map is built.
        setDateTimeObserved(Date())
        // Assumes the base returns a mutable map; any other map type would fail this cast at
        // runtime.
        val data = super.getFormData() as MutableMap<String, Any?>
        // Keys are field ids rather than names, so latitude and longitude are sent under
        // requestLatitude and requestLongitude.
        data[this.locationType.id] = this.locationType.payload
        data[this.issueIsNear.id] = this.issueIsNear.payload
        data[this.problem.id] = this.problem.payload
        data[this.problemDetails.id] = this.problemDetails.payload
        data[this.additionalDetails.id] = this.additionalDetails.payload
        data[this.description.id] = this.description.payload
        data[this.parkId.id] = this.parkId.payload
        data[this.latitude.id] = this.latitude.payload
        data[this.longitude.id] = this.longitude.payload
        return data
    }

    /**
     * Invalid fields are appended after the base list in a fixed order. locationType and problem
     * are read-only constants and are not checked. As with getFormData, the base result must be a
     * mutable list.
     */
    override fun validate(): List<FormField> {
        val invalidList = super.validate() as MutableList<FormField>
        if (!this.issueIsNear.isValid()) {
            invalidList.add(this.issueIsNear)
        }
        if (!this.problemDetails.isValid()) {
            invalidList.add(this.problemDetails)
        }
        if (!this.additionalDetails.isValid()) {
            invalidList.add(this.additionalDetails)
        }
        if (!this.description.isValid()) {
            invalidList.add(this.description)
        }
        if (!this.parkId.isValid()) {
            invalidList.add(this.parkId)
        }
        if (!this.latitude.isValid()) {
            invalidList.add(this.latitude)
        }
        if (!this.longitude.isValid()) {
            invalidList.add(this.longitude)
        }
        return invalidList
    }

    /**
     * _locationType and _problem are used as-is, without translate, unlike the problem detail
     * labels below.
     */
    private val _locationType = "Park"
    private val _problem = "Maintenance or Facility"
    /**
     * Each label is translated once here and reused as a key in both lovProblemDetails and
     * lovProblemDetailsToAdditional, so the two maps share the same key strings for the current
     * locale.
     */
    private val _problemDetailBrokenGlass = translate("Broken Glass")
    private val _problemDetailGarbage = translate("Garbage or Litter")
    private val _problemDetailGraffiti = translate("Graffiti or Vandalism")
    private val _problemDetailGrass = translate("Grass/Weeds")
    private val _problemDetailHours = translate("Hours of Operation")
    private val _problemDetailRecreation = translate("Recreation Center")
    private val _problemDetailRodent = translate("Rodent Sighting")
    private val _problemDetailSnowOrIce = translate("Snow or Ice")
    private val _problemDetailStructureIndoor = translate("Structure - Indoors")
    private val _problemDetailStructureOutdoor = translate("Structure - Outdoors")
    private val _problemDetailUnsecuredFacility = translate("Unsecured Facility")

    /**
     * Keys are translated option labels. The second element is null in every entry except the
     * sprinkler one.
     */
    private val lovIssueIsNear = mapOf(
        Pair(translate("Ball Field/Court"), null),
        Pair(translate("Bench"), null),
        Pair(translate("Bike Path"), null),
        Pair(translate("Boat Marina"), null),
        Pair(translate("Building"), null),
        Pair(translate("Concession Stand"), null),
        Pair(translate("Decorative Fountain"), null),
        Pair(translate("Dog run"), null),
        Pair(translate("Drinking Fountain"), null),
        Pair(translate("Fence"), null),
        Pair(translate("Gate"), null),
        Pair(translate("Lake or other Body of Water"), null),
        Pair(translate("Monument/Statue"), null),
        Pair(translate("Nature Center"), null),
        Pair(translate("Park Entrance"), null),
        Pair(translate("Playground Equipment"), null),
        Pair(translate("Pool"), null),
        Pair(translate("Recreation Center"), null),
        Pair(translate("Restroom"), null),
        Pair(translate("Sign"), null),
        Pair(translate("Sprinkler/Spray Shower"), "Sprinkler/Sprayshower"),
        Pair(translate("Other"), null)
    )

    /**
     * Its keys are exactly the eleven labels above, in the same order they are keyed in
     * lovProblemDetailsToAdditional.
     */
    private val lovProblemDetails = mapOf(
        Pair(_problemDetailBrokenGlass, null),
        Pair(_problemDetailGarbage, null),
        Pair(_problemDetailGraffiti, null),
        Pair(_problemDetailGrass, null),
        Pair(_problemDetailHours, null),
        Pair(_problemDetailRecreation, null),
        Pair(_problemDetailRodent, null),
        Pair(_problemDetailSnowOrIce, null),
        Pair(_problemDetailStructureIndoor, null),
        Pair(_problemDetailStructureOutdoor, null),
        Pair(_problemDetailUnsecuredFacility, null)
    )

    /**
     * Keys in the additional-details maps are not passed through translate, unlike the problem
     * detail keys that select them.
     */
    private val lovAdditionalDetailsBrokenGlass = mapOf(
        Pair("Ball Field/Court", null),
        Pair("Beach - Sand", null),
        Pair("Bike Path/Greenways", null),
        Pair("Decorative Fountain", null),
        Pair("Drinking Fountain", null),
        Pair("Lawn", null),
        Pair("Monument/Statue", null),
        Pair("Path", null),
        Pair("Playground Equipment", null),
        Pair("Pool", null),
        Pair("Restrooms/Showers", null),
        Pair("Sprinkler/Spray Shower", null),
        Pair("Other", null)
    )

    private val lovAdditionalDetailsGarbage = mapOf(
        Pair("Bike Path/Greenways", null),
        Pair("Full Trash Bag Not Picked Up", null),
        Pair("Medical Waste", null),
        Pair("Overflowing Trash Can", null),
        Pair("Overturned Trash Can", null),
        Pair("Request Trash Receptacle", null),
        Pair("Other Litter", null)
    )

    private val lovAdditionalDetailsGraffiti = mapOf(
        Pair("Ball Field/Court", null),
        Pair("Bench", null),
        Pair("Bike Path/Greenways", null),
        Pair("Decorative Fountain", null),
        Pair("Drinking Fountain", null),
        Pair("Fence", null),
        Pair("Gate", null),
        Pair("Inside of Park Building", null),
        Pair("Monument/Statue", null),
        Pair("Natural Structure - Rocks", null),
        Pair("Outside of Park Building", null),
        Pair("Picnic Table", null),
        Pair("Playground Equipment", null),
        Pair("Restroom/Comfort Station", null),
        Pair("Sign", null),
        Pair("Sprinkler/Spray Shower", null),
        Pair("Other", null)
    )

    private val lovAdditionalDetailsGrass = mapOf(
        Pair("Bike Path/Greenways", null),
        Pair("Grass - Brown/Burned", null),
        Pair("Grass - Needs to be Cut", null),
        Pair("Grass - Sparse/Needs Reseeding", null),
        Pair("Weeds - Overgrown Lawn", null),
        Pair("Weeds - Paths", null),
        Pair("Weeds - Playing Field", null),
        Pair("Other", null)
    )

    private val lovAdditionalDetailsHours = mapOf(
        Pair("Park Not Open", null),
        Pair("Pool Not Open", null),
        Pair("Request New Hours of Operation", null)
    )

    private val lovAdditionalDetailsRecreation = mapOf(
        Pair("Air Conditioning/Heating", null),
        Pair("Computer Center", null),
        Pair("Elevator", null),
        Pair("Fitness Equipment", null),
        Pair("Gymnasium", null),
        Pair("Indoor Pool", null),
        Pair("Lockers", null),
        Pair("Restroom/Shower", null),
        Pair("Window", null),
        Pair("Other", null)
    )

    /**
     * Holds only two entries. Other is the only entry across the additional-details maps with a
     * non-null second element.
     */
    private val lovAdditionalDetailsRodent = mapOf(
        Pair("Bike Path/Greenways", null),
        Pair("Other", "N/A")
    )

    private val lovAdditionalDetailsSnowOrIce = mapOf(
        Pair("Ball Field/Court", null),
        Pair("Bike Path/Greenways", null),
        Pair("Field", null),
        Pair("Path", null),
        Pair("Playground", null),
        Pair("Sidewalk", null),
        Pair("Steps", null),
        Pair("Other", null)
    )

    private val lovAdditionalDetailsStructureIndoor = mapOf(
        Pair("Door", null),
        Pair("Lighting", null),
        Pair("Wall", null),
        Pair("Window", null),
        Pair("Other", null)
    )

    private val lovAdditionalDetailsStructureOutdoor = mapOf(
        Pair("Artificial turf", null),
        Pair("Ball Field/Court Lighting", null),
        Pair("Ball Fields & Equipment", null),
        Pair("Bench", null),
        Pair("Boardwalk", null),
        Pair("Decorative Fountain", null),
        Pair("Drinking Fountain", null),
        Pair("Fence", null),
        Pair("Flag", null),
        Pair("Gate", null),
        Pair("Hard Court Surface/Equipment", null),
        Pair("Lawn", null),
        Pair("Monument/Statue", null),
        Pair("Path", null),
        Pair("Picnic Table", null),
        Pair("Playground Equipment", null),
        Pair("Pool", null),
        Pair("Restroom/Comfort Station", null),
        Pair("Sign", null),
        Pair("Sprinkler/Spray shower", null),
        Pair("Stairway", null),
        Pair("Other", null)
    )

    private val lovAdditionalDetailsUnsecuredFacility = mapOf(
        Pair("Bike Path/Greenways", null),
        Pair("Building/Facility Unlocked", null),
        Pair("Park/Playground Unlocked", null),
        Pair("Other", null)
    )

    /**
     * Each of the eleven problem detail keys maps to exactly one additional-details list. Every
     * key of lovProblemDetails appears here, so the emptyMap fallback in onProblemDetailsChanged
     * only applies to a value outside that set.
     */
    private val lovProblemDetailsToAdditional = mapOf(
        Pair(_problemDetailBrokenGlass, lovAdditionalDetailsBrokenGlass),
        Pair(_problemDetailGarbage, lovAdditionalDetailsGarbage),
        Pair(_problemDetailGraffiti, lovAdditionalDetailsGraffiti),
        Pair(_problemDetailGrass, lovAdditionalDetailsGrass),
        Pair(_problemDetailHours, lovAdditionalDetailsHours),
        Pair(_problemDetailRecreation, lovAdditionalDetailsRecreation),
        Pair(_problemDetailRodent, lovAdditionalDetailsRodent),
        Pair(_problemDetailSnowOrIce, lovAdditionalDetailsSnowOrIce),
        Pair(_problemDetailStructureIndoor, lovAdditionalDetailsStructureIndoor),
        Pair(_problemDetailStructureOutdoor, lovAdditionalDetailsStructureOutdoor),
        Pair(_problemDetailUnsecuredFacility, lovAdditionalDetailsUnsecuredFacility)
    )

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * every map and label it reads; moved higher, it would read those properties before they are
     * assigned.
     */
    init {
        // Read-only fields that carry a fixed value and have no change handler.
        locationType =
            TextField("locationType", "locationType", FormField.InputState.READONLY, _locationType)
        issueIsNear = OptionField("issueIsNear", "issueIsNear", lov = lovIssueIsNear)
        issueIsNear.setOnValueChanged(this::onIssueIsNearChanged)
        problem = TextField("problem", "problem", FormField.InputState.READONLY, _problem)
        problemDetails =
            OptionField("problemDetails", "problemDetails", lov = lovProblemDetails)
        problemDetails.setOnValueChanged(this::onProblemDetailsChanged)
        // Built with no option list; its options arrive only through onProblemDetailsChanged.
        additionalDetails = OptionField("additionalDetails", "additionalDetails", FormField.InputState.IGNORED)
        additionalDetails.setOnValueChanged(this::onAdditionalDetailsChanged)
        // description and parkId get length limits of 500 and 100, and like latitude and longitude
        // they report changes through the shared onChangeHandler.
        description = TextField("description", "description", maxLength = 500)
        description.setOnValueChanged(this::onChangeHandler)
        parkId = TextField("parkId", "parkId", maxLength = 100)
        parkId.setOnValueChanged(this::onChangeHandler)
        // The field id passed first differs from the name passed second, and getFormData keys the
        // data by this id.
        latitude = TextField("requestLatitude", "latitude", FormField.InputState.OPTIONAL)
        latitude.setOnValueChanged(this::onChangeHandler)
        longitude = TextField("requestLongitude", "longitude", FormField.InputState.OPTIONAL)
        longitude.setOnValueChanged(this::onChangeHandler)
        // Adjusts fields inherited from Request. Address is ignored, the observed time is
        // read-only because getFormData stamps it, and attachments are optional with at most three
        // allowed.
        address.inputState = FormField.InputState.IGNORED
        dateTimeObserved.inputState = FormField.InputState.READONLY
        attachments.inputState = FormField.InputState.OPTIONAL
        attachments.maxCount = 3
        // Set last, after every field exists and every handler is wired.
        this.isInitialized = true
    }
}
