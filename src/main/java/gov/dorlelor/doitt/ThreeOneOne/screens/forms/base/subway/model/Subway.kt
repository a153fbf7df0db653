/*
 * Bundles the full set of lines and stations into one Parcelable. It writes the line list first
 * and then the station list, each as a count followed by the elements' own encodings.
 * createFromParcel reads the two lists back in that same order, leaving each element to Line and
 * Station.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Subway(
        val lines: List<Line>,
        val stations: List<Station>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Subway> {
        override fun createFromParcel(parcel: Parcel): Subway {
            // The first int is the line count, and reading stations first would misalign the
            // stream.
            val size = parcel.readInt()
            val lines = MutableList(size) {
                Line.CREATOR.createFromParcel(parcel)
            }
            val stationsSize = parcel.readInt()
            val stations = MutableList(stationsSize) {
                Station.createFromParcel(parcel)
            }
            return Subway(lines, stations)
        }

        override fun newArray(size: Int): Array<Subway?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lines.let {
            parcel.writeInt(it.size)
            it.forEach { line ->
                line.writeToParcel(parcel, flags)
            }
        }
        // The station count is written only after every Line record, so the reader reaches it only
        // once all lines are consumed.
        stations.let {
            parcel.writeInt(it.size)
            it.forEach { station ->
                station.writeToParcel(parcel, flags)
            }
        }
    }
}
