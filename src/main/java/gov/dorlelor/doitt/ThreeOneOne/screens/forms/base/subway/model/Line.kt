/*
 * Describes a subway line with its ordered boroughs, each holding its stations, and flattens that
 * whole tree into one Parcel depth-first: the line's fields, the borough count, then each borough
 * in turn writing its own stations.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Represents a line which contains boroughs with stations
 */
@Keep
data class Line(
    val line: String, val name: String,
    val seq: Int,
    val boroughs: List<Borough>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(line)
            writeString(name)
            writeInt(seq)
            // The count tells the creator how many Borough records follow before the parcel moves
            // on to whatever was written after this line.
            writeInt(boroughs.size)
            boroughs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Line> {
            override fun createFromParcel(parcel: Parcel): Line {
                return with(parcel) {
                    val line = readString()!!
                    val name = readString()!!
                    val seq = readInt()

                    val boroughsSize = readInt()
                    val boroughs = mutableListOf<Borough>()
                    repeat(boroughsSize) {
                        // Each nested call consumes one borough and all its stations, leaving the
                        // parcel positioned at the next borough.
                        boroughs.add(Borough.CREATOR.createFromParcel(this))
                    }

                    Line(line = line, name = name, seq = seq, boroughs = boroughs)
                }
            }

            override fun newArray(size: Int): Array<Line?> {
                return arrayOfNulls(size)
            }
        }
    }
}
