/*
 * Builds a broken parking meter report form on top of Request, where the user picks a meter, a
 * problem detail from a fixed list and a Street or Lot location type, and writes a required
 * description. When a meter object is set, getFormData turns its street fields into the address
 * text before asking the base for its map. It then adds every field's payload along with
 * "uniqueType" and "uniqueId" keys built from the meter. clear and validate follow the same
 * quiet-reset and append-errors pattern as the other DOT requests, and every editable field
 * reports changes to onChangeHandler.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dot

import app.form.field.FormField as Field
import app.form.field.ObjectField
import app.form.field.OptionField
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import sdk.MeterSdk as MeterLocation
import java.util.Date
import java.util.Locale

class ParkingMeterRequest(
    locale: Locale = Locale.US
) : Request(Request.Agency.DOT, Request.Source.ANDROID, locale) {
    companion object {
        const val REGEX_PARKING_METER = "^[0-9]*\$"
        /**
         * This is the pattern given to locationType, with Street and Lot as the two alternatives.
         */
        const val REGEX_LOCATION_TYPE = "Street|Lot"
    }

    /**
     * Labels shown to the user are translated keys, and some are sent under a longer name, such as
     * "Timer Error" sent as "Timer Defect - Fast/Fail".
     */
    private val lovProblemDetails = mapOf(
        translate("Bent/Loose") to "Bent/Loose",
        translate("Credit Card Stuck") to "Credit Card Stuck in Meter",
        translate("Graffiti") to "Graffiti",
        translate("Missing/Stump") to "Missing/Stump",
        translate("No Receipt") to "No Receipt",
        translate("Out of Order") to "Out of Order",
        translate("Parking Card Stuck") to "Parking Card Stuck in Meter",
        translate("Payment Not Credited") to "Coin or Card Did Not Register",
        translate("Timer Error") to "Timer Defect - Fast/Fail"
    )

    val problem = TextField(
        "problem",
        "problem",
        Field.InputState.READONLY,
        "Broken Parking Meter")

    val locationType = TextField(
        "locationType",
        "locationType",
        Field.InputState.REQUIRED,
        null,
        pattern = REGEX_LOCATION_TYPE
    ).also { it.onValueChanged = ::onChangeHandler }

    val additionalDetails = TextField(
        "additionalDetails",
        "additionalDetails",
        Field.InputState.READONLY,
        "N/A"
    )

    val problemDetails = OptionField(
        "problemDetails",
        "problemDetails",
        lov = lovProblemDetails
    ).also { it.onValueChanged = ::onChangeHandler }

    val description = TextField(
        "description",
        "description",
        Field.InputState.REQUIRED,
        maxLength = 500
    ).also { it.onValueChanged = ::onChangeHandler }

    /**
     * The meter starts with a null value, and it holds the object that getFormData uses to build
     * the address.
     */
    val meterNumber: ObjectField<MeterLocation> =
        ObjectField<MeterLocation>("meterNumber", "meterNumber", Field.InputState.REQUIRED)
            .also {
                it.setValue(null)
            }.also { it.onValueChanged = ::onChangeHandler }

    override fun clear() {
        suppressEvent = true
        super.clear()
        description.setText(null)
        problemDetails.setSelectedKey(null)
        meterNumber.setValue(null)
        suppressEvent = false
        raiseFieldChangedEvent()
    }

    override fun getFormData(): Map<String, Any?> {
        setDateTimeObserved(Date())
        // For a meter with street "Broadway", fromStreet "W 72 St", toStreet "W 73 St" and borough
        // "Manhattan", the address becomes "Broadway between W 72 St and W 73 St, Manhattan". With
        // no meter, the address is left as it is. Events are suppressed so this write does not
        // reach onChangeHandler. It happens before super.getFormData() so the base map is built
        // afterwards.
        meterNumber.value?.let {
            suppressEvent = true
            address.setText("${it.street} between ${it.fromStreet} and ${it.toStreet}, ${it.borough}")
            suppressEvent = false
        }

        return (super.getFormData() as MutableMap<String, Any?>).also {
            it[problem.id] = problem.payload
            it[locationType.id] = locationType.payload
            it[additionalDetails.id] = additionalDetails.payload
            it[problemDetails.id] = problemDetails.payload
            it[description.id] = description.payload
            it[meterNumber.id] = meterNumber.payload
            // The meter payload is sent twice, under its own id and as "uniqueId", tagged with the
            // fixed type "ParkingMeter".
            it["uniqueType"] = "ParkingMeter"
            it["uniqueId"] = meterNumber.payload
        }
    }

    override fun validate(): MutableList<Field> {
        // The base errors come first, then each invalid field in declaration order, ending with
        // meterNumber.
        return (super.validate() as MutableList<Field>).also { validationErrors ->
            if (!problem.isValid()) validationErrors.add(problem)
            if (!locationType.isValid()) validationErrors.add(locationType)
            if (!additionalDetails.isValid()) validationErrors.add(additionalDetails)
            if (!problemDetails.isValid()) validationErrors.add(problemDetails)
            if (!description.isValid()) validationErrors.add(description)
            if (!meterNumber.isValid()) validationErrors.add(meterNumber)
        }
    }

    /**
     * Runs after all the fields above are built, making attachments optional with at most 3 and
     * the observed time read-only before isInitialized is set.
     */
    init {
        attachments.apply {
            inputState = Field.InputState.OPTIONAL
            this.maxCount = 3
        }
        dateTimeObserved.inputState = Field.InputState.READONLY
        isInitialized = true
    }
}
