/*
 * Wraps a ParkingMeter read from the JSON "attributes" key and makes it Parcelable by handing
 * parceling to ParkingMeter, so writeToParcel and CREATOR must stay symmetric.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@Keep
data class Meters(

    @SerialName("attributes")
    val parkingMeter: ParkingMeter
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Meters adds no fields of its own, so the parcel holds only ParkingMeter's data.
        parkingMeter.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meters> = object : Parcelable.Creator<Meters> {
            override fun createFromParcel(parcel: Parcel): Meters {
                // Reads back exactly what writeToParcel wrote, in the same order.
                return Meters(ParkingMeter.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Meters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
