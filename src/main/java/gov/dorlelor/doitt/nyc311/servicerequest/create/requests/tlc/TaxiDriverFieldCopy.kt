/*
 * Groups the taxi and car-service complaint inputs into one composite form field whose nine child
 * text fields report every change back through a single handler. A vehicle type string passed to
 * updateChildFieldsFromVehicleType decides which children are optional or ignored and whether the
 * composite is required. The payload getter and encodeVehicleInfo then read only the non-ignored,
 * non-blank children. For Car Service, encodeVehicleInfo must run before payload is read, because
 * it picks the license value that payload sends. isValid validates every child and, when the
 * composite is required, also demands that at least one car-service value be filled in.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.tlc

import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.FormField.ValidationError
import app.form.field.OptionField
import app.form.field.TextField

/**
 * The default IGNORED state holds until updateChildFieldsFromVehicleType is called with a known
 * vehicle type.
 */
class TaxiDriverFieldCopy(id: String, name: String, inputState: InputState = InputState.IGNORED) : FormField(id, name, inputState) {

    private var isValid = false

    /**
     * Children that changed since the parent listener was last raised; it grows while events are
     * suppressed and is emptied right after each notification.
     */
    val changedFieldList = HashSet<FormField>()

    companion object {
        // Every group here is optional, so the empty string matches; the field's minLength and
        // maxLength of 4 bound the full value separately.
        const val REGEX_MEDALLION = "[0-9]?(((?<=[0-9])[A-Z]?(?<=[A-Z])[0-9]?)?(?<=([A-Z][0-9]?))[0-9]?)?"
        // Used with the five-character length bounds on permitNumber; as with the medallion
        // pattern, each part is optional.
        const val REGEX_PERMIT  = "[A-Z]?((?<=[A-Z])[A-Z]?((?<=[A-Z]{2})[0-9]?(?<=[0-9])[0-9]?(?<=[0-9])[0-9]?)?)?"
        // Allows letters and digits with optional spaces before and after them, but no spaces
        // between them.
        const val REGEX_PLATE = "^ *[0-9a-zA-Z]* *\$"
    }

    /**
     * Compared against OptionField.selectedKey and the string passed to
     * updateChildFieldsFromVehicleType, so it must equal the option key exactly.
     */
    @Suppress("PrivatePropertyName")
    private val vehicleTypeYellowTaxi = "Yellow Taxi"

    @Suppress("PrivatePropertyName")
    private val vehicleTypeGreenTaxi = "Green Taxi"

    @Suppress("PrivatePropertyName")
    private val vehicleTypeCarService = "Car Service"

    /**
     * When true, child changes are only recorded in changedFieldList and the parent listener is
     * not raised; clear() sets it so it can batch nine resets into one event.
     */
    private var suppressEvent: Boolean = false

    /**
     * Each child routes its onValueChanged to this composite's handler, so the parent listener
     * sees the composite rather than the individual child.
     */
    val medallionNumber = TextField(id = "taxiMedallion", name = "medallionNumber", minLength = 4, maxLength = 4, pattern = REGEX_MEDALLION)
        .apply { onValueChanged = this@TaxiDriverFieldCopy::onValueChangedHandler }

    val driversLicense = TextField(id = "LicenseNumber", name = "driversLicense", maxLength = 12)
        .apply { onValueChanged = this@TaxiDriverFieldCopy::onValueChangedHandler }

    val driverName = TextField(id = "driverName", name = "driverName", maxLength = 50)
        .apply { onValueChanged = this@TaxiDriverFieldCopy::onValueChangedHandler }

    val permitNumber = TextField(id = "permitNumber", name = "permitNumber", minLength = 5, maxLength = 5, pattern = REGEX_PERMIT)
        .apply { onValueChanged = this@TaxiDriverFieldCopy::onValueChangedHandler }

    /**
     * Shares the id "LicenseNumber" with driversLicense, so both the car-service license and the
     * driver's license are sent under the same payload key.
     */
    val licensePlate = TextField(id = "LicenseNumber", name = "licensePlate", maxLength = 12, pattern = REGEX_PLATE)
        .apply { onValueChanged = this@TaxiDriverFieldCopy::onValueChangedHandler }

    val carTlcLicense = TextField(id = "carTlcLicense", name = "carTlcLicense", maxLength = 12)
        .apply { onValueChanged = this@TaxiDriverFieldCopy::onValueChangedHandler }

    val carServiceName = TextField(id = "carServiceName", name = "carServiceName", maxLength = 100)
        .apply { onValueChanged = this@TaxiDriverFieldCopy::onValueChangedHandler }

    val carServicePhone = TextField(id = "carServicePhone", name = "carServicePhone", maxLength = 10)
        .apply { onValueChanged = this@TaxiDriverFieldCopy::onValueChangedHandler }

    val carServiceLicense = TextField(id = "carServiceLicense", name = "carServiceLicense", maxLength = 12)
        .apply { onValueChanged = this@TaxiDriverFieldCopy::onValueChangedHandler }

    override val payload: Map<String, Any?>
        get() = mutableMapOf<String, Any?>().apply {
            // A child is sent only if its vehicle type left it non-ignored and it holds non-blank
            // text.
            if (medallionNumber.inputState != InputState.IGNORED) {
                if (!medallionNumber.text.isNullOrBlank()) {
                    this[medallionNumber.id] = medallionNumber.payload
                }
            }

            if (permitNumber.inputState != InputState.IGNORED) {
                if (!permitNumber.text.isNullOrBlank()) {
                    // The permit value is written under the medallion field's id, so it lands on
                    // the same key a medallion value would use.
                    this[medallionNumber.id] = permitNumber.payload
                }
            }

            // carTlcLicense is non-ignored only for Car Service. That case sends the license value
            // chosen by encodeVehicleInfo; every other vehicle type sends the driver's license
            // instead.
            if (carTlcLicense.inputState != InputState.IGNORED) {
                // carServiceValueForLicenseNumber is lateinit and is only read when this flag is
                // set, and only encodeVehicleInfo sets the flag.
                if (carServiceLicenseFound) {
                    this[licensePlate.id] = carServiceValueForLicenseNumber
                }
            } else if (driversLicense.inputState != InputState.IGNORED) {
                if (!driversLicense.text.isNullOrBlank()) {
                    this[driversLicense.id] = driversLicense.payload
                }
            }

            if (driverName.inputState != InputState.IGNORED) {
                if (!driverName.text.isNullOrBlank()) {
                    this[driverName.id] = driverName.payload
                }
            }
        }

    /**
     * Nothing is recorded when no parent listener is attached, so changedFieldList stays empty in
     * that case.
     */
    private fun onValueChangedHandler(field: FormField) {
        if (onValueChanged != null) {
            changedFieldList.add(field)

            if (!suppressEvent) {
                onValueChanged?.invoke(this@TaxiDriverFieldCopy)
                // Clearing after the callback lets the listener inspect changedFieldList while it
                // runs.
                changedFieldList.clear()
            }
        }
    }

    internal fun clear() {
        // Suppression is turned on before the resets so each setText only adds its field to
        // changedFieldList.
        suppressEvent = true
        medallionNumber.setText(null)
        driversLicense.setText(null)
        driverName.setText(null)
        permitNumber.setText(null)
        licensePlate.setText(null)
        carTlcLicense.setText(null)
        carServiceName.setText(null)
        carServicePhone.setText(null)
        carServiceLicense.setText(null)
        // Suppression must be lifted before the single notification below, or later edits would
        // keep accumulating silently.
        suppressEvent = false

        // Raise onValueChanged once after all fields are updated instead of once per field.
        onValueChanged?.let {
            it.invoke(this@TaxiDriverFieldCopy)
            changedFieldList.clear()
        }
    }

    /**
     * Builds a pipe-prefixed text of the extra vehicle details for the selected type; Yellow Taxi
     * and unknown keys produce an empty string. Example for Car Service with plate "ABC123" and
     * driver's license "D555": the plate becomes the license value and the result is "|Driver's
     * TLC Lic:D555".
     */
    fun encodeVehicleInfo(vehicleType: OptionField): String {
        val encodedVehicleInfo = StringBuilder()
        when (vehicleType.selectedKey) {
            vehicleTypeGreenTaxi -> {
                if (permitNumber.inputState != InputState.IGNORED) {
                    if (!permitNumber.text.isNullOrBlank()) {
                        encodedVehicleInfo
                            .append("|Permit #:")
                            .append(permitNumber.payload)
                    }
                }

                if (licensePlate.inputState != InputState.IGNORED) {
                    if (!licensePlate.text.isNullOrBlank()) {
                        encodedVehicleInfo
                            .append("|Lic Plate:")
                            .append(licensePlate.payload)
                    }
                }
            }

            vehicleTypeCarService -> {
                // The flag is reset only when Car Service is selected, so a value chosen by an
                // earlier Car Service call stays set for other vehicle types.
                carServiceLicenseFound = false
                if (carServiceName.inputState != InputState.IGNORED) {
                    if (!carServiceName.text.isNullOrBlank()) {
                        encodedVehicleInfo
                            .append("|Car Service Company Name:")
                            .append(carServiceName.payload)
                    }
                }

                if (carServicePhone.inputState != InputState.IGNORED) {
                    if (!carServicePhone.text.isNullOrBlank()) {
                        encodedVehicleInfo
                            .append("|Car Service Company Phone:")
                            .append(carServicePhone.payload)
                    }
                }

                // The first license number found becomes the license number value; later ones are encoded here.
                if (licensePlate.inputState != InputState.IGNORED) {
                    // The plate is checked first, so it always wins when present; the later checks
                    // run in a fixed priority order: car TLC license, driver's license, car
                    // service license.
                    if (!licensePlate.text.isNullOrBlank()) {
                        carServiceValueForLicenseNumber = licensePlate.payload.toString()
                        carServiceLicenseFound = true
                    }
                }

                if (carTlcLicense.inputState != InputState.IGNORED) {
                    if (!carTlcLicense.text.isNullOrBlank()) {
                        // Once a license value has been chosen, this and any later license numbers
                        // are appended to the text instead.
                        if (carServiceLicenseFound) {
                            encodedVehicleInfo
                                .append("|Car's TLC Lic:")
                                .append(carTlcLicense.payload)
                        } else {
                            carServiceValueForLicenseNumber = carTlcLicense.payload.toString()
                            carServiceLicenseFound = true
                        }
                    }
                }

                if (driversLicense.inputState != InputState.IGNORED) {
                    if (!driversLicense.text.isNullOrBlank()) {
                        if (carServiceLicenseFound) {
                            encodedVehicleInfo
                                .append("|Driver's TLC Lic:")
                                .append(driversLicense.payload)
                        } else {
                            carServiceValueForLicenseNumber = driversLicense.payload.toString()
                            carServiceLicenseFound = true
                        }
                    }
                }

                if (carServiceLicense.inputState != InputState.IGNORED) {
                    if (!carServiceLicense.text.isNullOrBlank()) {
                        if (carServiceLicenseFound) {
                            encodedVehicleInfo
                                .append("|Car Service Lic:")
                                .append(carServiceLicense.payload)
                        } else {
                            carServiceValueForLicenseNumber = carServiceLicense.payload.toString()
                            carServiceLicenseFound = true
                        }
                    }
                }
            }
        }

        return encodedVehicleInfo.toString()
    }

    /**
     * Written only by encodeVehicleInfo and read by payload; it stays false until a Car Service
     * encoding finds a non-blank license.
     */
    private var carServiceLicenseFound: Boolean = false
    private lateinit var carServiceValueForLicenseNumber: String


    /**
     * Returns false if any child fails. It also returns false when the composite is REQUIRED and
     * all six car-service values are blank; only Car Service sets REQUIRED.
     */
    override fun isValid(): Boolean {
        // Previous composite errors are dropped so each call reports only the current state.
        clearValidationErrors()

        // Every child is validated, so each one records its own errors.
        val isFieldsValid = medallionNumber.isValid() and
            driversLicense.isValid() and
            driverName.isValid() and
            permitNumber.isValid() and
            licensePlate.isValid() and
            carTlcLicense.isValid() and
            carServiceName.isValid() and
            carServicePhone.isValid() and
            carServiceLicense.isValid()

        if (isFieldsValid) {
            // When required, at least one of the car service values must be filled in.
            if (this@TaxiDriverFieldCopy.inputState == InputState.REQUIRED &&
                licensePlate.text.isNullOrBlank() &&
                carTlcLicense.text.isNullOrBlank() &&
                carServiceName.text.isNullOrBlank() &&
                carServicePhone.text.isNullOrBlank() &&
                driversLicense.text.isNullOrBlank() &&
                carServiceLicense.text.isNullOrBlank()) {
                // Medallion, permit and driver name are not part of this check, so filling only
                // those still fails when the composite is required.
                addValidationError(ValidationError.INVALID_FIELD)
                return false
            }
        } else {
            // A child failure also adds a composite error, while the child keeps its own specific
            // errors.
            addValidationError(ValidationError.INVALID_FIELD)
        }

        return isFieldsValid
    }

    /**
     * Only stores the flag; isValid() recomputes its result from the children and does not read
     * it.
     */
    override fun setValid(isValid: Boolean) {
        this.isValid = isValid
    }

    /**
     * Sets the input states of the child fields based on the vehicle type selection.
     */
    internal fun updateChildFieldsFromVehicleType(vehicleTypeFieldValue: String?) {
        // Each branch sets all ten input states, the composite's and every child's, so switching
        // vehicle types never leaves a state from the previous choice.
        when (vehicleTypeFieldValue) {
            vehicleTypeYellowTaxi -> {
                this@TaxiDriverFieldCopy.inputState = InputState.OPTIONAL
                driverName.inputState = InputState.OPTIONAL
                driversLicense.inputState = InputState.OPTIONAL
                medallionNumber.inputState = InputState.OPTIONAL

                permitNumber.inputState = InputState.IGNORED
                licensePlate.inputState = InputState.IGNORED
                carTlcLicense.inputState = InputState.IGNORED
                carServiceName.inputState = InputState.IGNORED
                carServicePhone.inputState = InputState.IGNORED
                carServiceLicense.inputState = InputState.IGNORED
            }

            vehicleTypeGreenTaxi -> {
                this@TaxiDriverFieldCopy.inputState = InputState.OPTIONAL
                driverName.inputState = InputState.OPTIONAL
                driversLicense.inputState = InputState.OPTIONAL

                medallionNumber.inputState = InputState.IGNORED
                permitNumber.inputState = InputState.OPTIONAL
                licensePlate.inputState = InputState.OPTIONAL

                carTlcLicense.inputState = InputState.IGNORED
                carServiceName.inputState = InputState.IGNORED
                carServicePhone.inputState = InputState.IGNORED
                carServiceLicense.inputState = InputState.IGNORED
            }

            // Car Service is the only branch that makes the composite REQUIRED, which turns on the
            // at-least-one-value check in isValid.
            vehicleTypeCarService -> {
                this@TaxiDriverFieldCopy.inputState = InputState.REQUIRED
                driverName.inputState = InputState.OPTIONAL
                driversLicense.inputState = InputState.OPTIONAL

                medallionNumber.inputState = InputState.IGNORED
                permitNumber.inputState = InputState.IGNORED
                licensePlate.inputState = InputState.OPTIONAL
                carTlcLicense.inputState = InputState.OPTIONAL
                carServiceName.inputState = InputState.OPTIONAL
                carServicePhone.inputState = InputState.OPTIONAL
                carServiceLicense.inputState = InputState.OPTIONAL
            }

            else -> {
                // Null or any unrecognised key ignores the composite and every child, so payload
                // and encodeVehicleInfo then produce nothing.
                inputState = InputState.IGNORED
                driverName.inputState = InputState.IGNORED
                driversLicense.inputState = InputState.IGNORED
                medallionNumber.inputState = InputState.IGNORED
                permitNumber.inputState = InputState.IGNORED
                licensePlate.inputState = InputState.IGNORED
                carTlcLicense.inputState = InputState.IGNORED
                carServiceName.inputState = InputState.IGNORED
                carServicePhone.inputState = InputState.IGNORED
                carServiceLicense.inputState = InputState.IGNORED
            }
        }
    }

}
