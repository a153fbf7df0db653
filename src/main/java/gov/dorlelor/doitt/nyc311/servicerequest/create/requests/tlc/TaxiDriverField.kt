/*
 * Gathers the TLC vehicle and driver sub-fields into one composite form field whose active
 * children, validation and output depend on the chosen vehicle type.
 * updateChildFieldsFromVehicleType sets each child to OPTIONAL or IGNORED, and those states then
 * steer isValid, getPayload and encodeVehicleInfo. Every child reports its edits through
 * onValueChangedHandler into changedFieldList, and raiseFieldChangedEvent forwards them to this
 * field's own listener unless suppressEvent holds them back during a batch. For car service,
 * encodeVehicleInfo picks the license value that getPayload later emits, so it must run before
 * getPayload.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.tlc

import app.form.field.BooleanField
import app.form.field.FormField as Field
import app.form.field.FormField.InputState as InputState2
import app.form.field.FormField.ValidationError
import app.form.field.OptionField
import app.form.field.TextField
import java.util.HashSet

/**
 * Its own state defaults to IGNORED, and every child starts IGNORED, so nothing is collected until
 * updateChildFieldsFromVehicleType picks a type.
 */
class TaxiDriverField(id: String, name: String, inputState: InputState2 = InputState2.IGNORED) : Field(id, name, inputState) {
    companion object {
        /**
         * Built from optional pieces chained by lookbehinds, so a letter can only follow a digit
         * and the trailing digits only follow a letter; "1A23" matches in full.
         */
        const val REGEX_MEDALLION = "[0-9]?(((?<=[0-9])[A-Z]?(?<=[A-Z])[0-9]?)?(?<=([A-Z][0-9]?))[0-9]?)?"
        /**
         * Anchored full medallion form: one digit, one letter of either case, then exactly two
         * digits.
         */
        const val REGEX_MEDALLION_PATTERN = "^[0-9][a-zA-Z][0-9]{2}\$"
        /**
         * Same chaining idea as REGEX_MEDALLION: up to two capitals, then up to three digits once
         * two capitals precede them; with the field's fixed length of 5, "AB123" is the full
         * shape.
         */
        const val REGEX_PERMIT = "[A-Z]?((?<=[A-Z])[A-Z]?((?<=[A-Z]{2})[0-9]?(?<=[0-9])[0-9]?(?<=[0-9])[0-9]?)?)?"

        // REGEX_PLATE allows for any combination of digits and characters (upper or lower case) both starting and ending
        // with zero or more space characters.
        const val REGEX_PLATE = "^ *[0-9a-zA-Z]* *\$"
    }

    /**
     * Set only by the car-service branch of encodeVehicleInfo, and it guards the read in
     * getPayload, since reading the lateinit value before its first assignment throws.
     */
    private var carServiceLicenseFound = false
    /**
     * The first non-blank license value that encodeVehicleInfo finds, taken from plate, car TLC,
     * driver's license, then car service license, in that order.
     */
    private lateinit var carServiceValueForLicenseNumber: String
    /**
     * True while clear or updateChildFieldsFromVehicleType change several children, so their
     * changes collect in changedFieldList and go out in one flush.
     */
    private var suppressEvent = false

    /**
     * Being a set, a child edited several times in one batch is reported once, and in no fixed
     * order.
     */
    val changedFieldList = HashSet<Field>()

    /**
     * Compared with both the selected option key and the raw vehicle type value, so these strings
     * must match those keys exactly.
     */
    private val vehicleTypeYellowTaxi = "Yellow Taxi"
    private val vehicleTypeGreenTaxi = "Green Taxi"
    private val vehicleTypeCarService = "Car Service"

    /**
     * Starts true; when false and car-service mode is off, isValid skips the taxi children and
     * getPayload and the green-taxi branch of encodeVehicleInfo emit nothing.
     */
    val shouldValidateTaxi = BooleanField("shouldValidateTaxi", "shouldValidateTaxi", value = true).apply {
        this.onValueChanged = this@TaxiDriverField::onValueChangedHandler
    }

    val medallionNumber = TextField("taxiMedallion", "medallionNumber", inputState = InputState2.IGNORED, minLength = 4, maxLength = 4, pattern = REGEX_MEDALLION).apply {
        this.onValueChanged = this@TaxiDriverField::onValueChangedHandler
    }
    /**
     * Shares the id "LicenseNumber" with licensePlate, so both end up under the same payload key.
     */
    val driversLicense = TextField("LicenseNumber", "driversLicense", inputState = InputState2.IGNORED, maxLength = 12).apply {
        this.onValueChanged = this@TaxiDriverField::onValueChangedHandler
    }

    /**
     * Accepts letter runs joined by an apostrophe, a right single quote, a space or a hyphen, such
     * as "Mary-Ann O'Neil"; a leading or trailing separator fails.
     */
    val driverName = TextField("driverName",
            "driverName",
            inputState = InputState2.IGNORED,
            maxLength = 50,
            pattern = "^[A-Za-z]+(?:['\u2019 -][A-Za-z]+)*(?:[A-Za-z]+(?:['\u2019 -][A-Za-z]+)*)?\$").apply {
        this.onValueChanged = this@TaxiDriverField::onValueChangedHandler
    }
    val permitNumber = TextField("permitNumber", "permitNumber", inputState = InputState2.IGNORED, minLength = 5, maxLength = 5, pattern = REGEX_PERMIT).apply {
        this.onValueChanged = this@TaxiDriverField::onValueChangedHandler
    }
    val licensePlate = TextField("LicenseNumber", "licensePlate", inputState = InputState2.IGNORED, maxLength = 12, pattern = REGEX_PLATE).apply {
        this.onValueChanged = this@TaxiDriverField::onValueChangedHandler
    }
    val carTlcLicense = TextField("carTlcLicense", "carTlcLicense", inputState = InputState2.IGNORED, maxLength = 12).apply {
        this.onValueChanged = this@TaxiDriverField::onValueChangedHandler
    }
    val carServiceName = TextField("carServiceName", "carServiceName", inputState = InputState2.IGNORED, maxLength = 100).apply {
        this.onValueChanged = this@TaxiDriverField::onValueChangedHandler
    }
    /**
     * Exactly ten digits, with no separators.
     */
    val carServicePhone = TextField("carServicePhone", "carServicePhone", inputState = InputState2.IGNORED, maxLength = 10, pattern = """\d{10}""").apply {
        this.onValueChanged = this@TaxiDriverField::onValueChangedHandler
    }
    val carServiceLicense = TextField("carServiceLicense", "carServiceLicense", inputState = InputState2.IGNORED, maxLength = 12).apply {
        this.onValueChanged = this@TaxiDriverField::onValueChangedHandler
    }

    /**
     * The only children emitted are those that are active and not blank; any other field
     * contributes no key, and an empty map is returned rather than null.
     */
    override fun getPayload(): Map<String, Any?>? {
        val output = mutableMapOf<String, Any?>()
        // An active car TLC license means car-service mode, because only that vehicle type turns
        // it on.
        if (carTlcLicense.inputState != InputState2.IGNORED) {
            if (driverName.inputState != InputState2.IGNORED && !driverName.text.isNullOrBlank()) {
                output[driverName.id] = driverName.getPayload()
            }
            if (carServiceLicenseFound) {
                // Uses the license picked by encodeVehicleInfo under the shared "LicenseNumber"
                // key; if encodeVehicleInfo has not run for car service, this key is left out.
                output[licensePlate.id] = carServiceValueForLicenseNumber
            }
        } else if (shouldValidateTaxi.value == true) {
            if (driverName.inputState != InputState2.IGNORED && !driverName.text.isNullOrBlank()) {
                output[driverName.id] = driverName.getPayload()
            }
            if (driversLicense.inputState != InputState2.IGNORED && !driversLicense.text.isNullOrBlank()) {
                output[driversLicense.id] = driversLicense.getPayload()
            }
            if (medallionNumber.inputState != InputState2.IGNORED && !medallionNumber.text.isNullOrBlank()) {
                output[medallionNumber.id] = medallionNumber.getPayload()
            }
            if (permitNumber.inputState != InputState2.IGNORED && !permitNumber.text.isNullOrBlank()) {
                // The permit goes under the medallion's id; the vehicle-type states never make
                // medallion and permit active together, so one value is written there.
                output[medallionNumber.id] = permitNumber.getPayload()
            }
        }

        return output
    }

    /**
     * True whenever car-service mode is off, which includes having no vehicle type selected.
     */
    private fun isTaxi(): Boolean {
        return carTlcLicense.inputState == InputState2.IGNORED
    }

    /**
     * Every child's onValueChanged points here, so a single edit is recorded and then flushed
     * right away unless a batch is in progress.
     */
    private fun onValueChangedHandler(field: Field) {
        changedFieldList.add(field)
        raiseFieldChangedEvent()
    }

    private fun raiseFieldChangedEvent() {
        // While suppressed, changes stay queued for the next flush instead of being lost.
        if (suppressEvent || changedFieldList.isEmpty()) {
            return
        }
        onValueChanged?.also {
            // Each queued child is passed to this field's own listener in turn.
            changedFieldList.forEach { field -> it.invoke(field) }
            changedFieldList.clear()
        }
        // Also clears when no listener is set, so changes made without one are dropped and never
        // replayed.
        changedFieldList.clear()
    }

    /**
     * Resets all children under suppression so the listener sees one flush of every changed child
     * instead of a call per reset.
     */
    internal fun clear() {
        suppressEvent = true
        shouldValidateTaxi.setValue(true)
        medallionNumber.setText(null)
        driversLicense.setText(null)
        driverName.setText(null)
        permitNumber.setText(null)
        licensePlate.setText(null)
        carTlcLicense.setText(null)
        carServiceName.setText(null)
        carServicePhone.setText(null)
        carServiceLicense.setText(null)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    /**
     * Builds a "|Label:value" string of extra details for the selected type; for example car
     * service with name "Acme" and phone "2125550100" gives "|Car Service Company Name:Acme|Car
     * Service Company Phone:2125550100". Yellow taxi and no selection give "".
     */
    fun encodeVehicleInfo(vehicleType: OptionField): String {
        val sb = StringBuilder()
        return when (vehicleType.selectedKey) {
            vehicleTypeGreenTaxi -> {
                if (shouldValidateTaxi.value == true) {
                    if (medallionNumber.inputState != InputState2.IGNORED &&
                            !medallionNumber.text.isNullOrBlank()) {
                        sb.append("|Medallion #:")
                        sb.append(medallionNumber.getPayload())
                    }
                    if (permitNumber.inputState != InputState2.IGNORED &&
                            !permitNumber.text.isNullOrBlank()) {
                        sb.append("|Permit #:")
                        sb.append(permitNumber.getPayload())
                    }
                    if (licensePlate.inputState != InputState2.IGNORED &&
                            !licensePlate.text.isNullOrBlank()) {
                        sb.append("|Lic Plate:")
                        sb.append(licensePlate.getPayload())
                    }
                }
                sb.toString()
            }
            vehicleTypeCarService -> {
                // Reset first so a license found on an earlier call does not leak into this one.
                carServiceLicenseFound = false
                if (carServiceName.inputState != InputState2.IGNORED &&
                        !carServiceName.text.isNullOrBlank()) {
                    sb.append("|Car Service Company Name:")
                    sb.append(carServiceName.getPayload())
                }
                if (carServicePhone.inputState != InputState2.IGNORED &&
                        !carServicePhone.text.isNullOrBlank()) {
                    sb.append("|Car Service Company Phone:")
                    sb.append(carServicePhone.getPayload())
                }
                if (licensePlate.inputState != InputState2.IGNORED &&
                        !licensePlate.text.isNullOrBlank()) {
                    // The first non-blank license becomes the payload value and is not appended;
                    // later ones are appended. With plate blank, car TLC "T1" and driver's license
                    // "D9", the value is "T1" and the string gains "|Driver's TLC Lic:D9".
                    carServiceValueForLicenseNumber = licensePlate.getPayload().toString()
                    carServiceLicenseFound = true
                }
                if (carTlcLicense.inputState != InputState2.IGNORED &&
                        !carTlcLicense.text.isNullOrBlank()) {
                    if (carServiceLicenseFound) {
                        sb.append("|Car's TLC Lic:")
                        sb.append(carTlcLicense.getPayload())
                    } else {
                        carServiceValueForLicenseNumber = carTlcLicense.getPayload().toString()
                        carServiceLicenseFound = true
                    }
                }
                if (driversLicense.inputState != InputState2.IGNORED &&
                        !driversLicense.text.isNullOrBlank()) {
                    if (carServiceLicenseFound) {
                        sb.append("|Driver's TLC Lic:")
                        sb.append(driversLicense.getPayload())
                    } else {
                        carServiceValueForLicenseNumber = driversLicense.getPayload().toString()
                        carServiceLicenseFound = true
                    }
                }
                if (carServiceLicense.inputState != InputState2.IGNORED &&
                        !carServiceLicense.text.isNullOrBlank()) {
                    if (carServiceLicenseFound) {
                        sb.append("|Car Service Lic:")
                        sb.append(carServiceLicense.getPayload())
                    } else {
                        carServiceValueForLicenseNumber = carServiceLicense.getPayload().toString()
                        carServiceLicenseFound = true
                    }
                }
                sb.toString()
            }
            else -> {
                // No taxi type selected
                // or, the selected option is vehicleTypeYellowTaxi
                // That means no vehicle info applicable
                ""
            }
        }
    }

    /**
     * Validates the child fields that are in use and checks that at least one of the relevant ones holds a value.
     *
     * @return true when the checked children are valid and a value is present; otherwise a validation error is recorded.
     */
    override fun isValid(): Boolean
        {
            // Clears errors from any earlier call so only this pass's result remains.
            clearValidationErrors()
            // Despite its name, this is true only when car-service mode is off and taxi checking
            // is turned off; then the five taxi children count as valid without being checked.
            val isNotTaxi = isTaxi() && shouldValidateTaxi.value != true
            val v1 = isNotTaxi || medallionNumber.isValid()
            val v2 = isNotTaxi || driversLicense.isValid()
            val v3 = isNotTaxi || driverName.isValid()
            val v4 = isNotTaxi || permitNumber.isValid()
            val v5 = isNotTaxi || licensePlate.isValid()
            // The car-service children are always checked, whatever the mode.
            val v6 = carTlcLicense.isValid()
            val v7 = carServiceName.isValid()
            val v8 = carServicePhone.isValid()
            val v9 = carServiceLicense.isValid()

            return if (v1 && v2 && v3 && v4 && v5 && v6 && v7 && v8 && v9) {
                // Only car service sets REQUIRED, and then at least one of these six values must
                // be non-blank; the driver's name alone does not satisfy it.
                if (inputState == InputState2.REQUIRED) {
                    if (!licensePlate.text.isNullOrBlank() ||
                            !carTlcLicense.text.isNullOrBlank() ||
                            !carServiceName.text.isNullOrBlank() ||
                            !carServicePhone.text.isNullOrBlank() ||
                            !driversLicense.text.isNullOrBlank() ||
                            !carServiceLicense.text.isNullOrBlank()) {
                        true
                    } else {
                        addValidationError(ValidationError.REQUIRED_VALUE_MISSING)
                        false
                    }
                } else {
                    // With taxi checking off, no value is needed; otherwise one active, non-blank
                    // taxi child must exist.
                    if (isNotTaxi) {
                        true
                    } else if ((medallionNumber.inputState != InputState2.IGNORED && !medallionNumber.text.isNullOrBlank()) ||
                            (driversLicense.inputState != InputState2.IGNORED && !driversLicense.text.isNullOrBlank()) ||
                            (driverName.inputState != InputState2.IGNORED && !driverName.text.isNullOrBlank()) ||
                            (permitNumber.inputState != InputState2.IGNORED && !permitNumber.text.isNullOrBlank()) ||
                            (licensePlate.inputState != InputState2.IGNORED && !licensePlate.text.isNullOrBlank())) {
                        true
                    } else {
                        addValidationError(ValidationError.REQUIRED_VALUE_MISSING)
                        false
                    }
                }
            } else {
                // A child failed its own checks, so a single INVALID_FIELD error is added and the
                // child's details stay with that child.
                addValidationError(ValidationError.INVALID_FIELD)
                false
            }
        }
        /**
         * Validity is computed only by isValid, so outside attempts to set it are ignored.
         */
        override fun setValid(v: Boolean) { }

    /**
     * Maps the vehicle type to child states: yellow taxi uses medallion, green taxi uses permit
     * and plate, car service uses the car-service children and is REQUIRED, and anything else,
     * including null, turns everything off.
     */
    internal fun updateChildFieldsFromVehicleType(vehicleTypeFieldValue: String?) {
        suppressEvent = true
        when (vehicleTypeFieldValue) {
            vehicleTypeYellowTaxi -> {
                this.inputState = InputState2.OPTIONAL
                driverName.inputState = InputState2.OPTIONAL
                driversLicense.inputState = InputState2.OPTIONAL
                medallionNumber.inputState = InputState2.OPTIONAL

                permitNumber.inputState = InputState2.IGNORED
                licensePlate.inputState = InputState2.IGNORED
                carTlcLicense.inputState = InputState2.IGNORED
                carServiceName.inputState = InputState2.IGNORED
                carServicePhone.inputState = InputState2.IGNORED
                carServiceLicense.inputState = InputState2.IGNORED
            }
            vehicleTypeGreenTaxi -> {
                this.inputState = InputState2.OPTIONAL
                driverName.inputState = InputState2.OPTIONAL
                driversLicense.inputState = InputState2.OPTIONAL
                permitNumber.inputState = InputState2.OPTIONAL
                licensePlate.inputState = InputState2.OPTIONAL

                medallionNumber.inputState = InputState2.IGNORED
                carTlcLicense.inputState = InputState2.IGNORED
                carServiceName.inputState = InputState2.IGNORED
                carServicePhone.inputState = InputState2.IGNORED
                carServiceLicense.inputState = InputState2.IGNORED
            }
            vehicleTypeCarService -> {
                this.inputState = InputState2.REQUIRED
                driverName.inputState = InputState2.OPTIONAL
                driversLicense.inputState = InputState2.OPTIONAL
                licensePlate.inputState = InputState2.OPTIONAL
                carTlcLicense.inputState = InputState2.OPTIONAL
                carServiceName.inputState = InputState2.OPTIONAL
                carServicePhone.inputState = InputState2.OPTIONAL
                carServiceLicense.inputState = InputState2.OPTIONAL

                medallionNumber.inputState = InputState2.IGNORED
                permitNumber.inputState = InputState2.IGNORED
            }
            else -> {
                this.inputState = InputState2.IGNORED
                driverName.inputState = InputState2.IGNORED
                driversLicense.inputState = InputState2.IGNORED
                medallionNumber.inputState = InputState2.IGNORED
                permitNumber.inputState = InputState2.IGNORED
                licensePlate.inputState = InputState2.IGNORED
                carTlcLicense.inputState = InputState2.IGNORED
                carServiceName.inputState = InputState2.IGNORED
                carServicePhone.inputState = InputState2.IGNORED
                carServiceLicense.inputState = InputState2.IGNORED
            }
        }
        suppressEvent = false
        // Flushes any child changes that were queued while the states were switched.
        raiseFieldChangedEvent()
    }
}
