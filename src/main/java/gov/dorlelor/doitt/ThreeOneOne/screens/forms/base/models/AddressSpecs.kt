/*
 * Holds the settings that decide how addresses are searched for and accepted, plus the map
 * screen's title, hint and snapshot flag, and carries them between Android components as a
 * Parcelable. writeToParcel writes the twelve fields in constructor order, with booleans as 1 or 0
 * ints. createFromParcel reads them back by position, so both lists must change together.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models

import android.os.Parcel
import android.os.Parcelable
import gov.dorlelor.doitt.ThreeOneOne.R
import app.icons.IconResolver

/**
 * Specifications that define how addresses should be searched for and accepted
 */
data class AddressSpecs @JvmOverloads constructor(

    var nycOnly: Boolean = true,

    var includeWestchester: Boolean = false,

    var includeNassau: Boolean = false,

    var exactRequired: Boolean = false,

    var intersectionAccepted: Boolean = true,

    val landmarkAccepted: Boolean = false,

    var airportAccepted: Boolean = false,

    val blockfaceAccepted: Boolean = false,

    var validateServiceability: Boolean = false,

    var mapTitle: String = IconResolver.getAppString(R.string.nyc_location),

    var mapHint: String = "",

    var takeMapSnapshot: Boolean = true,

) : Parcelable {

    /**
     * Field order here is the wire format, and adding or reordering a field without matching
     * createFromParcel shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (nycOnly) 1 else 0)
        out.writeInt(if (includeWestchester) 1 else 0)
        out.writeInt(if (includeNassau) 1 else 0)
        out.writeInt(if (exactRequired) 1 else 0)
        out.writeInt(if (intersectionAccepted) 1 else 0)
        out.writeInt(if (landmarkAccepted) 1 else 0)
        out.writeInt(if (airportAccepted) 1 else 0)
        out.writeInt(if (blockfaceAccepted) 1 else 0)
        out.writeInt(if (validateServiceability) 1 else 0)
        // The two strings follow the ninth boolean and precede takeMapSnapshot, so the reader must
        // take them at exactly those positions.
        out.writeString(mapTitle)
        out.writeString(mapHint)
        out.writeInt(if (takeMapSnapshot) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds it as the Parcelable creator.
     */
    companion object CREATOR: Parcelable.Creator<AddressSpecs> {

        /**
         * Any nonzero int reads as true; the !! holds because writeToParcel writes only the
         * non-null mapTitle and mapHint strings.
         */
        override fun createFromParcel(savedState: Parcel): AddressSpecs =
            AddressSpecs(
                savedState.readInt() != 0,
                savedState.readInt() != 0,
                savedState.readInt() != 0,
                savedState.readInt() != 0,
                savedState.readInt() != 0,
                savedState.readInt() != 0,
                savedState.readInt() != 0,
                savedState.readInt() != 0,
                savedState.readInt() != 0,
                savedState.readString()!!,
                savedState.readString()!!,
                savedState.readInt() != 0
            )

        /**
         * Slots start as null until filled.
         */
        override fun newArray(size: Int): Array<AddressSpecs?> =
            arrayOfNulls(size)

    }

}
