/*
 * Defines an abstract service request form that adds a pickup address, a drop-off address and an
 * in-NYC flag for each to the base Request, and marks the inherited single address field as
 * ignored. A change to any of the four fields is routed to the base class's onChangeHandler.
 * getFormData and validate each take the result of the base class and add these four fields to it.
 * clear resets the base fields and the four added fields with change events muted, then sends out
 * a single change event.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.tlc

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Locale
import app.form.field.BooleanField
import app.form.field.FormField
import app.form.field.TextField

abstract class DualAddressRequest(agency: Request.Agency, source: Request.Source, locale: Locale = Locale.US) : Request(agency, source, locale) {

    //region Members
    private val pickupAddress = TextField("PickUpLocation", "pickupAddress", maxLength = 255).apply {
        onValueChanged = this@DualAddressRequest::onChangeHandler
    }

    private val isPickupAddressInNYC = BooleanField("isAddressinNYC", "isPickupAddressInNYC", outTrue = "614110000", outFalse = "614110001").apply {
        onValueChanged = this@DualAddressRequest::onChangeHandler
    }

    private val dropOffAddress = TextField("destinationInformation", "dropOffAddress", maxLength = 255).apply {
        onValueChanged = this@DualAddressRequest::onChangeHandler
    }

    private val isDropOffAddressInNYC = BooleanField("isDestinationAddressinNYC", "isDropOffAddressInNYC", outTrue = "614110000", outFalse = "614110001").apply {
        onValueChanged = this@DualAddressRequest::onChangeHandler
    }
    //endregion

    //region Properties
    fun getDropOffAddress(): TextField = dropOffAddress

    /**
     * The four fields are added after the base entries, and only fields that are not ignored are
     * added, so an ignored field leaves no key in the map; a key equal to a base key would
     * overwrite the base value.
     */
    override fun getFormData(): Map<String, Any?> {
        return (super.getFormData() as MutableMap<String, Any?>).apply {
            if (!pickupAddress.isIgnored) {
                this[pickupAddress.id] = pickupAddress.payload
            }
            if (!dropOffAddress.isIgnored) {
                this[dropOffAddress.id] = dropOffAddress.payload
            }
            if (!isPickupAddressInNYC.isIgnored) {
                this[isPickupAddressInNYC.id] = isPickupAddressInNYC.payload
            }
            if (!isDropOffAddressInNYC.isIgnored) {
                this[isDropOffAddressInNYC.id] = isDropOffAddressInNYC.payload
            }
        }
    }

    fun getPickupAddress(): TextField = pickupAddress

    fun isDropOffAddressInNYC(): BooleanField = isDropOffAddressInNYC

    fun isPickupAddressInNYC(): BooleanField = isPickupAddressInNYC
    //endregion

    //region Functions
    override fun clear() {
        // Events are muted while the base fields and the four added fields are reset, so the
        // resets do not each fire onChangeHandler; the old flag is restored afterwards instead of
        // setting false, so a clear inside an already muted section stays muted.
        val newSuppressEvent = true
        val prevSuppressEvent = this.suppressEvent
        this.suppressEvent = newSuppressEvent

        super.clear()

        pickupAddress.setText(null)
        isPickupAddressInNYC.setValue(null)
        dropOffAddress.setText(null)
        isDropOffAddressInNYC.setValue(null)

        this.suppressEvent = prevSuppressEvent
        // A single event is sent after the flag is restored, to report the whole reset at once.
        raiseFieldChangedEvent()
    }

    override fun validate(): List<FormField> {
        // Invalid fields are appended after those found by the base class, in this order: pickup
        // address, drop-off address, pickup flag, drop-off flag.
        return (super.validate() as MutableList<FormField>).apply {
            if (!pickupAddress.isValid()) {
                this.add(pickupAddress)
            }
            if (!dropOffAddress.isValid()) {
                this.add(dropOffAddress)
            }
            if (!isPickupAddressInNYC.isValid()) {
                this.add(isPickupAddressInNYC)
            }
            if (!isDropOffAddressInNYC.isValid()) {
                this.add(isDropOffAddressInNYC)
            }
        }
    }
    //endregion

    //region Initializers
    init {
        // This runs after the field initializers above, and for every subclass, so the inherited
        // address field is always ignored and the pickup and drop-off fields are used in its
        // place.
        address.inputState = FormField.InputState.IGNORED
    }
    //endregion
}
