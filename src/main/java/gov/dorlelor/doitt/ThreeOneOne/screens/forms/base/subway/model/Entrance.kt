/*
 * Describes one station entrance with its position, order and optional active flag, and moves it
 * through a Parcel field by field in a fixed order that the creator mirrors.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Represents a entrance data for a station
 */
@Keep
data class Entrance(val id: String, val name: String, val lat: Double, val lng: Double, val seq: Int,
    val active: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeDouble(lat)
            writeDouble(lng)
            writeInt(seq)
            // Copied to a local so the null check smart-casts the nullable property.
            val active2 = active

            val activeAsInt = if (active2 == null) {
                // A single 0 marks null; otherwise 1 is followed by the value
                0
            } else {
                // The marker 1 is written here, inside the branch, before the value that the final
                // writeInt writes; a true flag thus takes two ints, 1 and 1, while false takes 1
                // and 0.
                writeInt(1)
                if (active2) 1 else 0
            }
            writeInt(activeAsInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Entrance> {
            override fun createFromParcel(parcel: Parcel): Entrance {
                return with(parcel) {
                    // Both strings must be non-null, otherwise the !! throws while reading.
                    val id = readString()!!
                    val name = readString()!!
                    val lat = readDouble()
                    val lng = readDouble()
                    val seq = readInt()
                    val activeInt = readInt()

                    // A 0 marker means null; otherwise the value follows
                    val active = if (activeInt == 0) {
                        null
                    } else {
                        readInt() != 0
                    }

                    Entrance(id, name, lat, lng, seq, active)
                }
            }

            override fun newArray(size: Int): Array<Entrance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
