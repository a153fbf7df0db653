/*
 * Wraps a list of stations so it can pass through a Parcel as a count followed by each station's
 * full encoding. createFromParcel reads the count and rebuilds that many Station objects in order.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubwayStations(
    val stations: List<Station>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubwayStations> {
        override fun createFromParcel(parcel: Parcel): SubwayStations {
            // Each Station consumes its own nested platform and entrance lists, so the next
            // station starts only after those are fully read.
            val size = parcel.readInt()
            val stations = MutableList(size) {
                Station.createFromParcel(parcel)
            }
            return SubwayStations(stations)
        }

        override fun newArray(size: Int): Array<SubwayStations?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stations.let {
            parcel.writeInt(it.size)
            it.forEach { station ->
                station.writeToParcel(parcel, flags)
            }
        }
    }
}
