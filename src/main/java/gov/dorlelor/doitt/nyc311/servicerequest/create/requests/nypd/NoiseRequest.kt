/*
 * Builds an NYPD noise complaint form on top of Request, where the chosen location type drives the
 * rest of the form. Picking a location sets the problem text, loads the matching noise options,
 * and switches the apartment and vehicle fields between ignored and active states. Other editable
 * fields report edits through the inherited onChangeHandler, while onLocationChanged suppresses
 * events as it rewrites dependent fields and then raises one change event. getFormData stamps the
 * observed time and adds optional fields only when they are not ignored, and validate appends each
 * invalid field to the base list.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd

import app.form.field.BooleanField
import app.form.field.FormField as Field
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale

@Suppress("unused")
class NoiseRequest(locale:Locale = Locale.US): Request(Agency.NYPD, Source.ANDROID, locale)
{
    /**
     * These translated labels are the keys of all three lookup maps and are compared with the
     * location value in onLocationChanged, so a value that is not one of them finds no entry in
     * any map.
     */
    private val lovKeyHouse = this.translate("House")
    private val lovKeyApt = this.translate("Apartment")
    private val lovKeyStreet = this.translate("Street/Sidewalk")
    private val lovKeyStore = this.translate("Store/Business")
    private val lovKeyCar = this.translate("Car/Truck")
    /**
     * House and Apartment share one problem text; for example, choosing the Car/Truck label sets
     * the problem to "Noise - Vehicle".
     */
    private val lovProblemType = mapOf(
            Pair(this.lovKeyHouse, "Noise - Residential"),
            Pair(this.lovKeyApt, "Noise - Residential"),
            Pair(this.lovKeyStreet, "Noise - Street/Sidewalk"),
            Pair(this.lovKeyStore, "Noise - Commercial"),
            Pair(this.lovKeyCar, "Noise - Vehicle")
    )
    /**
     * Used as locationType's option list; Car/Truck and Street/Sidewalk carry the same value
     * "Street/Sidewalk" and differ only by key.
     */
    private val lovLocationType = mapOf(
            Pair(this.lovKeyHouse, "Residential Building/House"),
            Pair(this.lovKeyApt, "Residential Building/House"),
            Pair(this.lovKeyStreet, "Street/Sidewalk"),
            Pair(this.lovKeyStore, "Store/Commercial"),
            Pair(this.lovKeyCar, "Street/Sidewalk")
    )
    /**
     * Each location has its own noise options: Street/Sidewalk offers only two, and Car/Truck uses
     * the short keys Music and Horn for the longer "Car/Truck ..." values.
     */
    private val lovNoiseType = mapOf(
            Pair(this.lovKeyHouse,
                    translatedMapOf(
                            Pair("Banging/Pounding", "Banging/Pounding"),
                            Pair("Loud Music/Party", "Loud Music/Party"),
                            Pair("Loud Talking", "Loud Talking"),
                            Pair("Loud Television", "Loud Television"))
            ),
            Pair(this.lovKeyApt,
                    translatedMapOf(
                            Pair("Banging/Pounding", "Banging/Pounding"),
                            Pair("Loud Music/Party", "Loud Music/Party"),
                            Pair("Loud Talking", "Loud Talking"),
                            Pair("Loud Television", "Loud Television"))
            ),
            Pair(this.lovKeyStreet,
                    translatedMapOf(
                            Pair("Loud Music/Party", "Loud Music/Party"),
                            Pair("Loud Talking", "Loud Talking"))
            ),
            Pair(this.lovKeyStore,
                    translatedMapOf(
                            Pair("Banging/Pounding", "Banging/Pounding"),
                            Pair("Car/Truck Horn", "Car/Truck Horn"),
                            Pair("Car/Truck Music", "Car/Truck Music"),
                            Pair("Loud Music/Party", "Loud Music/Party"),
                            Pair("Loud Talking", "Loud Talking"),
                            Pair("Loud Television", "Loud Television"))
            ),
            Pair(this.lovKeyCar,
                    translatedMapOf(
                            Pair("Music", "Car/Truck Music"),
                            Pair("Horn", "Car/Truck Horn"),
                            Pair("Engine Idling", "Engine Idling")
                    )
            )
    )

    // Request Props
    val problem = TextField("problem", "problem")
    /**
     * Routed to onLocationChanged instead of the generic handler, since a location change rewrites
     * several other fields.
     */
    val locationType = OptionField("locationType", "locationType", lov = this.lovLocationType)
        .also {
            it.setOnValueChanged { field ->
                onLocationChanged(field)
            }
        }
    /**
     * Starts ignored with no options and becomes required only after a location with a noise map
     * is picked.
     */
    val noiseType = OptionField("problemDetails", "noiseType", InputState.IGNORED)
        .also {
            it.setOnValueChanged(::onChangeHandler)
        }
    /**
     * The pattern takes letters and digits with at most one inner hyphen: "12B" and "4-C" match,
     * "-4" and "4--C" do not.
     */
    val apartment = TextField("apartmentNumber", "apartment", InputState.IGNORED, maxLength = 10, pattern = """^[a-zA-Z0-9]+(-[a-zA-Z0-9]+)?$""")
         .also {
             it.setOnValueChanged(::onChangeHandler)
         }
    val description = TextField("description", "description", maxLength = 500).also { it.setOnValueChanged(::onChangeHandler) }
    val isRecurringProblem = BooleanField("isThisARecurringProblem", "isRecurringProblem", value = false)
        .also {
            it.setOnValueChanged(::onChangeHandler)
        }
    /**
     * Both vehicle fields start ignored with preset text and are never set editable; the Car/Truck
     * location makes them read-only so that text is sent unchanged.
     */
    private val vehicleColor = TextField("vehicleColor", "vehicleColor", InputState.IGNORED, text = "614110000").also { it.setOnValueChanged(::onChangeHandler) }
    private val vehicleType = TextField("vehicleTypeNYPD", "vehicleType", InputState.IGNORED, text = "614110000").also { it.setOnValueChanged(::onChangeHandler) }

    // Request Overrides
    init {
        // Attachments are optional for this request, capped at three.
        this.attachments.also {
            it.inputState = InputState.OPTIONAL
            it.maxCount = 3
        }
        this.dateTimeObserved.inputState = InputState.READONLY
        this.isInitialized = true
    }

    internal fun onLocationChanged(field: Field)
    {
        try {
            // The finally block resets suppressEvent even if a step throws, so later edits still
            // raise events.
            this.suppressEvent = true
            this.changedFieldList.add(this.locationType)
            val option = field.value
            // A value not found in lovProblemType, such as a cleared selection, sets the problem
            // text to null.
            this.problem.setText(this.lovProblemType[option])
            if(option == this.lovKeyCar) {
                this.vehicleColor.inputState = InputState.READONLY
                this.vehicleType.inputState = InputState.READONLY
            }
            else {
                this.vehicleColor.inputState = InputState.IGNORED
                this.vehicleType.inputState = InputState.IGNORED
            }
            val noiseMap = this.lovNoiseType[option]
            if (noiseMap != null)
            {
                this.noiseType.setOptions(noiseMap)
                // The old selection is dropped because it may not exist in the new map; switching
                // from House to Car/Truck, for instance, removes "Loud Television".
                this.noiseType.setSelectedKey(null)
                this.noiseType.inputState = InputState.REQUIRED
            }
            else if(this.noiseType.selectedKey != null || this.noiseType.options.isNotEmpty())
            {
                this.noiseType.setOptions(emptyMap())
                this.noiseType.setSelectedKey(null)
                this.noiseType.inputState = InputState.IGNORED
            }
            // Apartment number applies only to the Apartment location; leaving it clears and
            // ignores the field.
            if(option == this.lovKeyApt)
                this.apartment.inputState = InputState.OPTIONAL
            else if(this.apartment.inputState == InputState.OPTIONAL)
            {
                // Cleared first: an ignored field refuses new text.
                this.apartment.setText(null)
                this.apartment.inputState = InputState.IGNORED
            }
        }
        finally {
            this.suppressEvent = false
        }
        // Outside the try block, so it runs only when the update finished without an exception.
        this.raiseFieldChangedEvent()
    }

    /**
     * Each field is reset and recorded in changedFieldList only when its value actually differs
     * from the cleared state; one change event follows all resets.
     */
    override fun clear()
    {
        super.clear()
        if(this.problem.text != null) {
            this.problem.setText(null)
            this.changedFieldList.add(this.problem)
        }
        if(this.description.text != null){
            this.description.setText(null)
            this.changedFieldList.add(this.description)
        }
        if(this.isRecurringProblem.value != false){
            this.isRecurringProblem.setValue(false)
            this.changedFieldList.add(this.isRecurringProblem)
        }
        // The location is reset without being added to changedFieldList here.
        if(this.locationType.selectedKey != null)
            this.locationType.setSelectedKey(null)
        this.raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        // The observed time is read-only for the user and is set to the current time on every
        // call.
        this.setDateTimeObserved(Date())
        // Relies on the base form data being a mutable map; the cast fails otherwise.
        return (super.getFormData() as MutableMap<String, Any?>).also {
            it[this.problem.id] = this.problem.payload
            it[this.locationType.id] = this.locationType.payload
            it[this.noiseType.id] = this.noiseType.payload
            it[this.description.id] = this.description.payload
            it[this.isRecurringProblem.id] = this.isRecurringProblem.payload
            // Ignored fields are left out, so the apartment appears only for the Apartment
            // location and the vehicle fields only for Car/Truck.
            if(this.apartment.inputState != InputState.IGNORED )
                it[this.apartment.id] = this.apartment.payload
            if(this.vehicleColor.inputState != InputState.IGNORED )
                it[this.vehicleColor.id] = this.vehicleColor.payload
            if(this.vehicleType.inputState != InputState.IGNORED )
                it[this.vehicleType.id] = this.vehicleType.payload
        }
    }

    override fun validate(): List<Field> {
        // Invalid fields are appended after those found by the base validation, in declaration
        // order, and the base list is cast to mutable to allow this.
        return (super.validate() as MutableList<Field>).also{
            if(!this.problem.isValid())
                it.add(this.problem)
            if(!this.locationType.isValid())
                it.add(this.locationType)
            if(!this.noiseType.isValid())
                it.add(this.noiseType)
            if(!this.apartment.isValid())
                it.add(this.apartment)
            if(!this.description.isValid())
                it.add(this.description)
            if(!this.isRecurringProblem.isValid())
                it.add(this.isRecurringProblem)
            if(!this.vehicleColor.isValid())
                it.add(this.vehicleColor)
            if(!this.vehicleType.isValid())
                it.add(this.vehicleType)
        }
    }
}
