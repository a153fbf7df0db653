/*
 * Holds one emergency-status record and converts it to and from two forms:
 * EmergencyStatusResponse, through the secondary constructor and toEmergencyStatusResponse, and an
 * Android Parcel, through writeToParcel and CREATOR. writeToParcel writes id, inEffect, eventName
 * and message in that order, and createFromParcel must read them back in the same order.
 */
package gov.dorlelor.doitt.ThreeOneOne.network.models

import android.os.Parcel
import android.os.Parcelable

import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse

data class EmergencyStatus constructor(
    val id: String,
    val inEffect: Boolean = false,
    val eventName: String? = null,
    val message: String? = null
) : Parcelable {
    /**
     * The response built here carries this status's id, so converting there and back through the
     * secondary constructor keeps it.
     */
    val toEmergencyStatusResponse: EmergencyStatusResponse
        get() = EmergencyStatusResponse(this.inEffect, this.eventName, this.message).also { it.id = id }

    constructor(status: EmergencyStatusResponse) : this(
        status.id,
        status.inEffect,
        status.eventName,
        status.message
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        // true is written as 1 and false as 0; createFromParcel reads any nonzero int as true.
        dest.writeInt(if (this.inEffect) 1 else 0)
        dest.writeString(this.eventName)
        dest.writeString(this.message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmergencyStatus> = object : Parcelable.Creator<EmergencyStatus> {
            override fun createFromParcel(parcel: Parcel): EmergencyStatus {
                // id is non-null, so a null string read here throws NullPointerException.
                val id = parcel.readString()!!
                val inEffect = parcel.readInt() != 0
                val eventName = parcel.readString()
                val message = parcel.readString()
                return EmergencyStatus(id, inEffect, eventName, message)
            }

            override fun newArray(size: Int): Array<EmergencyStatus?> = arrayOfNulls(size)
        }
    }
}
