/*
 * Holds a subway station with its coordinates, platforms and entrances, and writes it to a Parcel
 * as scalar fields followed by two count-prefixed lists. Each nested Platform and Entrance writes
 * itself into the same parcel with no separator. createFromParcel reads each count and rebuilds
 * that many elements in turn, so the read order must mirror the write order exactly.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Station(
    val id: Int,
    val name: String,
    val borough: String,
    val lat: Double,
    val lng: Double,
    val platforms: List<Platform>,
    val entrances: List<Entrance>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Station> {
        override fun createFromParcel(parcel: Parcel): Station {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val borough = parcel.readString()!!
            val lat = parcel.readDouble()
            val lng = parcel.readDouble()
            // The count decides how many Platform records are taken from the stream next. For
            // example, a count of 2 reads two platforms before the entrance count, and a wrong
            // count would shift every later read.
            val platformSize = parcel.readInt()
            val platforms = MutableList(platformSize) {
                Platform.createFromParcel(parcel)
            }
            val entranceSize = parcel.readInt()
            val entrances = MutableList(entranceSize) {
                // Entrance records come straight after the last platform in the same parcel.
                Entrance.CREATOR.createFromParcel(parcel)
            }
            return Station(id, name, borough, lat, lng, platforms, entrances)
        }

        override fun newArray(size: Int): Array<Station?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(borough)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)

        // The size is written before the elements so the reader knows how many nested records to
        // pull. An empty list writes just 0.
        platforms.let {
            parcel.writeInt(it.size)
            it.forEach { platform ->
                platform.writeToParcel(parcel, flags)
            }
        }

        entrances.let {
            parcel.writeInt(it.size)
            it.forEach { entrance ->
                entrance.writeToParcel(parcel, flags)
            }
        }
    }
}
