/*
 * Wraps a list of lines so it can pass through a Parcel as a count followed by each line's own
 * encoding. createFromParcel reads the count and rebuilds that many Line objects from the same
 * stream.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubwayLines(
    val lines: List<Line>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubwayLines> {
        override fun createFromParcel(parcel: Parcel): SubwayLines {
            val size = parcel.readInt()
            val lines = MutableList(size) {
                Line.createFromParcel(parcel)
            }
            return SubwayLines(lines)
        }

        override fun newArray(size: Int): Array<SubwayLines?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only 0, which reads back as an empty list.
        lines.let {
            parcel.writeInt(it.size)
            it.forEach { line ->
                line.writeToParcel(parcel, flags)
            }
        }
    }
}
