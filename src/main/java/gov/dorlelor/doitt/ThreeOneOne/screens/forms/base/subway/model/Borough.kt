/*
 * Describes a borough of one line with its ordered stations, and writes itself to a Parcel as
 * name, seq, station count and then each station's own fields, which the creator reads back in
 * exactly that order.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Represents a borough which contains stations for a given line
 */
@Keep
data class Borough(val name: String, val seq: Int, val stations: List<LineStation>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeInt(seq)
            // For two stations the parcel holds name, seq, 2, then each station's id, name and seq
            // in list order.
            writeInt(stations.size)
            stations.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Borough> {
            override fun createFromParcel(parcel: Parcel): Borough {
                return with(parcel) {
                    // Throws if the name slot was written as null.
                    val name = readString()!!
                    val seq = readInt()
                    val stationsSize = readInt()
                    val stations = mutableListOf<LineStation>()
                    repeat (stationsSize) {
                        stations.add(LineStation.CREATOR.createFromParcel(this))
                    }
                    Borough(name = name, seq = seq, stations = stations)
                }
            }

            override fun newArray(size: Int): Array<Borough?> {
                return arrayOfNulls(size)
            }

        }
    }
}
