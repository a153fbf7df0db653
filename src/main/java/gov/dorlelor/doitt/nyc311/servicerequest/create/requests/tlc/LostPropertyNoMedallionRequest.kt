/*
 * Builds the lost-property report form for a taxi rider who has no medallion number, on top of
 * DualAddressRequest's shared fields. The init block sets up the fields in a fixed order: first
 * the translated labels, then the option maps keyed by those labels, then the form fields, and
 * finally the change handlers. Picking a problem type swaps in a matching detail list through
 * onProblemTypeChanged, which batches the field-changed events into one. getFormData adds this
 * form's fields to the base map and folds the payment amount and medallion into the description
 * text. validate adds this form's failing fields to the base list.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.tlc

import app.form.field.BooleanField
import app.form.field.DateField
import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale

/**
 * Always sent as a TLC request from the ANDROID source, and the locale is passed on to the base
 * class. The labels used in the option maps depend on that locale, so one instance serves one
 * language.
 */
class LostPropertyNoMedallionRequest(locale: Locale = Locale.US) : DualAddressRequest(Request.Agency.TLC,
    Request.Source.ANDROID, locale) {

    /**
     * These labels are translated once in init. They are used both as keys in lovProblemType and
     * as the branches in onProblemTypeChanged, so the keys and the branches have to stay the same
     * strings.
     */
    private val _problem: String
    private val _ridingInTheTaxi: String
    private val _problemTypeClothingGlasses: String
    private val _problemTypeBookStationary: String
    private val _problemTypeBagWallet: String
    private val _problemTypeElectronicsPhones: String
    private val _problemTypeJewelry: String
    private val _problemTypeMusicalInstrument: String
    private val _problemTypeSportsEquipment: String
    private val _problemTypeOther: String

    /**
     * These prefixes go in front of the payment amount and the medallion when getFormData appends
     * them to the description.
     */
    private val _appendPaymentAmountInDescription: String
    private val _appendMedallionNumberInDescription: String
    /**
     * Public translated labels for the two payment choices, also used as the keys of
     * lovPaymentType.
     */
    val paymentTypeCash: String
    val paymentTypeCard: String

    // payment type
    private val lovPaymentType: Map<String, String>

    // item location
    private val lovItemLocation: Map<String, String>

    // problem type
    private val lovProblemType: Map<String, String>

    // additional details
    private val lovProblemDetailsClothingGlasses: Map<String, String>
    /**
     * There is one detail map per problem type. onProblemTypeChanged loads exactly one of them
     * into problemDetails. Each map also has its own translated "Other" entry.
     */
    private val lovProblemDetailsBookStationery: Map<String, String>
    private val lovProblemDetailsBagWallet: Map<String, String>
    private val lovProblemDetailsElectronicsPhones: Map<String, String>
    private val lovProblemDetailsJewelry: Map<String, String>
    private val lovProblemDetailsMusicalInstrument: Map<String, String>
    private val lovProblemDetailsSportsEquipment: Map<String, String>
    private val lovProblemDetailsOther: Map<String, String>

    val problem: TextField
    val problemType: OptionField
    val problemDetails: OptionField
    val itemLocation: OptionField
    val pickUpAddress: TextField
    val isPickUpAddressinNYC: BooleanField
    val isDropOffAddressinNYC: BooleanField
    val pickUpTime: DateField
    val dropOffTime: DateField
    val description: TextField
    private val ridingInTheTaxi: TextField
    private val continueWithReport: BooleanField
    val taxiMedallion: TextField
    val taxiLicenseNumber: TextField
    val taxiPaymentType: OptionField
    val paymentAmount: TextField

    /**
     * The order matters. The label strings must be assigned before the maps that use them as keys,
     * and the maps before the fields that take them as lov. All handlers are attached before
     * isInitialized is set at the end.
     */
    init {
        this._problem = "Lost Property"
        this._ridingInTheTaxi = "614110000"
        paymentTypeCash = translate("Cash")
        paymentTypeCard = translate("Card")
        _problemTypeClothingGlasses = translate("Clothing/Glasses")
        _problemTypeBookStationary = translate("Book/Stationery")
        _problemTypeBagWallet = translate("Bag/Wallet")
        _problemTypeElectronicsPhones = translate("Electronics/Phones")
        _problemTypeJewelry = translate("Jewelry")
        _problemTypeMusicalInstrument = translate("Musical Instrument")
        _problemTypeSportsEquipment = translate("Sports Equipment")
        _problemTypeOther = translate("Other")

        _appendPaymentAmountInDescription = "; Payment Amount: $"
        _appendMedallionNumberInDescription = "; Medallion #: "

        // Each key is a translated label shown to the user, and each value is the fixed code
        // stored for that choice.
        lovPaymentType = mapOf<String, String>(
            Pair(this.paymentTypeCash, "614110000"),
            Pair(this.paymentTypeCard, "614110001")
        )

        lovItemLocation = mapOf<String, String>(
            Pair(translate("Front Seat"), "614110000"),
            Pair(translate("Back Seat"), "614110001"),
            Pair(translate("Trunk"), "614110002")
        )

        // Keys are translated labels, and values are the untranslated English names. For example,
        // in a non-US locale the translated "Jewelry" label maps back to the code "Jewelry"
        // whatever the user saw.
        lovProblemType = mapOf<String, String>(
            Pair(this._problemTypeClothingGlasses, "Clothing/Glasses"),
            Pair(this._problemTypeBookStationary, "Book/Stationery"),
            Pair(this._problemTypeBagWallet, "Bag/Wallet"),
            Pair(this._problemTypeElectronicsPhones, "Electronics/Phones"),
            Pair(this._problemTypeJewelry, "Jewelry"),
            Pair(this._problemTypeMusicalInstrument, "Musical Instrument"),
            Pair(this._problemTypeSportsEquipment, "Sports Equipment"),
            Pair(this._problemTypeOther, "Other")
        )

        lovProblemDetailsClothingGlasses = mapOf<String, String>(
            Pair(translate("Coat"), "Coat"),
            Pair(translate("Glasses"), "Glasses"),
            Pair(translate("Gloves"), "Gloves"),
            Pair(translate("Hat"), "Hat"),
            Pair(translate("Jacket"), "Jacket"),
            Pair(translate("Scarf"), "Scarf"),
            Pair(translate("Shoes"), "Shoes"),
            Pair(translate("Other"), "Other")
        )

        lovProblemDetailsBookStationery = mapOf<String, String>(
            Pair(translate("Binder/Notebook"), "Binder/Notebook"),
            Pair(translate("Book"), "Book"),
            Pair(translate("Document"), "Document"),
            Pair(translate("Envelope"), "Envelope"),
            Pair(translate("Folder"), "Folder"),
            Pair(translate("Planner"), "Planner"),
            Pair(translate("Textbook"), "Textbook"),
            Pair(translate("Other"), "Other")
        )

        lovProblemDetailsBagWallet = mapOf<String, String>(
            Pair(translate("Backpack"), "Backpack"),
            Pair(translate("Box"), "Box"),
            Pair(translate("Briefcase"), "Briefcase"),
            Pair(translate("Money Clip"), "Money Clip"),
            Pair(translate("Purse"), "Purse"),
            Pair(translate("Shopping Bag"), "Shopping Bag"),
            Pair(translate("Suitcase"), "Suitcase"),
            Pair(translate("Tote Bag"), "Tote Bag"),
            Pair(translate("Wallet"), "Wallet"),
            Pair(translate("Other"), "Other")
        )

        lovProblemDetailsElectronicsPhones = mapOf<String, String>(
            Pair(translate("Blackberry"), "Blackberry"),
            Pair(translate("Camera"), "Camera"),
            Pair(translate("Cell Phone"), "Cell Phone"),
            Pair(translate("Computer/Laptop"), "Computer/Laptop"),
            Pair(translate("Handheld Organizer/PDA"), "Handheld Organizer/PDA"),
            Pair(translate("MP3 Player/iPod"), "MP3 Player/iPod"),
            Pair(translate("Pager"), "Pager"),
            Pair(translate("Other"), "Other")
        )

        lovProblemDetailsJewelry = mapOf<String, String>(
            Pair(translate("Bracelet"), "Bracelet"),
            Pair(translate("Earring"), "Earring"),
            Pair(translate("Necklace"), "Necklace"),
            Pair(translate("Ring"), "Ring"),
            Pair(translate("Watch"), "Watch"),
            Pair(translate("Other"), "Other")
        )

        lovProblemDetailsMusicalInstrument = mapOf<String, String>(
            Pair(translate("Cello"), "Cello"),
            Pair(translate("Guitar"), "Guitar"),
            Pair(translate("Horn"), "Horn"),
            Pair(translate("Keyboard"), "Keyboard"),
            Pair(translate("Saxophone"), "Saxophone"),
            Pair(translate("Violin"), "Violin"),
            Pair(translate("Other"), "Other")
        )

        lovProblemDetailsSportsEquipment = mapOf<String, String>(
            Pair(translate("Ball"), "Ball"),
            Pair(translate("Bat"), "Bat"),
            Pair(translate("Racquet"), "Racquet"),
            Pair(translate("Other"), "Other")
        )

        lovProblemDetailsOther = mapOf<String, String>(
            Pair(translate("Keys"), "Keys"),
            Pair(translate("Passport"), "Passport"),
            Pair(translate("Religious Item"), "Religious Item"),
            Pair(translate("Stroller"), "Stroller"),
            Pair(translate("Toy"), "Toy"),
            Pair(translate("Umbrella"), "Umbrella"),
            Pair(translate("Other"), "Other")
        )

        // A read-only text field fixed to "Lost Property", so every report of this type carries
        // the same problem value.
        problem = TextField(
            "problem", "problem",
            InputState.READONLY, this._problem
        )

        problemType = OptionField(
            "problemDetails", "problemType",
            lov = lovProblemType
        )

        // problemType gets its own handler instead of onChangeHandler, because a change here must
        // also reload the options of problemDetails.
        problemType.setOnValueChanged(::onProblemTypeChanged)

        // No lov is given here, so the field has no options until onProblemTypeChanged loads a
        // detail map for the chosen type.
        problemDetails = OptionField(
            "additionalDetails", "problemDetails"
        )

        problemDetails.setOnValueChanged(::onChangeHandler)

        itemLocation = OptionField(
            "ItemLocation", "itemLocation",
            lov = lovItemLocation
        )

        itemLocation.setOnValueChanged(::onChangeHandler)

        pickUpAddress = TextField(
            "PickUpLocation", "pickUpAddress", maxLength = 255
        )

        pickUpAddress.setOnValueChanged(::onChangeHandler)

        // Both yes/no fields turn true and false into the two codes given here, not into raw
        // booleans.
        isPickUpAddressinNYC = BooleanField(
            "isAddressinNYC", "isPickUpAddressinNYC",
            outTrue = "614110000", outFalse = "614110001"
        )

        isDropOffAddressinNYC = BooleanField(
            "isDestinationAddressinNYC", "isDropOffAddressinNYC",
            outTrue = "614110000", outFalse = "614110001"
        )

        pickUpTime = DateField(
            "pickUpTime", "pickUpTime"
        )

        // alwaysNotify is set before the handler is attached, on both time fields and on
        // dateTimeObserved further down.
        pickUpTime.alwaysNotify = true
        pickUpTime.setOnValueChanged(::onChangeHandler)

        dropOffTime = DateField(
            "dropOffTime", "dropOffTime"
        )

        dropOffTime.alwaysNotify = true
        dropOffTime.setOnValueChanged(::onChangeHandler)

        description = TextField("description",
            "description", maxLength = 500)

        description.setOnValueChanged(::onChangeHandler)

        // A read-only constant that getFormData sends as is with every report.
        ridingInTheTaxi = TextField(
            "RidingInTheTaxi", "ridingInTheTaxi",
            InputState.READONLY,
            this._ridingInTheTaxi
        )

        // A read-only field fixed to false, sent by getFormData on each submission.
        continueWithReport = BooleanField(
            "ContinueWithReport", "continueWithReport",
            InputState.READONLY, false
        )

        // The pattern allows exactly one digit, one letter and then two digits, for example
        // "1A23". That is four characters, which matches maxLength.
        taxiMedallion = TextField(
            "taxiMedallion", "taxiMedallion",
            InputState.OPTIONAL, maxLength = 4,
            pattern = "^[0-9][a-zA-Z][0-9]{2}$"
        )

        taxiMedallion.setOnValueChanged(::onChangeHandler)

        taxiLicenseNumber = TextField(
            "LicenseNumber", "taxiLicenseNumber",
            InputState.OPTIONAL,
            maxLength = 50
        )

        taxiLicenseNumber.setOnValueChanged(::onChangeHandler)

        // Uses lovPaymentType, so the two allowed choices are the public paymentTypeCash and
        // paymentTypeCard labels.
        taxiPaymentType = OptionField(
            "TaxiPaymentType", "taxiPaymentType",
            InputState.OPTIONAL,
            lov = lovPaymentType
        )

        taxiPaymentType.setOnValueChanged(::onChangeHandler)

        // paymentAmount is never written to the form data under its own key. getFormData appends
        // it to the description instead.
        paymentAmount = TextField(
            "paymentAmount", "paymentAmount",
            InputState.OPTIONAL,
            maxLength = 7
        )

        paymentAmount.setOnValueChanged(::onChangeHandler)

        // The base form's single address is turned off here.
        address.inputState = InputState.IGNORED

        // Contact details are always included, and the user can't turn them off because the field
        // is read-only.
        includeContactInfo.setValue(true)
        includeContactInfo.inputState = InputState.READONLY

        // dateTimeObserved is read-only, and getFormData sets it to the current time.
        dateTimeObserved.inputState = InputState.READONLY
        dateTimeObserved.alwaysNotify = true
        dateTimeObserved.setOnValueChanged(::onChangeHandler)

        // At most three attachments, and none are required.
        attachments.inputState = InputState.OPTIONAL
        attachments.maxCount = 3

        isInitialized = true
    }

    /**
     * suppressEvent is held true while problemDetails is being changed, and both fields are
     * collected in changedFieldList. One raiseFieldChangedEvent then reports them together at the
     * end. A null type clears the selection but keeps the previous options. A non-null value that
     * matches no label falls through every branch and leaves problemDetails unchanged, but it is
     * still added to the list.
     */
    protected fun onProblemTypeChanged(field: FormField) {
        suppressEvent = true
        changedFieldList += field
        val problemType = field.value
        when (problemType) {
            this._problemTypeClothingGlasses -> {
                // The selection is cleared before the options are swapped, so no detail from the
                // old list stays selected under the new type.
                problemDetails.runTransaction {
                    setSelectedKey(null)
                    setOptions(lovProblemDetailsClothingGlasses)
                }
            }
            this._problemTypeBookStationary -> {
                problemDetails.runTransaction {
                    setSelectedKey(null)
                    setOptions(lovProblemDetailsBookStationery)
                }
            }
            this._problemTypeBagWallet -> {
                problemDetails.runTransaction {
                    setSelectedKey(null)
                    setOptions(lovProblemDetailsBagWallet)
                }
            }
            this._problemTypeElectronicsPhones -> {
                problemDetails.runTransaction {
                    setSelectedKey(null)
                    setOptions(lovProblemDetailsElectronicsPhones)
                }
            }
            this._problemTypeJewelry -> {
                problemDetails.runTransaction {
                    setSelectedKey(null)
                    setOptions(lovProblemDetailsJewelry)
                }
            }
            this._problemTypeMusicalInstrument -> {
                problemDetails.runTransaction {
                    setSelectedKey(null)
                    setOptions(lovProblemDetailsMusicalInstrument)
                }
            }
            this._problemTypeSportsEquipment -> {
                problemDetails.runTransaction {
                    setSelectedKey(null)
                    setOptions(lovProblemDetailsSportsEquipment)
                }
            }
            this._problemTypeOther -> {
                problemDetails.runTransaction {
                    setSelectedKey(null)
                    setOptions(lovProblemDetailsOther)
                }
            }
            null -> {
                problemDetails.setSelectedKey(null)
            }
        }

        changedFieldList += problemDetails
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    /**
     * Events are suppressed while the base fields and this form's fields are reset, and one change
     * event is raised after all of them. problemDetails is not reset directly in this list, while
     * problemType is reset last.
     */
    override fun clear() {
        suppressEvent = true

        super.clear()

        pickUpTime.setDate(null)
        dropOffTime.setDate(null)
        itemLocation.setSelectedKey(null)
        description.setText(null)
        taxiLicenseNumber.setText(null)
        taxiMedallion.setText(null)
        taxiPaymentType.setSelectedKey(null)
        paymentAmount.setText(null)
        problemType.setSelectedKey(null)

        suppressEvent = false
        raiseFieldChangedEvent()
    }

    /**
     * The timestamp is set before super.getFormData() builds the base map, so each call stamps the
     * report with the moment it is submitted. The cast requires the base map to be mutable.
     */
    override fun getFormData(): Map<String, Any?> {
        setDateTimeObserved(Date())
        val formData = super.getFormData() as MutableMap<String, Any?>
        formData.put(continueWithReport.id, continueWithReport.payload)
        formData.put(ridingInTheTaxi.id, ridingInTheTaxi.payload)
        formData.put(problem.id, problem.payload)
        formData.put(problemType.id, problemType.payload)
        formData.put(problemDetails.id, problemDetails.payload)

        formData.put(pickUpTime.id, pickUpTime.payload)
        formData.put(dropOffTime.id, dropOffTime.payload)
        formData.put(itemLocation.id, itemLocation.payload)
        formData.put(taxiLicenseNumber.id, taxiLicenseNumber.payload)
        formData.put(taxiPaymentType.id, taxiPaymentType.payload)

        // The description is rebuilt from the typed text plus the optional extras. For example,
        // the text "Left on seat" with payloads "25" and "1A23" becomes "Left on seat; Payment
        // Amount: $25; Medallion #: 1A23". An empty description gives just the suffixes, starting
        // with "; ".
        val id = this.description.id
        val builder = StringBuilder(this.description.payload?.toString().orEmpty())

        // The check uses the field's text, but the value appended is its payload. A blank or null
        // text leaves that suffix out.
        if (!this.paymentAmount.text.isNullOrBlank()) {
            builder.append(this._appendPaymentAmountInDescription)
            builder.append(this.paymentAmount.payload)
        }

        if (!this.taxiMedallion.text.isNullOrBlank()) {
            builder.append(this._appendMedallionNumberInDescription)
            builder.append(this.taxiMedallion.payload)
        }

        // This write uses description's id, so it replaces any description entry already in the
        // map.
        formData.put(id, builder.toString())

        return formData
    }

    /**
     * This form's fields are appended after the base class's invalid fields, in a fixed order.
     * taxiLicenseNumber, taxiPaymentType, paymentAmount and pickUpAddress are not checked here. An
     * empty result means the form passed these checks.
     */
    override fun validate(): List<FormField> {
        val result = super.validate() as MutableList<FormField>
        if (!problemType.isValid) {
            result += problemType
        }
        if (!problemDetails.isValid) {
            result += problemDetails
        }
        if (!pickUpTime.isValid) {
            result += pickUpTime
        }
        if (!dropOffTime.isValid) {
            result += dropOffTime
        }
        if (!itemLocation.isValid) {
            result += itemLocation
        }
        if (!description.isValid) {
            result += description
        }
        if (!taxiMedallion.isValid) {
            result += taxiMedallion
        }
        return result
    }
}
