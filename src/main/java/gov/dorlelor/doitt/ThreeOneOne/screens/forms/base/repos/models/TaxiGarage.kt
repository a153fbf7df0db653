/*
 * Holds a taxi garage's medallion, name, address, phone and optional last update date, and moves
 * it through a Parcel by writing the four strings and then the date as epoch milliseconds, which
 * the creator reads back in the same order. Equality and hashing cover all five fields, so two
 * instances with matching values compare equal.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class TaxiGarage(
    val medallion: String,
    val name: String,
    val address: String,
    val phone: String,
    val lastUpdate: Date?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(medallion)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(phone)
        // A missing date is written as -1 so the long slot is always present and the read order
        // stays fixed.
        lastUpdate?.let { parcel.writeLong(it.time) } ?: parcel.writeLong(-1)
    }

    override fun describeContents(): Int {
        return 0
    }

    private companion object {
        @JvmField
        val CREATOR = TaxiGarageCreator()
    }

    class TaxiGarageCreator : Parcelable.Creator<TaxiGarage> {
        override fun createFromParcel(parcel: Parcel): TaxiGarage {
            // A null string read from the parcel becomes an empty string, which satisfies the
            // non-null constructor parameters.
            val medallion = parcel.readString() ?: ""
            val name = parcel.readString() ?: ""
            val address = parcel.readString() ?: ""
            val phone = parcel.readString() ?: ""
            // -1 marks a missing update date
            val lastUpdateTime = parcel.readLong()
            val lastUpdate = if (lastUpdateTime > -1L) Date(lastUpdateTime) else null
            return TaxiGarage(medallion, name, address, phone, lastUpdate)
        }

        override fun newArray(size: Int): Array<TaxiGarage?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxiGarage) return false

        if (medallion != other.medallion) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (phone != other.phone) return false
        if (lastUpdate != other.lastUpdate) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals, folded with the factor 31, so equal instances share
        // a hash; a null date adds 0.
        var result = medallion.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + (lastUpdate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaxiGarage(medallion=$medallion, name=$name, address=$address, phone=$phone, lastUpdate=$lastUpdate)"
    }
}
