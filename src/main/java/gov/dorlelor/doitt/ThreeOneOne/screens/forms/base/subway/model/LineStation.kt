/*
 * Describes one station by id, name and order, written to a Parcel as an int, a string and an int.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Represents a station
 */
@Keep
data class LineStation(
    val id: Int,
    val name: String,
    val seq: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
            writeInt(seq)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineStation> {
            override fun createFromParcel(parcel: Parcel): LineStation {
                return with(parcel) {
                    // Kotlin evaluates arguments left to right, so the reads happen as id, name,
                    // seq, matching the write order; a null name makes the !! throw.
                    LineStation(id = readInt(), name = readString()!!, seq = readInt())
                }
            }

            override fun newArray(size: Int): Array<LineStation?> {
                return arrayOfNulls(size)
            }

        }
    }
}
