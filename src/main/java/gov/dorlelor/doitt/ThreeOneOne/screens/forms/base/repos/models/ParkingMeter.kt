/*
 * Holds one parking meter record that can come from JSON, from a MeterSdk object or from an
 * Android Parcel, and can be turned back into each of them. The serialization annotations map the
 * record's JSON keys onto Kotlin properties. The secondary constructor and getMeterSdk copy the
 * same sixteen fields in and out of MeterSdk. The Parcelable CREATOR and writeToParcel must handle
 * those fields in one shared order. Two derived properties supply a location label and the value
 * that AnimationItem asks for.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models

import sdk.MeterSdk
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.animation.AnimationItem
import java.util.Locale

/**
 * The first nine properties and X and Y have no defaults, so JSON without one of their keys fails
 * to decode. The five nullable string properties fall back to null when their key is absent.
 */
@Serializable @Keep
data class ParkingMeter(
        @SerialName("OBJECTID")
        val id: Int,
        @SerialName("Meter_Number")
        val number: String,
        @SerialName("LONG")
        val longitude: Double,
        @SerialName("LAT")
        val latitude: Double,
        @SerialName("Status")
        val status: String,
        @SerialName("Borough")
        val borough: String,
        @SerialName("On_Street")
        val street: String,
        @SerialName("From_Street")
        val fromStreet: String,
        @SerialName("To_Street")
        val toStreet: String,
        @SerialName("Side_of_Street")
        val streetSide: String? = null,
        @SerialName("Facility")
        val facility: String? = null,
        @SerialName("Parking_Facility_Name")
        val facilityName: String? = null,
        @SerialName("Pay_By_Cell_Number")
        val payByCellNumber: String? = null,
        @SerialName("Meter_Hours")
        val hours: String? = null,
        @SerialName("X")
        val x: Double,
        @SerialName("Y")
        val y: Double
) : Parcelable, AnimationItem {
    /**
     * The facility is compared after lowercasing with Locale.ROOT, so "Off Street" becomes "off
     * street" and yields "Lot". A null facility, or any other text, yields "Street".
     */
    val locationType: String
        get() =
        when (facility?.lowercase(Locale.ROOT)) {
            "off street" -> "Lot"
            else -> "Street"
        }

    /**
     * The meter number serves as the AnimationItem value.
     */
    override val value: String
        get() = number

    /**
     * Copies every field one to one from the SDK object. getMeterSdk does the reverse, so the two
     * must list the same sixteen fields.
     */
    constructor(meterSdk: MeterSdk) : this(
            id = meterSdk.id,
            number = meterSdk.number,
            longitude = meterSdk.longitude,
            latitude = meterSdk.latitude,
            status = meterSdk.status,
            borough = meterSdk.borough,
            street = meterSdk.street,
            fromStreet = meterSdk.fromStreet,
            toStreet = meterSdk.toStreet,
            streetSide = meterSdk.streetSide,
            facility = meterSdk.facility,
            facilityName = meterSdk.facilityName,
            payByCellNumber = meterSdk.payByCellNumber,
            hours = meterSdk.hours,
            x = meterSdk.x,
            y = meterSdk.y
    )

    fun getMeterSdk() : MeterSdk {
        return MeterSdk(
                id = this.id,
                number = this.number,
                longitude = this.longitude,
                latitude = this.latitude,
                status = this.status,
                borough = this.borough,
                street = this.street,
                fromStreet = this.fromStreet,
                toStreet = this.toStreet,
                streetSide = this.streetSide,
                facility = this.facility,
                facilityName = this.facilityName,
                payByCellNumber = this.payByCellNumber,
                hours = this.hours,
                x = this.x,
                y = this.y
        )
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingMeter> {
            // Reads fields positionally in exactly the order writeToParcel writes them. Reordering
            // either side shifts every later value into the wrong property. The nine required
            // strings use !!, so a null read there throws a NullPointerException.
            override fun createFromParcel(parcel: Parcel): ParkingMeter =
                    ParkingMeter(
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readDouble(),
                            parcel.readDouble(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readDouble(),
                            parcel.readDouble()
                    )

            // Each slot starts as null, as the Parcelable contract allows.
            override fun newArray(size: Int): Array<ParkingMeter?> =
                    arrayOfNulls(size)
        }
    }

    /**
     * The flags argument is not consulted. The two coordinate pairs are written as doubles, and
     * the five optional strings may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
            with(parcel) {
                writeInt(id)
                writeString(number)
                writeDouble(longitude)
                writeDouble(latitude)
                writeString(status)
                writeString(borough)
                writeString(street)
                writeString(fromStreet)
                writeString(toStreet)
                writeString(streetSide)
                writeString(facility)
                writeString(facilityName)
                writeString(payByCellNumber)
                writeString(hours)
                writeDouble(x)
                writeDouble(y)
            }

}
