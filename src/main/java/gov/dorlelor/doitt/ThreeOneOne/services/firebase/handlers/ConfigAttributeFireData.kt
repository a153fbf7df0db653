/*
 * Reads one configuration record and exposes four of its fields as typed properties with
 * fallbacks. Firebase's class mapping builds an Attribute from the snapshot, and the base item
 * handler keeps it as data. Each getter reads that data on every access, so it reflects the latest
 * record. Before any record arrives, every getter returns 0 or false. Attribute is Parcelable and
 * writes its fields as ints in one fixed order.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.DataSnapshot
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireDataItem
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager

class ConfigAttributeFireData(firebaseManager: FirebaseManager) : BaseFireDataItem<ConfigAttributeFireData.Attribute>(firebaseManager), FirebaseManager.FirebaseData<ConfigAttributeFireData.Attribute> {
    override val tablePath: String = "configv5"

    override fun snapshotToData(snapshot: DataSnapshot): Attribute {
        return snapshot.getValue(Attribute::class.java)!!
    }

    /**
     * Returns 0 when no record is held, not the constructor default.
     */
    val menuVersion: Int
        get() {
            val attribute: Attribute? = data
            return attribute?.srMenuVer ?: 0
        }

    val termsVersion: Int
        get() {
            val attribute: Attribute? = data
            // Yields 0 with no record, but 2 for a record that lacks termsVer, because the
            // constructor default fills that field.
            return attribute?.termsVer ?: 0
        }

    val isHeat: Boolean
        get() {
            val attribute: Attribute? = data
            return attribute?.heat ?: false
        }

    val isWinter: Boolean
        get() {
            val attribute: Attribute? = data
            return attribute?.winter ?: false
        }

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor for Firebase's
     * class mapping, and fields absent from the record keep these defaults.
     */
    class Attribute(
        var heat: Boolean = false, var winter: Boolean = false, var srMenuVer: Int = 0, var termsVer: Int = 2
    ) : BaseFireData.FireData(), Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Booleans are written as 1 or 0, and any non-zero int reads back as true. These four
            // writes must stay in the same order as the reads in Creator.
            dest.writeInt(if (heat) 1 else 0)
            dest.writeInt(if (winter) 1 else 0)
            dest.writeInt(srMenuVer)
            dest.writeInt(termsVer)
        }

        class Creator : Parcelable.Creator<Attribute> {
            override fun createFromParcel(parcel: Parcel): Attribute {
                return Attribute(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Attribute?> {
                return arrayOfNulls<Attribute>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Attribute> = Creator()
        }
    }
}
