/*
 * Holds one subway platform record and converts it to and from an Android Parcel. The CREATOR
 * reads the fields in exactly the order writeToParcel writes them, so adding, removing or
 * reordering a field means changing both sides together.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Platform(
    val id: String,
    val name: String,
    val lines: String,
    val lines_filter: String,
    val label: String,
    val seq: Int,
    val active: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Platform> {
        override fun createFromParcel(parcel: Parcel): Platform {
            // Strings are read in write order, and readString()!! throws if a null string sits at
            // that position. For active, a leading 0 gives null; otherwise a second int is read
            // and any nonzero value gives true, so the pair 1, 0 reads back as false.
            return Platform(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                lines = parcel.readString()!!,
                lines_filter = parcel.readString()!!,
                label = parcel.readString()!!,
                seq = parcel.readInt(),
                active = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Platform?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(lines)
        parcel.writeString(lines_filter)
        parcel.writeString(label)
        parcel.writeInt(seq)
        // A null value is written as a single 0; otherwise a 1 flag precedes the value
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        }
    }
}
