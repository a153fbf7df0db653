/*
 * Wraps a serializable list of Meters items, exposes them as ParkingMeter values, and writes that
 * list to a Parcel as a count and then each item, so the creator rebuilds it in the same order.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ParkingMeterResponse(private val features: List<Meters>) : Parcelable {

    /**
     * Recomputed on every read by mapping each item, so each access yields a new list.
     */
    val meters: List<ParkingMeter> get() = features.map { it.parkingMeter }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many items to read back.
        dest.writeInt(features.size)
        for (feature in features) (feature.writeToParcel(dest,flags))
    }

    class ParkingMeterResponseCreator : Parcelable.Creator<ParkingMeterResponse> {
        override fun createFromParcel(parcel: Parcel): ParkingMeterResponse {
            val metersSize = parcel.readInt()
            val ar = ArrayList<Meters>(metersSize)
            for (i in 0 until metersSize) {
                ar.add(Meters.CREATOR.createFromParcel(parcel))
            }
            return ParkingMeterResponse(ar)
        }

        override fun newArray(size: Int): Array<ParkingMeterResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParkingMeterResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
