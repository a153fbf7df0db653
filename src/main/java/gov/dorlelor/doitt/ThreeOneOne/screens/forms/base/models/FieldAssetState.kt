package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Where an asset field (the parking meter picker) stands in its lookup of nearby assets. The form
 * acts on a tap by this order: IDLE and LOADING only redraw, ERROR looks again, EMPTY offers a call
 * to 311, SUCCESS opens the list. Parcelled by name.
 */
enum class FieldAssetState : Parcelable {
    IDLE,
    LOADING,
    ERROR,
    EMPTY,
    SUCCESS;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by name, not ordinal, so reordering the constants keeps parcels readable.
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FieldAssetState> {
            // Reads back the name writeToParcel wrote; a null or unknown name throws here.
            override fun createFromParcel(parcel: Parcel): FieldAssetState = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<FieldAssetState?> = arrayOfNulls(size)
        }
    }
}
