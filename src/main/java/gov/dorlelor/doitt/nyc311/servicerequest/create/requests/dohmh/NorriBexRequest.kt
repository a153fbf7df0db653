/*
 * Drives a DOHMH complaint form about food places as a two-step cascade. Choosing a location type
 * writes a fixed category into the read-only problem field. It also swaps the problem-type options
 * between an establishment list and a mobile-vendor list. Choosing a problem type then writes
 * read-only additional-details text, which depends on both that type and the category. Both
 * handlers set the base class's suppressEvent while they rewrite fields, add what they touched to
 * changedFieldList, and then call raiseFieldChangedEvent once. clear resets this form's fields,
 * and getFormData and validate add those fields to the base results.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dohmh

import app.form.field.FormField as Field
import app.form.field.OptionField
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale

/**
 * The locale is passed to the base Request together with the DOHMH agency and the ANDROID source,
 * and defaults to Locale.US.
 */
class NorriBexRequest(locale: Locale = Locale.US)
    : Request(Request.Agency.DOHMH, Request.Source.ANDROID, locale) {

    /**
     * Option keys for locationType. onLocationTypeChanged compares the selected value against
     * these same strings, so a key in lovLocationType and the field it is compared with must stay
     * identical.
     */
    private val _locationTypeRestaurant: String
    private val _locationTypeDeli: String
    private val _locationTypeBar: String
    private val _locationTypeBakery: String
    private val _locationTypeFoodCart: String

    /**
     * Category texts that are written into problem. They are fixed strings rather than translate
     * results. onProblemTypeChanged compares problem.text against them to choose between vendor
     * wording and establishment wording.
     */
    private val _problemMobileVendor: String
    private val _problemRestaurantDeliBarBakery: String

    /**
     * Problem-type keys. The first ten appear only in the establishment list, the next five appear
     * in both lists, and the last four appear only in the mobile-vendor list.
     */
    private val _problemTypeDirtyBathroom: String
    private val _problemTypeDirtyDishes: String
    private val _problemTypeDirtyKitchen: String
    private val _problemTypeFoodSpoiled: String
    private val _problemTypeNoLetterGrade: String
    private val _problemTypeNoLicense: String
    private val _problemTypeNoWashstand: String
    private val _problemTypeGarbage: String
    private val _problemTypeOdor: String
    private val _problemTypePetAnimal: String
    //Food Vendor Sub-Problem
    private val _problemTypeBareHands: String
    private val _problemTypeDirtyWorker: String
    private val _problemTypeFoodTemperature: String
    private val _problemTypeRatsMice: String
    private val _problemTypeRoachesInsects: String
    //Food Vendor Sub-Problem ONLY - Unique
    private val _problemTypeDirtyEquipment: String
    private val _problemTypeFoodContaminated: String
    private val _problemTypeNoPlumbing: String
    private val _problemTypeSmokeOdor: String

    /**
     * This block must stay above the lov maps. Kotlin runs initializers in source order, so a map
     * declared earlier would read these vals before they are assigned and would get null keys.
     */
    init {

        //locationTypes
        _locationTypeRestaurant  = translate("Restaurant")
        _locationTypeDeli = translate("Deli")
        _locationTypeBar = translate("Bar")
        _locationTypeBakery = translate("Bakery")
        _locationTypeFoodCart = translate("Food Cart")

        //problemTypes
        _problemRestaurantDeliBarBakery = "Food Establishment"
        _problemMobileVendor = "Mobile Food Vendor"

        _problemTypeDirtyBathroom  = translate("Dirty Bathroom")
        _problemTypeDirtyDishes = translate("Dirty Dishes")
        _problemTypeDirtyKitchen = translate("Dirty Kitchen")
        _problemTypeFoodSpoiled = translate("Food Spoiled")
        _problemTypeNoLetterGrade = translate("No Letter Grade")
        _problemTypeNoLicense = translate("No License")
        _problemTypeNoWashstand = translate("No Washstand")
        _problemTypeGarbage = translate("Garbage")
        _problemTypeOdor = translate("Odor")
        _problemTypePetAnimal = translate("Pet/Animal")
        //Food Vendor Cart Sub-Problem
        _problemTypeBareHands = translate("Bare Hands")
        _problemTypeDirtyWorker = translate("Dirty Worker")
        _problemTypeFoodTemperature = translate("Food Temperature")
        _problemTypeRatsMice = translate("Rats/Mice")
        _problemTypeRoachesInsects = translate("Roaches/Insects")
        //Food Vendor Cart Only - No Duplicate
        _problemTypeDirtyEquipment = translate("Dirty Equipment")
        _problemTypeFoodContaminated = translate("Food Contaminated")
        _problemTypeNoPlumbing = translate("No Plumbing")
        _problemTypeSmokeOdor = translate("Smoke/Odor")

    }

    /**
     * Four of the five keys share the same value, so only the key tells Restaurant, Bar, Deli and
     * Bakery apart.
     */
    private val lovLocationType =
            mapOf(
                    _locationTypeBakery to "Restaurant/Bar/Deli/Bakery",
                    _locationTypeBar  to "Restaurant/Bar/Deli/Bakery",
                    _locationTypeDeli to "Restaurant/Bar/Deli/Bakery",
                    _locationTypeFoodCart to "Mobile Food Vendor",
                    _locationTypeRestaurant to "Restaurant/Bar/Deli/Bakery"
            )
            

    /**
     * Loaded into problemType for the Food Cart key. Rats/Mice and Roaches/Insects map to the same
     * value here.
     */
    private val lovMobileVendor =
            mapOf(
                    _problemTypeBareHands to "Food Worker Activity",
                    _problemTypeDirtyEquipment to "Equipment",
                    _problemTypeDirtyWorker to "Food Worker Activity",
                    _problemTypeFoodContaminated to "Food Source/Protection",
                    _problemTypeFoodTemperature to "Food Temperature",
                    _problemTypeNoPlumbing to "Plumbing",
                    _problemTypeRatsMice to "Insects / Pests",
                    _problemTypeRoachesInsects to "Insects / Pests",
                    _problemTypeSmokeOdor to "Smoke/Odor"
            )
            
    /**
     * Loaded for the other four location types. Garbage, Rats/Mice and Roaches/Insects all map to
     * the same value.
     */
    private val lovRestaurantBarDeliBakery =
            mapOf(
                    _problemTypeBareHands to "Bare Hands in Contact w/ Food",
                    _problemTypeDirtyBathroom to "Toilet Facility",
                    _problemTypeDirtyDishes to "Dishwashing/Utensils",
                    _problemTypeDirtyKitchen to "Kitchen/Food Prep Area",
                    _problemTypeDirtyWorker to "Food Worker Hygiene",
                    _problemTypeFoodSpoiled to "Food Spoiled",
                    _problemTypeFoodTemperature to "Food Temperature",
                    _problemTypeGarbage to "Rodents/Insects/Garbage",
                    _problemTypeNoLetterGrade to "Letter Grading",
                    _problemTypeNoLicense to "No Permit or License",
                    _problemTypeNoWashstand to "Handwashing",
                    _problemTypeOdor to "Odor",
                    _problemTypePetAnimal to "Pet/Animal",
                    _problemTypeRatsMice to "Rodents/Insects/Garbage",
                    _problemTypeRoachesInsects to "Rodents/Insects/Garbage"
            )
            
    /**
     * Two fixed address choices; unlike the other lists, these keys are plain strings and are not
     * passed through translate.
     */
    private val lovAddressType =
            mapOf(
                    "Intersection" to "614110001",
                    "Street" to "614110007"
            )

    //region LEVEL 1

    val problem = TextField(
            id = "problem",
            name = "problem",
            inputState = Field.InputState.READONLY
    )

    /**
     * Level one choice; its handler sets everything in level two except the address, business and
     * description fields.
     */
    val locationType = OptionField(
            id = "locationType",
            name = "locationType",
            lov = lovLocationType
    )
    .apply {
        // The label is needed because, inside apply, a plain this would mean the OptionField
        // rather than the request.
        onValueChanged = this@NorriBexRequest::onLocationTypeChanged
    }

    //endregion

    //region LEVEL 2

    val problemType = OptionField(
            id = "problemDetails",
            name = "problemType"
    )
    .apply {
        // Created without a lov, so its options come only from setOptions in
        // onLocationTypeChanged.
        onValueChanged = this@NorriBexRequest::onProblemTypeChanged
    }

    /**
     * Read-only. In this class its text is set only by onProblemTypeChanged, through
     * setTextForced.
     */
    val additionalDetails = TextField(
            id = "additionalDetails",
            name = "additionalDetails",
            inputState = Field.InputState.READONLY
    )
    
    /**
     * No onValueChanged handler is attached, so picking an address type does not touch the
     * cascade.
     */
    val addressType = OptionField(
            id = "addressType",
            lov = lovAddressType,
            name = "addressType"
    )

    /**
     * Limited to 100 characters. It shares onChangeHandler with description, which allows 500.
     */
    val businessName = TextField(
            id = "businessName",
            name = "businessName",
            maxLength = 100
    )
    .apply {
        onValueChanged = this@NorriBexRequest::onChangeHandler
    }

    val description = TextField(
            id = "description",
            name = "description",
            maxLength = 500
    )
    .apply {
        onValueChanged = this@NorriBexRequest::onChangeHandler
    }

    //endregion

    init {

        // Read-only because getFormData stamps it with the current time on every call.
        dateTimeObserved.inputState = Field.InputState.READONLY

        // Attachments become optional and are capped at three.
        attachments.inputState = Field.InputState.OPTIONAL
        attachments.maxCount = 3

        // Last step of construction; Kotlin has already run every initializer above, so all fields
        // and handlers exist once this flag is true.
        isInitialized = true

    }

    /**
     * Expression-bodied try/finally. The trailing also runs after the finally block, so
     * raiseFieldChangedEvent fires with suppressEvent already false, and it is skipped if the body
     * throws.
     */
    private fun onLocationTypeChanged(field: Field) = try {
        suppressEvent = true

        // The location field itself is recorded before any dependent field changes.
        changedFieldList.add(field)
        val value = field.value
        // A value that matches none of the five keys and is not null falls through to the empty
        // else and changes nothing.
        when {
            value == _locationTypeRestaurant -> {
                problem.setTextForced(_problemRestaurantDeliBarBakery)
                // The selection is cleared before setOptions, so a key from the previous list
                // never survives into the new one.
                problemType.setSelectedKey(null)
                problemType.setOptions(lovRestaurantBarDeliBakery)
            }
            value == _locationTypeBakery -> {
                problemType.inputState = Field.InputState.REQUIRED
                problem.setTextForced(_problemRestaurantDeliBarBakery)
                problemType.setSelectedKey(null)
                problemType.setOptions(lovRestaurantBarDeliBakery)
            }
            value == _locationTypeBar -> {
                problemType.inputState = Field.InputState.REQUIRED
                problem.setTextForced(_problemRestaurantDeliBarBakery)
                problemType.setSelectedKey(null)
                problemType.setOptions(lovRestaurantBarDeliBakery)
            }
            value == _locationTypeDeli -> {
                problemType.inputState = Field.InputState.REQUIRED
                problem.setTextForced(_problemRestaurantDeliBarBakery)
                problemType.setSelectedKey(null)
                problemType.setOptions(lovRestaurantBarDeliBakery)
            }
            // Example: the Food Cart key writes "Mobile Food Vendor" into problem, clears the
            // selection, and loads lovMobileVendor. A later Bare Hands choice then gets the vendor
            // wording.
            value == _locationTypeFoodCart -> {
                problemType.inputState = Field.InputState.REQUIRED
                problem.setTextForced(_problemMobileVendor)
                problemType.setSelectedKey(null)
                problemType.setOptions(lovMobileVendor)
            }
            // A cleared location empties the category and the selection but leaves the current
            // options loaded.
            value == null -> {
                problem.setTextForced(null)
                problemType.setSelectedKey(null)
            }
            else -> {}
        }
    }
    finally {
        // Runs even when a setter throws, so the flag is not left set.
        suppressEvent = false
    }

    .also { raiseFieldChangedEvent() }

    /**
     * Same pattern in block form: set the flag, record the field, write additionalDetails, clear
     * the flag, then raise one event.
     */
    private fun onProblemTypeChanged(field: Field) {
        try {
            suppressEvent = true

            changedFieldList.add(field)
            val value = field.value

            // There is no else branch, so an unknown value leaves additionalDetails unchanged. It
            // is still added to changedFieldList below.
            when {

                //Food Establishments
                value == _problemTypeDirtyBathroom -> {
                    additionalDetails.setTextForced("No Toilet Paper/Trash Can")
                }
                value == _problemTypeDirtyDishes -> {
                    additionalDetails.setTextForced("Utensils/Equipment Dirty")
                }
                value == _problemTypeDirtyKitchen -> {
                    additionalDetails.setTextForced("Food Prep Area Dirty")
                }
                value == _problemTypeFoodSpoiled -> {
                    additionalDetails.setTextForced("Food Spoiled")
                }
                value == _problemTypeNoLetterGrade -> {
                    additionalDetails.setTextForced("Letter Grade Missing/Not Visible")
                }
                value == _problemTypeNoLicense -> {
                    additionalDetails.setTextForced("N/A")
                }
                value == _problemTypeGarbage -> {
                    additionalDetails.setTextForced("Garbage Improperly Stored")
                }
                value == _problemTypeNoWashstand -> {
                    additionalDetails.setTextForced("No Handwashing Facility")
                }
                value == _problemTypeOdor -> {
                    additionalDetails.setTextForced("N/A")
                }
                value == _problemTypePetAnimal -> {
                    additionalDetails.setTextForced("Pet or Bird Present")
                }

                //CommonFoodVendors
                value == _problemTypeBareHands -> {

                             // The five shared types read the category, and problem.text!! throws
                             // if it is null; it is non-null once a location key has set it.
                             // Example: Bare Hands gives "N/A" under "Food Establishment" but
                             // "Bare Hands in Contact w/Food" under "Mobile Food Vendor". Any
                             // other category text matches neither branch and writes nothing.
                             if (problem.text!!.equals(_problemRestaurantDeliBarBakery)) { additionalDetails.setTextForced("N/A") }
                        else if (problem.text!!.equals(_problemMobileVendor            )) { additionalDetails.setTextForced("Bare Hands in Contact w/Food") }
                }
                value == _problemTypeDirtyWorker -> {

                             if (problem.text!!.equals(_problemRestaurantDeliBarBakery)) { additionalDetails.setTextForced("Personal Hygiene Inadequate") }
                        else if (problem.text!!.equals(_problemMobileVendor            )) { additionalDetails.setTextForced("Hair Restraint Not Worn") }

                }
                value == _problemTypeFoodTemperature -> {

                             if (problem.text!!.equals(_problemRestaurantDeliBarBakery)) { additionalDetails.setTextForced("Food Not Kept Hot/Cold") }
                        else if (problem.text!!.equals(_problemMobileVendor            )) { additionalDetails.setTextForced("Bad Food-Improper Temperature") }

                }
                value == _problemTypeRatsMice -> {

                             if (problem.text!!.equals(_problemRestaurantDeliBarBakery)) { additionalDetails.setTextForced("Rodent Infestation") }
                        else if (problem.text!!.equals(_problemMobileVendor            )) { additionalDetails.setTextForced("Vermin/Insects/Pests Present") }
                }
                value == _problemTypeRoachesInsects -> {

                             if (problem.text!!.equals(_problemRestaurantDeliBarBakery)) { additionalDetails.setTextForced("Insect Infestation") }
                        else if (problem.text!!.equals(_problemMobileVendor            )) { additionalDetails.setTextForced("Vermin/Insects/Pests Present") }
                }

                //Food Vendors Only
                value == _problemTypeDirtyEquipment -> {
                        // Vendor-only types ignore the category, since their keys appear only in
                        // lovMobileVendor.
                        additionalDetails.setTextForced("Dirty Equipment/Utensils")
                }
                value == _problemTypeFoodContaminated -> {
                        additionalDetails.setTextForced("Food Contaminated")
                }
                value == _problemTypeNoPlumbing -> {
                        additionalDetails.setTextForced("Plumbing Inadequate")
                }
                value == _problemTypeSmokeOdor -> {
                        additionalDetails.setTextForced("From Unit Creating Nuisance")
                }
                // A null problem type empties the details text.
                value == null -> {
                    additionalDetails.setTextForced(null)
                }

            }

            // Added on every call, whether or not a branch wrote to the field.
            changedFieldList.add(additionalDetails)

        } finally {
            suppressEvent = false
        }

        // Outside the try, so it is skipped if anything above throws; when it does run,
        // suppressEvent is already false.
        raiseFieldChangedEvent()

    }

    /**
     * super.clear runs first, then this form's fields are reset, and a single event is raised at
     * the end.
     */
    override fun clear() {
        super.clear()

        // addressType is reset and recorded only when something was selected. The text fields and
        // locationType are reset unconditionally.
        if (addressType.selectedKey != null) {
            addressType.setSelectedKey(null)
            changedFieldList.add(addressType)
        }
        businessName.setText(null)
        description.setText(null)
        locationType.setSelectedKey(null)

        raiseFieldChangedEvent()
    }

    /**
     * Each call restamps dateTimeObserved with the current time before the base data is built.
     */
    override fun getFormData(): Map<String, Any?>
        {
            setDateTimeObserved(Date())
            // The base map is cast to MutableMap and extended in place. An entry here replaces any
            // base entry that has the same id.
            return (super.getFormData() as MutableMap<String, Any?>).apply {
                this[ problem             .id] =  problem             .payload
                this[ locationType        .id] =  locationType        .payload
                // problemType's id is "problemDetails", so its payload goes under that key rather
                // than "problemType".
                this[ problemType         .id] =  problemType         .payload
                this[ additionalDetails   .id] =  additionalDetails   .payload
                this[ addressType         .id] =  addressType         .payload
                this[ businessName        .id] =  businessName        .payload
                this[ description         .id] =  description         .payload
                
            }
        }

    /**
     * Base failures come first, followed by this form's invalid fields in the order they are
     * declared.
     */
    override fun validate(): List<Field> {
        return (super.validate() as MutableList<Field>).apply {
            if (!problem             .isValid) { add(problem             ) }
            if (!locationType        .isValid) { add(locationType        ) }
            if (!problemType         .isValid) { add(problemType         ) }
            if (!additionalDetails   .isValid) { add(additionalDetails   ) }
            if (!addressType         .isValid) { add(addressType         ) }
            if (!businessName        .isValid) { add(businessName        ) }
            if (!description         .isValid) { add(description         ) }
            
        }
    }

}
