package sdk

import model.PayloadObject

/**
 * A parking meter as the parking meter request holds it; ParkingMeter copies it field for field.
 * The meter number is what goes out in the request.
 */
data class MeterSdk(
    val id: Int,
    val number: String,
    val longitude: Double,
    val latitude: Double,
    val status: String,
    val borough: String,
    val street: String,
    val fromStreet: String,
    val toStreet: String,
    val streetSide: String? = null,
    val facility: String? = null,
    val facilityName: String? = null,
    val payByCellNumber: String? = null,
    val hours: String? = null,
    val x: Double,
    val y: Double,
) : PayloadObject {
    /**
     * Only the meter number is sent; the position and street fields stay on the device.
     */
    override val payload: Any?
        get() = number
}
