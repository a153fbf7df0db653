/*
 * Builds a TLC driver-complaint request on top of DualAddressRequest. Each translated label is
 * used both as a key in the lookup tables and as the value the handlers and getFormData compare
 * against. onComplaintTypeChanged decides which addresses, payment type and problem-type options
 * are required, hidden or fixed. onVehicleTypeChanged sets the problem text and copies the choice
 * into wasTheTaxiGreenOrYellow and taxiDriverField. Both handlers and clear turn suppressEvent on,
 * record fields in changedFieldList, and then raise a single change event. getFormData then maps
 * the current selections to payload values, and validate gathers the fields that are not valid.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.tlc

import app.form.field.BooleanField
import app.form.field.FormField as Field
import app.form.field.OptionField
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Locale

/**
 * The locale goes to the base class, while agency and source are always TLC and ANDROID.
 */
class TaxiDriverRequest(locale: Locale= Locale.US) :
    DualAddressRequest(agency = Request.Agency.TLC, source = Request.Source.ANDROID, locale = locale) {
    
    /**
     * These labels are the keys of lovComplaintType and the values matched in both handlers and
     * getFormData, so editing one text changes all those matches. The first two map to the same
     * payload, so code tells them apart by key, not payload.
     */
    val complaintTypeProblemWithMyRide = translate("I had an issue during my ride")
    val complaintTypeIWasDeniedARide = translate("I was denied a ride")
    val complaintTypeDriverDidSomethingIllegal = translate("As a non-passenger, I saw a driver do something inappropriate or unsafe")
    
    /**
     * Keys of lovVehicleType, which vehicleType and wasTheTaxiGreenOrYellow share, and the values
     * onVehicleTypeChanged switches on.
     */
    val vehicleTypeYellowTaxi = translate("Yellow Taxi") //614110001
    val vehicleTypeGreenTaxi = translate("Green Taxi") //614110000
    val vehicleTypeCarService = translate("Car Service") //614110002
    
    /**
     * Keys of lovTaxiPaymentType. Cash is also the value paymentType is reset to when no complaint
     * type is selected.
     */
    val paymentTypeCash = translate("Cash") // 614110000
    val paymentTypeCard = translate("Card") // 614110001
    
    /**
     * Written into the read-only problem field by onVehicleTypeChanged: yellow, green and car
     * service each get one.
     */
    private val _problemGreenTaxiComplaint = translate("Green Taxi Complaint")
    private val _problemYellowTaxiComplaint = translate("Taxi Complaint")
    private val _problemFHVehicleComplaint = translate("For Hire Vehicle Complaint")
    
    /**
     * Keys of the three problem-type tables. _problemTypeUnsafeDriving is a key in two tables with
     * different payloads, so what it sends depends on which table onComplaintTypeChanged loaded.
     */
    private val _problemTypeDriverWasRude = translate("Driver was rude") //Discourteous
    private val _problemTypeDriverDeniedARequest = translate("Driver denied a request") //Denied Request
    private val _problemTypeDriverWasOnACellphone = translate("Driver was on cellphone") //Cell Phone Use
    private val _problemTypeDriverRefusedToAcceptCreditCard = translate("Driver refused to accept credit card") //Refusal to Accept Credit Card
    private val _problemTypeIssueWithTheFairOrTip = translate("Issue with the fair or tip") //Fare/Tip Complaint
    private val _problemTypeIssueWithTheRoute = translate("Issue with the route") //Route Complaint
    private val _problemTypeLicenseNotDisplayed = translate("License not displayed") //License Not Displayed
    private val _problemTypeRefusedPickUp = translate("Refused Pick-Up")
    private val _problemTypeUnsafeDriving = translate("Unsafe driving")
    
    /* Unsafe driving problem type may produce two different values depending on the context:
    * Unsafe Driving - Passenger and Unsafe driving - Non-Passenger */
    private val _problemTypeUnsafeDrivingPayload = "Unsafe Driving"
    /**
     * The passenger string equals the payload of _problemTypeUnsafeDriving in
     * lovProblemTypeIssueWithMyRide, which getFormData compares against. The non-passenger string
     * is only sent for yellow taxi non-passenger reports.
     */
    private val _problemTypeUnsafeDrivingPassenger = "Unsafe Driving - Passenger"
    private val _problemTypeUnsafeDrivingNonPassenger = "Unsafe driving - Non-Passenger"
    
    //region Lookup tables
    private val lovComplaintType = mapOf(
        Pair(
            complaintTypeProblemWithMyRide, "Driver Complaint - Passenger"
        ),
        Pair(
            complaintTypeIWasDeniedARide,
            "Driver Complaint - Passenger"
        ),
        Pair(
            complaintTypeDriverDidSomethingIllegal,
            "Driver Complaint - Non Passenger"
        )
    )
    
    /**
     * Shared by vehicleType and wasTheTaxiGreenOrYellow, so a key picked in one can be set in the
     * other.
     */
    private val lovVehicleType = mapOf(
        Pair(
            vehicleTypeYellowTaxi, "614110001"
        ), Pair(
            vehicleTypeGreenTaxi, "614110000"
        ), Pair(
            vehicleTypeCarService, "614110002"
        )
    )
    
    /**
     * Options loaded into problemType for the "issue during my ride" complaint, with no
     * preselection.
     */
    private val lovProblemTypeIssueWithMyRide = mapOf(
        Pair(_problemTypeDriverWasRude, "Discourteous"),
        Pair(_problemTypeDriverDeniedARequest, "Denied Request"),
        Pair(_problemTypeDriverWasOnACellphone, "Cell Phone Use"),
        Pair(_problemTypeDriverRefusedToAcceptCreditCard, "Refusal to Accept Credit Card"),
        Pair(_problemTypeIssueWithTheFairOrTip, "Fare/Tip Complaint"),
        Pair(_problemTypeIssueWithTheRoute, "Route Complaint"),
        Pair(_problemTypeLicenseNotDisplayed, "License Not Displayed"),
        Pair(_problemTypeUnsafeDriving, "Unsafe Driving - Passenger")
    )
    
    /**
     * Single entry, so the denied-ride complaint preselects it and locks problemType.
     */
    private val lovProblemTypeDeniedARide = mapOf(
        Pair(_problemTypeRefusedPickUp, "Refused Pick-Up")
    )
    
    /**
     * Single entry with the non-passenger payload, preselected and locked for the
     * inappropriate-driver complaint.
     */
    private val lovProblemTypeDriverDidSomethingUnsafe = mapOf(
        Pair(_problemTypeUnsafeDriving, "Unsafe Driving")
    )
    
    private val lovTaxiPaymentType = mapOf(
        Pair(paymentTypeCash, "614110000"),
        Pair(paymentTypeCard, "614110001")
    )
    //endregion Lookup tables
    
    val problem =
        TextField(
            id = "problem", name = "problem",
            inputState = Field.InputState.READONLY
        )
    
    /**
     * The id, not the name, is the key this field's payload gets in getFormData. Every change runs
     * onComplaintTypeChanged.
     */
    val complaintType =
        OptionField(
            id="problemDetails", name = "complaintType",
            lov = lovComplaintType
        ).also {
            it.onValueChanged = ::onComplaintTypeChanged
        }
    
    /**
     * Built without options; it only gets a table once onComplaintTypeChanged runs for a known
     * complaint type.
     */
    val problemType =
        OptionField(
            id="additionalDetails", name = "problemType"
        ).also {
            it.onValueChanged = ::onChangeHandler
        }
    
    /**
     * Its payload is merged last in getFormData, so its keys replace any equal keys already in the
     * form data.
     */
    val taxiDriverField = TaxiDriverField(id = "taxiDriverField", name = "taxiDriverField").also { it.onValueChanged = ::onChangeHandler }
    
    //region Basic fields
    val driverWasOnPhone: BooleanField = BooleanField(
        id = "driverWasOnPhone",
        name = "driverWasOnPhone",
        inputState = Field.InputState.IGNORED,
        value = false,
        outTrue = "|Phone Usage: Yes",
        outFalse = "|Phone Usage: No"
    )
    
    /**
     * Kept in step with vehicleType by onVehicleTypeChanged, and sent under its own id.
     */
    val wasTheTaxiGreenOrYellow =
        OptionField(
            id = "wastheTaxiGreenorYellow", name = "wastheTaxiGreenorYellow",
            lov = lovVehicleType
        ).also { it.onValueChanged = ::onChangeHandler }
    
    /**
     * Both are read-only and true, and getFormData always sends them.
     */
    private val continueWithReport = BooleanField(id = "continueWithReport", name = "continueWithReport", inputState = Field.InputState.READONLY, value = true)
    private val attendHearing = BooleanField(id = "attendHearing", name = "attendHearing", inputState = Field.InputState.READONLY, value = true)
    
    val pickUpLocation = TextField(
        id="PickUpLocation", name = "pickUpLocation",
        inputState = Field.InputState.IGNORED, maxLength = 255
    ).also { it.onValueChanged = ::onChangeHandler }
    
    
    val dropOffLocation = TextField(
        id="destinationInformation", name = "dropOffLocation",
        inputState = Field.InputState.IGNORED, maxLength = 255
    ).also { it.onValueChanged = ::onChangeHandler }
    
    /**
     * Both flags send one of two code strings rather than a boolean, the same pair ridingInTheTaxi
     * uses.
     */
    val isDestinationAddressInNYC = BooleanField(
        id="isDestinationAddressinNYC", name = "isDestinationAddressInNYC",
        inputState = Field.InputState.IGNORED, outTrue = "614110000", outFalse = "614110001"
    )
    
    val isAddressInNYC = BooleanField(
        id="isAddressinNYC", name = "isAddressInNYC",
        inputState = Field.InputState.IGNORED, outTrue = "614110000", outFalse = "614110001"
    )
    
    /**
     * Read-only. Only onComplaintTypeChanged sets it: true for a ride issue, false for a denied
     * ride or a non-passenger report. The reset branch leaves it unchanged.
     */
    private val ridingInTheTaxi =
        BooleanField(
            id="ridingInTheTaxi", name = "ridingInTheTaxi",
            inputState = Field.InputState.READONLY,
            outTrue = "614110000",
            outFalse = "614110001"
        )
    
    /**
     * Every change runs onVehicleTypeChanged, which fans the choice out to the problem text,
     * payment state and driver fields.
     */
    val vehicleType =
        OptionField(
            id = "vehicleType", name = "vehicleType",
            lov = lovVehicleType
        ).also { it.onValueChanged = ::onVehicleTypeChanged }
    
    
    /**
     * Starts hidden. It becomes required only when the complaint is a ride issue and the vehicle
     * is a yellow or green taxi; both handlers apply this rule.
     */
    val paymentType =
        OptionField(
            id = "TaxiPaymentType", name = "paymentType",
            inputState = Field.InputState.IGNORED, lov = lovTaxiPaymentType
        ).also { it.onValueChanged = ::onChangeHandler }
    
    /**
     * In the payload, the text from taxiDriverField.encodeVehicleInfo is appended to this text.
     */
    val description =
        TextField(
            id = "description", name = "description", maxLength = 500
        ).also { it.onValueChanged = ::onChangeHandler }
    
    //endregion
    
    init{
        // The single address is hidden here because the handlers drive the pickup and drop-off
        // addresses instead.
        address.inputState = Field.InputState.IGNORED
        // Contact info is forced on and locked, so the user cannot opt out.
        with(includeContactInfo) {
            setValue(true)
            inputState = Field.InputState.READONLY
        }
        
        // The observed date and time is always required, and its changes go through
        // onChangeHandler like the other fields.
        with(dateTimeObserved){
            inputState = Field.InputState.REQUIRED
            alwaysNotify = true
            onValueChanged = ::onChangeHandler
        }
        
        // Up to three optional attachments.
        attachments.inputState = Field.InputState.OPTIONAL
        attachments.maxCount = 3
        
        // Set last, after every field above has been configured.
        isInitialized = true
    }
    
    /**
     * Turns suppressEvent on, records the field, reconfigures the dependent fields for the chosen
     * complaint type, then turns suppression off and raises one event.
     */
    private fun onComplaintTypeChanged(field: Field){
        suppressEvent = true
        changedFieldList.add(field)
        
        when (field.value) {
            // Ride issue: both addresses are required. problemType gets the eight-option table
            // with its old selection cleared, so a key from another table cannot carry over.
            complaintTypeProblemWithMyRide -> {
                getPickupAddress().inputState = Field.InputState.REQUIRED
                isPickupAddressInNYC().inputState = Field.InputState.REQUIRED
                getDropOffAddress().inputState = Field.InputState.REQUIRED
                isDropOffAddressInNYC().inputState = Field.InputState.REQUIRED
                problemType.runTransaction {
                    inputState = Field.InputState.REQUIRED
                    setOptions(lovProblemTypeIssueWithMyRide)
                    setSelectedKey(null)
                }
                // Example: with a yellow or green taxi selected, payment becomes required. With
                // car service or no vehicle, it is hidden. onVehicleTypeChanged applies the same
                // rule if the vehicle is chosen after the complaint type.
                paymentType.inputState = if (vehicleType.selectedKey == vehicleTypeYellowTaxi || vehicleType.selectedKey == vehicleTypeGreenTaxi) Field.InputState.REQUIRED else Field.InputState.IGNORED
                ridingInTheTaxi.runTransaction { setValue(true) }
            }
            complaintTypeIWasDeniedARide -> {
                getPickupAddress().inputState = Field.InputState.REQUIRED
                isPickupAddressInNYC().inputState = Field.InputState.REQUIRED
                getDropOffAddress().inputState = Field.InputState.REQUIRED
                isDropOffAddressInNYC().inputState = Field.InputState.REQUIRED
                paymentType.inputState = Field.InputState.IGNORED
                // It is made required while the options are loaded and the key is selected, then
                // locked read-only, so the user sees a fixed answer.
                problemType.runTransaction {
                    inputState = Field.InputState.REQUIRED
                    setOptions(lovProblemTypeDeniedARide)
                    setSelectedKey(_problemTypeRefusedPickUp)
                    inputState = Field.InputState.READONLY
                }
                ridingInTheTaxi.runTransaction { setValue(false) }
            }
            
            complaintTypeDriverDidSomethingIllegal -> {
                getPickupAddress().inputState = Field.InputState.REQUIRED
                isPickupAddressInNYC().inputState = Field.InputState.REQUIRED
                // A non-passenger report has only a pickup location; getFormData copies the pickup
                // values into the drop-off keys.
                getDropOffAddress().inputState = Field.InputState.IGNORED
                isDropOffAddressInNYC().inputState = Field.InputState.IGNORED
                paymentType.inputState = Field.InputState.IGNORED
                problemType.runTransaction {
                    inputState = Field.InputState.REQUIRED
                    setOptions(lovProblemTypeDriverDidSomethingUnsafe)
                    setSelectedKey(_problemTypeUnsafeDriving)
                    inputState = Field.InputState.READONLY
                }
                ridingInTheTaxi.runTransaction { setValue(false) }
            }
            
            else -> {
                if(paymentType.inputState != Field.InputState.IGNORED || !paymentType.selectedKey.equals(paymentTypeCash, false)) {
                    paymentType.runTransaction {
                        inputState = Field.InputState.IGNORED
                        setSelectedKey(paymentTypeCash)
                    }
                    // Only paymentType is added to changedFieldList here; the other resets in this
                    // branch are not added.
                    changedFieldList.add(paymentType)
                }
                if (problemType.selectedKey != null || problemType.inputState != Field.InputState.IGNORED) {
                    problemType.inputState = Field.InputState.IGNORED
                    problemType.overwritingValueFlag = true
                    problemType.setSelectedKey(null)
                }
                // Clearing the pickup text also nulls its in-NYC flag and hides it.
                if(getPickupAddress().text != null || getPickupAddress().inputState != Field.InputState.IGNORED) {
                    getPickupAddress().runTransaction {
                        inputState = Field.InputState.IGNORED
                        getPickupAddress().setText(null)
                    }
                    isPickupAddressInNYC().runTransaction {
                        setValue(null)
                        inputState = Field.InputState.IGNORED
                    }
                }
                if(getDropOffAddress().text != null || getDropOffAddress().inputState != Field.InputState.IGNORED) {
                    getDropOffAddress().runTransaction {
                        inputState = Field.InputState.IGNORED
                        getDropOffAddress().setText(null)
                    }
                    // The drop-off flag is set to false, whereas the pickup flag is set to null.
                    isDropOffAddressInNYC().setValue(false)
                }
            }
        }
        
        suppressEvent = false
        raiseFieldChangedEvent()
    }
    
    /**
     * Saves and restores the caller's suppressEvent, so if another handler already has suppression
     * on, this one leaves it on.
     */
    private fun onVehicleTypeChanged(field: Field){
        val currentSuppressEvent = suppressEvent
        suppressEvent = true
        changedFieldList.add(field)
        
        when(field.value){
            
            vehicleTypeYellowTaxi->{
                wasTheTaxiGreenOrYellow.setSelectedKey(vehicleTypeYellowTaxi)
                taxiDriverField.updateChildFieldsFromVehicleType(vehicleTypeYellowTaxi)
                problem.setTextForced(_problemYellowTaxiComplaint)
                // If no complaint type is selected yet, paymentType's state stays as it was.
                // onComplaintTypeChanged sets it once a complaint is picked.
                when(complaintType.selectedKey){
                    complaintTypeProblemWithMyRide ->{
                        paymentType.inputState = Field.InputState.REQUIRED
                    }
                    complaintTypeIWasDeniedARide,
                    complaintTypeDriverDidSomethingIllegal->{
                        paymentType.inputState = Field.InputState.IGNORED
                    }
                }
            }
            
            vehicleTypeGreenTaxi->{
                wasTheTaxiGreenOrYellow.setSelectedKey(vehicleTypeGreenTaxi)
                taxiDriverField.updateChildFieldsFromVehicleType(vehicleTypeGreenTaxi)
                problem.setTextForced(_problemGreenTaxiComplaint)
                when(complaintType.selectedKey){
                    complaintTypeProblemWithMyRide ->{
                        paymentType.inputState = Field.InputState.REQUIRED
                    }
                    complaintTypeIWasDeniedARide,
                    complaintTypeDriverDidSomethingIllegal->{
                        paymentType.inputState = Field.InputState.IGNORED
                    }
                }
            }
            
            // Car service always hides payment, whatever the complaint type.
            vehicleTypeCarService->{
                problem.setTextForced(_problemFHVehicleComplaint)
                paymentType.inputState = Field.InputState.IGNORED
                wasTheTaxiGreenOrYellow.setSelectedKey(vehicleTypeCarService)
                taxiDriverField.updateChildFieldsFromVehicleType(vehicleTypeCarService)
            }
            
            else -> {
                // For no vehicle or an unknown one, the problem text, the mirror field and the
                // driver fields are all reset.
                problem.setTextForced(null)
                paymentType.inputState = Field.InputState.IGNORED
                wasTheTaxiGreenOrYellow.setSelectedKey(null)
                taxiDriverField.updateChildFieldsFromVehicleType(null)
            }
        }
        
        suppressEvent = currentSuppressEvent
        raiseFieldChangedEvent()
    }
    
    /**
     * Resets the base fields and this class's selections while events are suppressed, then raises
     * a single event.
     */
    override fun clear(){
        suppressEvent = true
        super.clear()
        
        description.setText(null)
        complaintType.setSelectedKey(null)
        vehicleType.setSelectedKey(null)
        paymentType.setSelectedKey(null)
        
        // taxiDriverField is only cleared and recorded when it or any of its child fields holds
        // something, so an empty one is not reported as changed.
        if(taxiDriverField.value != null || taxiDriverField.medallionNumber.text != null || taxiDriverField.driversLicense.text != null
            || taxiDriverField.driverName.text != null || taxiDriverField.permitNumber.text != null || taxiDriverField.licensePlate.text != null
            || taxiDriverField.carTlcLicense.text != null || taxiDriverField.carServiceName.text != null || taxiDriverField.carServicePhone.text != null
            || taxiDriverField.carServiceLicense.text != null ) {
            
            taxiDriverField.clear()
            changedFieldList.add(taxiDriverField)
        }
        
        suppressEvent = false
        raiseFieldChangedEvent()
    }
    
    /**
     * Casts the base result to a mutable map and adds this form's keys to it, so it relies on
     * super.getFormData returning a mutable map.
     */
    override fun getFormData(): Map<String, Any?> {
        
        val formData = super.getFormData() as MutableMap<String, Any?>
        
        with(formData){
            put(problem.id, problem.payload)
            put(wasTheTaxiGreenOrYellow.id, wasTheTaxiGreenOrYellow.payload)
            put(continueWithReport.id, continueWithReport.payload)
            put(attendHearing.id, attendHearing.payload)
            put(complaintType.id, complaintType.payload)
            put(ridingInTheTaxi.id, ridingInTheTaxi.payload)
            
            // Default problem-type payload. The branches below replace it, except when the
            // car-service table has no entry for the selected key.
            put(problemType.id, problemType.payload)
            
            when (complaintType.selectedKey){
                
                complaintTypeProblemWithMyRide -> {
                    // The payment type is only sent for a ride issue in a yellow or green taxi, or
                    // with no vehicle selected.
                    if(!vehicleType.selectedKey.equals(vehicleTypeCarService, false))
                        put(paymentType.id, paymentType.payload)
                }
                
                // A denied ride adds nothing here beyond the common keys.
                complaintTypeIWasDeniedARide -> {
                }
                
                complaintTypeDriverDidSomethingIllegal -> {
                    // Example: the pickup address payload is sent under the drop-off address id,
                    // and the pickup in-NYC flag under the drop-off flag id.
                    put(getDropOffAddress().id, getPickupAddress().payload)
                    put(isDropOffAddressInNYC().id, isPickupAddressInNYC().payload)
                }
            }
            
            //special processing for the car service
            if (vehicleType.selectedKey == vehicleTypeCarService){
                if(getDropOffAddress().text.toString().isEmpty()) {
                    put(getDropOffAddress().id, getDropOffAddress().payload)
                    put(isDropOffAddressInNYC().id, isDropOffAddressInNYC().payload)
                }
                
                // Car service uses its own problem codes. Example: "Issue with the route" sends
                // "Denied Request". Keys not listed, such as "Driver was rude", keep the payload
                // put above.
                when(problemType.selectedKey){
                    _problemTypeDriverRefusedToAcceptCreditCard,
                    _problemTypeIssueWithTheRoute->{
                        put(problemType.id, "Denied Request")
                    }
                    
                    _problemTypeDriverWasOnACellphone->{
                        put(problemType.id, "Cell Phone Use")
                    }
                    
                    _problemTypeIssueWithTheFairOrTip->{
                        put(problemType.id, "Fare/Tip/Receipt")
                    }
                    
                    _problemTypeUnsafeDriving->{
                        put(problemType.id, _problemTypeUnsafeDrivingPayload)
                    }
                }
            } else if(complaintType.selectedKey == complaintTypeDriverDidSomethingIllegal && vehicleType.selectedKey == vehicleTypeYellowTaxi ) {
                // A yellow taxi non-passenger report sends the non-passenger variant instead of
                // the table's "Unsafe Driving".
                put(problemType.id, _problemTypeUnsafeDrivingNonPassenger)
            } else if (complaintType.selectedKey == complaintTypeProblemWithMyRide && problemType.payload == _problemTypeUnsafeDrivingPassenger && vehicleType.selectedKey != vehicleTypeYellowTaxi){
                // Example: a ride issue in a green taxi with "Unsafe driving" has payload "Unsafe
                // Driving - Passenger", so it is sent as plain "Unsafe Driving". A yellow taxi
                // keeps the passenger string.
                put(problemType.id, _problemTypeUnsafeDrivingPayload)
            } else {
                put(problemType.id, problemType.payload)
            }
            
            // A null description becomes empty before the vehicle info is appended.
            put(description.id, (description.payload as String?).orEmpty() + taxiDriverField.encodeVehicleInfo(vehicleType))
        }
        
        // With Map plus, the right side wins, so taxiDriverField keys replace equal keys. A null
        // payload adds nothing.
        return formData + taxiDriverField.payload.orEmpty()
    }
    
    /**
     * Adds this class's invalid fields after the base class's, in a fixed order, and relies on
     * super.validate returning a mutable list.
     */
    override fun validate(): List<Field> {
        val invalidFields = super.validate() as MutableList<Field>
        if (!taxiDriverField.isValid) invalidFields.add(taxiDriverField)
        if (!complaintType.isValid) invalidFields.add(complaintType)
        if (!problemType.isValid) invalidFields.add(problemType)
        if (!wasTheTaxiGreenOrYellow.isValid) invalidFields.add(wasTheTaxiGreenOrYellow)
        if (!paymentType.isValid) invalidFields.add(paymentType)
        if (!vehicleType.isValid) invalidFields.add(vehicleType)
        if (!description.isValid) invalidFields.add(description)
        return invalidFields
    }
    
}
